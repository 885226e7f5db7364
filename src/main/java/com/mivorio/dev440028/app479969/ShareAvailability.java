/*
 * Reports whether sharing can currently be offered.
 */
package com.mivorio.dev440028.app479969;

public interface ShareAvailability
{
  boolean isAvailable();
}
