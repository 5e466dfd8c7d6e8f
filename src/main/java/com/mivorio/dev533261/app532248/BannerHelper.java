/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivorio.dev533261.app532248;

final class BannerHelper {
}
