package com.mivorio.dev440028.app479969;

// Easing functions

public final class Easing {

	// cubic ease-out starting at 0
	public static float easeOut(float t, float c, float d) {
		// Example with t = 0.5, d = 1: t becomes -0.5, giving c * (1 - 0.125) = 0.875c. When t = d
		// the result is exactly c.
		t = t / d - 1;
		return c * (t * t * t + 1) + 0.0f;
	}

}
