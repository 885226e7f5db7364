/*
 * Five moments, around showing and closing, at which an action may run.
 */
package com.mivorio.dev440028.app479969;

public enum DisplayTiming
{
  RUN_BEFORE_SHOWING, RUN_AFTER_SHOWING, RUN_ON_CLOSED, RUN_ON_CLOSED_OR_FAILED, HANDLED_BY_SUBCLASS;
}
