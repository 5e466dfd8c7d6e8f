package com.mivorio.dev533261.app532248;

/**
 * Where a banner sits on its page. UP and DOWN banners slide out that way; NONE stays.
 */
public enum ContentPosition {
	UP,
	DOWN,
	/**
	 * NONE is the one value with no slide direction.
	 */
	NONE;
}
