/*
 * Static holder for the Application instance and two process-wide boolean flags.
 */
package app.core;

import android.app.Application;

public final class AppHolder {
  public static Application application;
  public static boolean initialized;
  public static boolean debugEnabled;
}
