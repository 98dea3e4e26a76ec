package com.fyber.mediation.applovin;

public final class Manifest {
    /**
     * Same app-prefixed C2D_MESSAGE name as the other Manifest classes here.
     */
    public static final class permission {
        /**
         * <p>Allows an application to receive push notifications from
      cloud-to-device.
         */
        public static final String C2D_MESSAGE="com.vg.citybuilder2016countymall.permission.C2D_MESSAGE";
    }
}
