/*
 * Carries one queued icon load: its callback, its icon index and its owning loader.
 */
package com.mivorio.dev533261.app532248;

final class IconRequest {
	public DrawableCallback target;
	public int index;
	
	final IconLoader loader;

	IconRequest(IconLoader loader) {
		this.loader = loader;
	}
}
