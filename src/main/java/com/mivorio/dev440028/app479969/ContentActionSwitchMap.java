/*
 * Builds a table from each ContentAction ordinal to a case number from 1 to 3, filled once in a
 * static initializer. A constant missing at run time raises NoSuchFieldError, which is caught, so
 * its slot stays 0.
 */
package com.mivorio.dev440028.app479969;

// Maps each ContentAction to its case number in switch statements
final class ContentActionSwitchMap
{
  static final int[] contentActionMap = new int[ContentAction.values().length];
  
  static
  {
    try
    {
      contentActionMap[ContentAction.SHOW_RSS_CONTENT.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      contentActionMap[ContentAction.OPEN_LINK_IN_APP.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      contentActionMap[ContentAction.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
  }
}
