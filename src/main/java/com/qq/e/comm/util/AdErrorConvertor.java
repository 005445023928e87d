/*
 * Turns an integer error code into an AdError holding a public code and a message produced by one
 * of two decoder helpers. An if chain handles six codes first, and the rest run through a cascade
 * of nested switch statements, each inner switch reached only from the default branch of the one
 * before. Most codes keep their own number, but some raw codes are folded into a shared public
 * code, and anything unmatched becomes 6000. The class has no state, so calls can come in any
 * order.
 */
package com.qq.e.comm.util;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

/**
 * 错误码转换类
 */
public class AdErrorConvertor {

  // Maps a raw error code to an AdError; several raw codes share one public code.
  public static AdError formatErrorCode(int errorCode) {
    // Java's definite-assignment rule means every branch below must set this before the return, so
    // the method never reaches the return with it unset.
    AdError adError;
    // These six codes are tested before any switch, so they keep their own number and never reach
    // the cascade below.
    if (errorCode == 4014) {
      adError = new AdError(4014, StringDecoder.decodeString(new byte[]{}, 94));
    } else if (errorCode == 4015) {
      adError = new AdError(4015, Base64Decryptor.decodeString(new byte[]{}, 247));
    } else if (errorCode == 5018) {
      adError = new AdError(5018, Base64Decryptor.decodeString(new byte[]{}, 42));
    } else if (errorCode == 5019) {
      adError = new AdError(5019, Base64Decryptor.decodeString(new byte[]{}, 61));
    } else if (errorCode == 5021) {
      adError = new AdError(5021, StringDecoder.decodeString(new byte[]{}, 145));
    } else if (errorCode == 5022) {
      adError = new AdError(5022, StringDecoder.decodeString(new byte[]{}, 47));
    } else {
      // First switch level; only codes other than the six above get here, and anything not in 2001
      // to 2003 drops through default into the next switch.
      switch (errorCode) {
        case 2001:
          adError = new AdError(2001, Base64Decryptor.decodeString(new byte[]{}, 15));
          break;
        case 2002:
          adError = new AdError(2002, Base64Decryptor.decodeString(new byte[]{}, 240));
          break;

        case 2003:
          adError = new AdError(2003, StringDecoder.decodeString(new byte[]{}, 104));
          break;
        default:
          switch (errorCode) {
            // Raw codes 3004 and 3005 share the 3001 label, so each of them comes back with public
            // code 3001 and the same message as 3001 itself.
            case 3001:
            case 3004:
            case 3005:
              adError = new AdError(3001, Base64Decryptor.decodeString(new byte[]{}, 30));
              break;
            case 3002:
              adError = new AdError(3002, Base64Decryptor.decodeString(new byte[]{}, 219));
              break;
            case 3003:
              adError = new AdError(3003, StringDecoder.decodeString(new byte[]{}, 176));
              break;
            default:
              // Reached only for codes outside 2001 to 2003 and 3001 to 3005; handles 4001 to
              // 4009, and each of those keeps its own number.
              switch (errorCode) {
                case 4001:
                  adError = new AdError(4001, Base64Decryptor.decodeString(new byte[]{}, 184));
                  break;
                case 4002:
                  adError = new AdError(4002, Base64Decryptor.decodeString(new byte[]{}, 35));
                  break;
                case 4003:
                  adError = new AdError(4003, StringDecoder.decodeString(new byte[]{}, 187));
                  break;
                case 4004:
                  adError = new AdError(4004, StringDecoder.decodeString(new byte[]{}, 100));
                  break;
                // 4005 makes the same decoder call as 4004, so the two differ only in their public
                // code.
                case 4005:
                  adError = new AdError(4005, StringDecoder.decodeString(new byte[]{}, 100));
                  break;
                case 4006:
                  adError = new AdError(4006, StringDecoder.decodeString(new byte[]{}, 134));
                  break;
                case 4007:
                  adError = new AdError(4007, StringDecoder.decodeString(new byte[]{}, 249));
                  break;
                case 4008:
                  adError = new AdError(4008, StringDecoder.decodeString(new byte[]{}, 40));
                  break;
                case 4009:
                  adError = new AdError(4009, StringDecoder.decodeString(new byte[]{}, 215));
                  break;
                default:
                  // Covers 4011, 4017 and 5001 to 5014. Codes that sit in these ranges but are not
                  // listed, such as 4010 or 4012, fall through every level and end at the 6000
                  // default.
                  switch (errorCode) {
                    case 4011:
                      adError = new AdError(4011, Base64Decryptor.decodeString(new byte[]{}, 110));
                      break;
                    case 4017:
                      adError = new AdError(4017, Base64Decryptor.decodeString(new byte[]{}, 130));

                      break;
                    case 5001:
                      adError = new AdError(5001, StringDecoder.decodeString(new byte[]{}, 93));
                      break;
                    case 5002:
                      adError = new AdError(5002, Base64Decryptor.decodeString(new byte[]{}, 70));
                      break;
                    case 5003:
                      adError = new AdError(5003, StringDecoder.decodeString(new byte[]{}, 185));
                      break;
                    case 5004:
                      adError = new AdError(5004, StringDecoder.decodeString(new byte[]{}, 69));
                      break;
                    case 5005:
                      adError = new AdError(5005, Base64Decryptor.decodeString(new byte[]{}, 141));
                      break;
                    case 5006:
                      adError = new AdError(5006, StringDecoder.decodeString(new byte[]{}, 146));
                      break;
                    case 5007:
                      adError = new AdError(5007, Base64Decryptor.decodeString(new byte[]{}, 108));
                      break;
                    case 5008:
                      adError = new AdError(5008, Base64Decryptor.decodeString(new byte[]{}, 16));
                      break;
                    case 5009:
                      adError = new AdError(5009, Base64Decryptor.decodeString(new byte[]{}, 25));
                      break;
                    case 5010:
                      adError = new AdError(5010, Base64Decryptor.decodeString(new byte[]{}, 184));
                      break;
                    case 5011:
                      adError = new AdError(5011, StringDecoder.decodeString(new byte[]{}, 121));
                      break;
                    case 5012:
                      adError = new AdError(5012, Base64Decryptor.decodeString(new byte[]{}, 117));
                      break;
                    case 5013:
                      adError = new AdError(5013, Base64Decryptor.decodeString(new byte[]{}, 14));
                      break;
                    case 5014:
                      adError = new AdError(5014, StringDecoder.decodeString(new byte[]{}, 206));
                      break;
                    default:
                      // Mostly higher-range server codes. Several of them are renamed here rather
                      // than kept, so the public code can differ from the input.
                      switch (errorCode) {
                        case 5024:
                          adError = new AdError(5024, Base64Decryptor.decodeString(new byte[]{}, 62));
                          break;
                        case 100133:
                          adError = new AdError(100133, StringDecoder.decodeString(new byte[]{}, 40));
                          break;
                        case 100159:
                          // Raw 100159 is reported as 4016. A raw 4016 has no case of its own, so
                          // it ends up as 6000 rather than 4016.
                          adError = new AdError(4016, StringDecoder.decodeString(new byte[]{}, 131));
                          break;
                        case 102006:
                          adError = new AdError(102006, StringDecoder.decodeString(new byte[]{}, 33));
                          break;
                        case 107009:
                          // Same decoder call as the 3001 group above, but the public code stays
                          // 107009.
                          adError = new AdError(107009, Base64Decryptor.decodeString(new byte[]{}, 30));
                          break;
                        case 107011:
                          adError = new AdError(107011, StringDecoder.decodeString(new byte[]{}, 51));
                          break;
                        case 107030:
                          adError = new AdError(107030, Base64Decryptor.decodeString(new byte[]{}, 185));
                          break;
                        case 107040:
                          adError = new AdError(107040, Base64Decryptor.decodeString(new byte[]{}, 195));
                          break;
                        case 109502:
                          adError = new AdError(109502, StringDecoder.decodeString(new byte[]{}, 103));
                          break;
                        case 109506:
                          // Raw 109506 maps to public 5005 with its own message, which comes from
                          // a different decoder call than a raw 5005 gets.
                          adError = new AdError(5005, StringDecoder.decodeString(new byte[]{}, 71));
                          break;
                        case 109507:
                          // Raw 109507 likewise becomes public 5009 with a message distinct from
                          // the one a raw 5009 receives.
                          adError = new AdError(5009, StringDecoder.decodeString(new byte[]{}, 152));
                          break;
                        case 109512:
                          adError = new AdError(109512, Base64Decryptor.decodeString(new byte[]{}, 177));
                          break;
                        case 132005:
                          adError = new AdError(132005, Base64Decryptor.decodeString(new byte[]{}, 133));
                          break;
                        case 132007:
                          adError = new AdError(132007, StringDecoder.decodeString(new byte[]{}, 248));
                          break;
                        case 132008:
                          adError = new AdError(132008, Base64Decryptor.decodeString(new byte[]{}, 253));
                          break;
                        case 200101:
                          // Codes 200101 to 200103 all report public code 2001, and each has its
                          // own decoder call for the message.
                          adError = new AdError(2001, Base64Decryptor.decodeString(new byte[]{}, 226));
                          break;
                        case 200102:
                          adError = new AdError(2001, StringDecoder.decodeString(new byte[]{}, 88));
                          break;
                        case 200103:
                          adError = new AdError(2001, Base64Decryptor.decodeString(new byte[]{}, 253));
                          break;
                        case 200201:
                          // 200201 and 200202 both collapse to public code 2002, again with
                          // separate messages.
                          adError = new AdError(2002, Base64Decryptor.decodeString(new byte[]{}, 110));
                          break;
                        case 200202:
                          adError = new AdError(2002, StringDecoder.decodeString(new byte[]{}, 96));
                          break;
                        default:
                          // This level only separates 100135 and 100136, each kept as is, from
                          // everything still unmatched.
                          switch (errorCode) {
                            case 100135:
                              adError = new AdError(100135, StringDecoder.decodeString(new byte[]{}, 82));
                              break;
                            case 100136:
                              adError = new AdError(100136, StringDecoder.decodeString(new byte[]{}, 118));
                              break;
                            default:
                              // Final level, reached only after every earlier switch missed; its
                              // default is the catch-all for the whole method.
                              switch (errorCode) {
                                case 400101:
                                case 400102:
                                case 400103:
                                case 400104:
                                  // All four 4001xx codes report 4001, and the raw code goes into
                                  // the message so the caller can still tell them apart. For
                                  // example, 400103 gives public code 4001 with 400103 in its
                                  // text.
                                  adError = new AdError(4001, StringBuilderHelper.buildMessage(new byte[]{}, 218, new StringBuilder(), errorCode));
                                  break;
                                case 107034:
                                  // Raw 107034 is reported as 5010 and uses the same decoder call
                                  // as case 5010, so callers cannot tell the two inputs apart.
                                  adError = new AdError(5010, Base64Decryptor.decodeString(new byte[]{}, 184));
                                  break;
                                case 107035:
                                  // Raw 107035 becomes public 4013. A raw 4013 has no case and
                                  // falls to 6000.
                                  adError = new AdError(4013, Base64Decryptor.decodeString(new byte[]{}, 204));
                                  break;
                                case 107049:
                                  adError = new AdError(107049, Base64Decryptor.decodeString(new byte[]{}, 253));
                                  break;
                                case 107050:
                                  adError = new AdError(107050, StringDecoder.decodeString(new byte[]{}, 195));
                                  break;

                                default:
                                  // Any code matched nowhere, for example 0, a negative value or
                                  // 4010, becomes 6000, and the original number goes into the
                                  // message through the builder helper.
                                  adError = new AdError(6000, StringBuilderHelper.buildMessage(new byte[]{}, 134, new StringBuilder(), errorCode));
                                  break;
                              }
                              break;
                          }
                          break;
                      }
                      break;
                  }
                  break;
              }
          }
          break;
      }
    }
    // Always a newly built AdError, whose code may differ from the argument because of the remaps
    // above.
    return adError;
  }
}
