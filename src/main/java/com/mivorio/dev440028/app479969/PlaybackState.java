/*
 * The four playback states: stopped, preparing, playing, paused.
 */
package com.mivorio.dev440028.app479969;

enum PlaybackState {
	Stopped, Preparing, Playing, Paused;
}
