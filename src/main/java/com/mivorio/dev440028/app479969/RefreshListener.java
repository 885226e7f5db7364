/*
 * Callback interface with one no-argument method, onRefresh, returning nothing.
 */
package com.mivorio.dev440028.app479969;

public interface RefreshListener
{
  void onRefresh();
}
