/*
 * Holds string keys that are decoded from byte arrays through two decoder classes once, when the
 * class loads. NONE is a constant of this type whose value is null.
 */
package app.config;

import app.strings.codec.base64.Base64Decryptor;

import com.qds.h.StringDecoder;

public final class ConfigKeys {
  public static final ConfigKeys NONE = null;

  public static final String EXCLUDED_TYPES = StringDecoder.decodeString(new byte[]{}, 221);

  public static final String PAGER_SWIPE_ENABLED = Base64Decryptor.decodeString(new byte[]{}, 210);

  public static final String FOLLOW_SYSTEM_FONT_SCALE = StringDecoder.decodeString(new byte[]{}, 187);
}
