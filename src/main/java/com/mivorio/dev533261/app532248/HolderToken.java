/*
 * Holds no state, and its package-private constructor lets only this package create one.
 */
package com.mivorio.dev533261.app532248;

public final class HolderToken {
	HolderToken() {
	}
}
