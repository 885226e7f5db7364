/*
 * Marker interface with no members; implementing it adds no methods.
 */
package com.mivorio.dev440028.app479969;

public interface Refreshable {}
