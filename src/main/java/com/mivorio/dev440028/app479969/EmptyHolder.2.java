package com.mivorio.dev440028.app479969;

/**
 * Empty class with no members.
 */
public final class EmptyHolder {}
