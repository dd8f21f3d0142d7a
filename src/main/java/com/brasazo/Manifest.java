package com.brasazo;

/**
 * Holds the full name of the C2D_MESSAGE permission as a compile-time constant.
 */
public final class Manifest {
    // region Classes
    public static final class permission {
        // region Constants
        public static final String C2D_MESSAGE = "com.mobi.daily.giveaway.app.permission.C2D_MESSAGE";
        // endregion
    }
    // endregion
}
