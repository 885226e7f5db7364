/*
 * Holds the one shared PrivateToken, created when this class initializes.
 */
package com.mivorio.dev440028.app479969;

final class PrivateTokenHolder {
	public static final PrivateToken INSTANCE = new PrivateToken((byte) 0);
}
