/*
 * Enumerates three ways to open an entry: feed content, in-app, or browser.
 */
package com.mivorio.dev440028.app479969;

public enum ContentAction
{
  SHOW_RSS_CONTENT,
  OPEN_LINK_IN_APP,
  OPEN_LINK_IN_BROWSER
}
