package com.fyber.mediation.adcolony;

public final class Manifest {
    /**
     * The permission string starts with the app package, not com.fyber.mediation.adcolony.
     */
    public static final class permission {
        /**
         * <p>Allows an application to receive push notifications from
      cloud-to-device.
         */
        public static final String C2D_MESSAGE="com.vg.citybuilder2016countymall.permission.C2D_MESSAGE";
    }
}
