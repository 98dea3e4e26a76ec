package com.fyber.mediation.vungle;

public final class Manifest {
    /**
     * Keeps the app's package prefix, so it matches the other copies.
     */
    public static final class permission {
        /**
         * <p>Allows an application to receive push notifications from
      cloud-to-device.
         */
        public static final String C2D_MESSAGE="com.vg.citybuilder2016countymall.permission.C2D_MESSAGE";
    }
}
