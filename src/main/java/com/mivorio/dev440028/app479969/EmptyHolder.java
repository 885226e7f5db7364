package com.mivorio.dev440028.app479969;

/**
 * Empty class with no members.
 * Has no fields or methods, so instances carry no state.
 */
public final class EmptyHolder {
}
