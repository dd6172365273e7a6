/*
 * Holds the custom push-message permission name as a constant string.
 */
package com.velriria.taobaoke;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.velriria.taobaoke.permission.JPUSH_MESSAGE";
  }
}
