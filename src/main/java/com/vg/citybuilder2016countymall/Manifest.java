package com.vg.citybuilder2016countymall;

public final class Manifest {
    /**
     * The app package's own copy; the other Manifest classes repeat this exact string.
     */
    public static final class permission {
        /**
         * <p>Allows an application to receive push notifications from
      cloud-to-device.
         */
        public static final String C2D_MESSAGE="com.vg.citybuilder2016countymall.permission.C2D_MESSAGE";
    }
}
