package com.brasazo;

/**
 * Only _all exists, id 0; InnerBrLookup maps it back to its name.
 */
public class BR {
    // region Variables
    public static final int _all = 0;
    // endregion
}
