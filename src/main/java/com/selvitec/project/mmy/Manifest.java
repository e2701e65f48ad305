/*
 * Holds the app's custom permission names as string constants, so code can refer to them without
 * repeating the literal strings.
 */
package com.selvitec.project.mmy;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.selvitec.project.mmy.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.selvitec.project.mmy.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.selvitec.project.mmy.permission.MIPUSH_RECEIVE";
  }
}
