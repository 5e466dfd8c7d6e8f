package com.mivorio.dev533261.app532248;

/**
 * A helper class that uses the "Initialization-on-demand holder" idiom to implement a singleton.
 *
 * @see com.mivorio.dev533261.app532248.EmptyConfig
 */
final class EmptyConfigHolder {
    /**
     * Created on first load of this holder class and shared from then on.
     */
    public static final EmptyConfig INSTANCE = new EmptyConfig();
}
