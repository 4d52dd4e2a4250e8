/*
 * Declares one custom permission name as a string constant.
 */
package com.elvivo.freserve;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.elvivo.freserve.permission.JPUSH_MESSAGE";
    }
}
