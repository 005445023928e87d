package com.qq.e.base.v;

import app.strings.codec.base64.Base64Decryptor;

import com.qds.h.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decodeString(
new byte[]{},
83);
  public static final String BUILD_TYPE = Base64Decryptor.decodeString(
new byte[]{},
166);
}
