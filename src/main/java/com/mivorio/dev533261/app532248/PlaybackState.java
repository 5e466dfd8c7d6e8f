/*
 * Lists the four playback states: stopped, preparing, playing and paused.
 */
package com.mivorio.dev533261.app532248;

enum PlaybackState {
	Stopped,
	Preparing,
	Playing,
	Paused;
}
