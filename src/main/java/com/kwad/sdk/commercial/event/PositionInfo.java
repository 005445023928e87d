/*
 * Holds touch coordinates and a tag string that is set when each instance is created.
 */
package com.kwad.sdk.commercial.event;

import app.strings.codec.base64.Base64Decryptor;

public class PositionInfo {
  public double touchX;
  public double touchY;
  public String tag = Base64Decryptor.decodeString(new byte[] {}, 197);
}
