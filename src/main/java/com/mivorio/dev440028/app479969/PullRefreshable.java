/*
 * Marker interface that adds no members to PullHandler.
 */
package com.mivorio.dev440028.app479969;

public interface PullRefreshable
  extends PullHandler
{}
