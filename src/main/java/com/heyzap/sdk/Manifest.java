package com.heyzap.sdk;

public final class Manifest {
    /**
     * Gives this package the app's C2D_MESSAGE permission name as a local constant.
     */
    public static final class permission {
        /**
         * <p>Allows an application to receive push notifications from
      cloud-to-device.
         */
        public static final String C2D_MESSAGE="com.vg.citybuilder2016countymall.permission.C2D_MESSAGE";
    }
}
