package com.mivorio.dev533261.app532248;

final class IconRequest {
	/**
	 * A null target makes delivery a no-op.
	 */
	public DrawableCallback target;
	public int index;
	
	final IconLoader loader;

	private IconRequest(IconLoader loader) {
		super();
		
		this.loader = loader;
		this.target = null;
		this.index = 0;
	}

	IconRequest(IconLoader loader, byte b) {
		this(loader);
	}
}
