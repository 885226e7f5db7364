/*
 * A stateless token type that can only be constructed through the package-visible byte
 * constructor.
 */
package com.mivorio.dev440028.app479969;

public final class PrivateToken {
	private PrivateToken() {
	}

	PrivateToken(byte unused) {
		this();
	}
}
