/*
 * Declares one permission name string constant inside a nested holder class.
 */
package com.galsadex.soumaya.areyouatruegamer;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.galsadex.janedoe.areyouatruegamer.permission.C2D_MESSAGE";
    }
}
