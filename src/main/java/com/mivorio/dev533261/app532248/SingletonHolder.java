package com.mivorio.dev533261.app532248;

/**
 * A helper class that uses the "Initialization-on-demand holder" idiom to implement a singleton.
 */
final class SingletonHolder {
    /**
     * Created once, when this class is first loaded, and shared from then on.
     */
    public static final HolderToken INSTANCE = new HolderToken();
}
