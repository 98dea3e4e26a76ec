package com.fyber.mediation.admob;

public final class Manifest {
    /**
     * The value equals the app package's copy, so changing only one splits the permission name.
     */
    public static final class permission {
        /**
         * <p>Allows an application to receive push notifications from
      cloud-to-device.
         */
        public static final String C2D_MESSAGE="com.vg.citybuilder2016countymall.permission.C2D_MESSAGE";
    }
}
