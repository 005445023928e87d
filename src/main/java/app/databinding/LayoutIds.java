/*
 * Holds integer layout identifiers 0 through 14 as public static constants; every one except
 * layoutId0 is a compile-time constant that the compiler copies into the code that reads it.
 */
package app.databinding;

public class LayoutIds {
  public static final int layoutId11=11;
  public static final int layoutId6=6;
  public static final int layoutId12=12;
  public static final int layoutId14=14;
  public static final int layoutId5=5;
  public static final int layoutId13=13;
  public static final int layoutId1=1;
  public static final int layoutId8=8;
  public static final int layoutId3=3;
  /**
   * As a blank final, this field compiles only because the static block below assigns it exactly
   * once.
   */
  public static final int layoutId0;
  public static final int layoutId2=2;
  public static final int layoutId7=7;
  public static final int layoutId10=10;
  public static final int layoutId9=9;
  public static final int layoutId4=4;

  // Assigned at class initialization, so it is not a compile-time constant.
  static {
    layoutId0=0;
  }
}
