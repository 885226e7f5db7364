/*
 * One query, isVisible, answered before an action bar item is shown.
 */
package com.mivorio.dev440028.app479969;

/**
 * Decides whether an action bar item is shown.
 */
public interface ActionVisibility
{
  boolean isVisible();
}
