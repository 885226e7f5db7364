package com.mivorio.dev440028.app479969;

/**
 * Marker for views that can be pulled to refresh.
 */
public interface PullHandler
{}
