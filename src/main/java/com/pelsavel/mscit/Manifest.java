/*
 * Declares a constant holding the package-scoped C2D_MESSAGE permission name.
 */
package com.pelsavel.mscit;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.pelsavel.mscit.permission.C2D_MESSAGE";
    }
}
