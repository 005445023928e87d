/*
 * Holds the SDK's configuration items as public static fields. Each field is built once, in
 * declaration order, when the class is initialized. Most items are constructed from a key string
 * plus a starting value typed to the item: int, long, float, double, boolean, String or an empty
 * list. The key comes from either Base64Decryptor.decode or StringDecoder.decode, each given a
 * byte array and an int. A few item classes get no arguments or only a key. None of the fields is
 * final, so any code can replace an item for all readers, and calling the empty init() forces the
 * initialization.
 */
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.ClickConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.JsonConfigItem;
import com.kwad.sdk.core.config.item.ListConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.MapConfigItem;
import com.kwad.sdk.core.config.item.NullableConfigItem;
import com.kwad.sdk.core.config.item.ObjectConfigItem;
import com.kwad.sdk.core.config.item.ReminderConfigItem;
import com.kwad.sdk.core.config.item.SdkConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.SwitchConfigItem;
import com.kwad.sdk.core.config.item.TextConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;
import com.kwad.sdk.core.network.DefaultUserAgentProvider;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

/**
 * Static registry of the SDK's config items; each key is decoded when the class is initialized.
 */
public final class ConfigItems {
  /**
   * Every initializer here runs inside the class's static initialization. If a decoder or a
   * constructor throws a runtime exception, Java wraps it in ExceptionInInitializerError and the
   * class is left unusable. Any later access to ConfigItems then fails with NoClassDefFoundError
   * rather than retrying the decode.
   */
  public static IntConfigItem intItem1 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 18), 20);
  public static IntConfigItem intItem2 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 76), 1);
  public static IntConfigItem intItem3 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 74), 1);
  public static IntConfigItem intItem4 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 135), 0);
  /**
   * The two decoders alternate from item to item with no pattern by type. Switching a field to the
   * other decoder hands the same bytes and int to a different routine, so the key it produces may
   * change.
   */
  public static IntConfigItem intItem5 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 93), 1);

  public static IntConfigItem intItem6 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 245), 0);
  public static IntConfigItem intItem7 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 100), 1);
  public static IntConfigItem intItem8 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 2), 200);

  public static IntConfigItem intItem9 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 208), 0);
  public static IntConfigItem intItem10 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 134), 0);
  public static IntConfigItem intItem11 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 3), 0);
  public static IntConfigItem intItem12 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 100), 0);
  public static IntConfigItem intItem13 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 239), 0);
  public static IntConfigItem intItem14 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 87), 0);
  public static IntConfigItem intItem15 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 66), 0);
  public static IntConfigItem intItem16 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 201), 0);
  public static IntConfigItem intItem17 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 10), 0);
  public static IntConfigItem intItem18 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 175), 0);
  public static IntConfigItem intItem19 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 150), 0);
  public static IntConfigItem intItem20 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 49), 15);
  public static IntConfigItem intItem21 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 214), 800);
  /**
   * Fields of different item types are interleaved, and the number ending each name counts its
   * position among all fields, not among fields of one type. For example, boolItem22 follows
   * intItem21 and precedes longItem23. The four unnumbered items after listItem34 fill positions
   * 35 to 38, which is why the next field is textItem39.
   */
  public static BooleanConfigItem boolItem22 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 188), false);
  /**
   * The long literal carries the L suffix. longItem91 and longItem93 use the same key-plus-value
   * form, while longItem103 passes a key alone.
   */
  public static LongConfigItem longItem23 = new LongConfigItem(Base64Decryptor.decode(new byte[]{}, 4), 0L);
  public static BooleanConfigItem boolItem24 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 133), false);
  public static BooleanConfigItem boolItem25 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 21), false);
  public static BooleanConfigItem boolItem26 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 33), false);
  public static IntConfigItem intItem27 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 210), 1);
  /**
   * String items start from the empty string, not null. Among StringConfigItem fields, only
   * stringItem75 gets a computed starting value.
   */
  public static StringConfigItem stringItem28 = new StringConfigItem(Base64Decryptor.decode(new byte[]{}, 206), "");
  public static StringConfigItem stringItem29 = new StringConfigItem(Base64Decryptor.decode(new byte[]{}, 109), "");
  public static BooleanConfigItem boolItem30 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 42), false);
  /**
   * Here the nullable item is handed null as its starting value. nullableItem92 uses a
   * three-argument form instead, with an empty string and false, so NullableConfigItem must offer
   * both constructors.
   */
  public static NullableConfigItem nullableItem31 = new NullableConfigItem(Base64Decryptor.decode(new byte[]{}, 118), null);
  /**
   * Each list field receives its own new ArrayList with initial capacity 0, so no two list items
   * are handed the same list object. The same holds for listItem139 further down.
   */
  public static ListConfigItem listItem32 = new ListConfigItem(Base64Decryptor.decode(new byte[]{}, 251), new ArrayList<String>(0));
  public static ListConfigItem listItem33 = new ListConfigItem(StringDecoder.decode(new byte[]{}, 1), new ArrayList<String>(0));
  public static ListConfigItem listItem34 = new ListConfigItem(Base64Decryptor.decode(new byte[]{}, 118), new ArrayList<String>(0));
  /**
   * These four items are built with no arguments, as are sdkItem40, objectConfig63 and mapConfig.
   * Nothing in this class supplies a key or starting value for them, so whatever they hold is set
   * inside their own classes.
   */
  public static TipsConfigItem tipsConfig = new TipsConfigItem();
  public static ClickConfigItem clickConfig = new ClickConfigItem();
  public static InstallActivateReminderConfigItem installReminderConfig = new InstallActivateReminderConfigItem();
  public static ReminderConfigItem reminderConfig = new ReminderConfigItem();
  /**
   * TextConfigItem takes the same key-and-string form as StringConfigItem, starting from the empty
   * string.
   */
  public static TextConfigItem textItem39 = new TextConfigItem(StringDecoder.decode(new byte[]{}, 134), "");
  public static SdkConfigItem sdkItem40 = new SdkConfigItem();
  public static IntConfigItem intItem41 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 182), 0);
  public static IntConfigItem intItem42 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 150), 0);
  public static IntConfigItem intItem43 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 212), 0);
  public static IntConfigItem intItem44 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 101), 60);
  public static IntConfigItem intItem45 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 56), 0);
  public static IntConfigItem intItem46 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 217), 0);
  public static IntConfigItem intItem47 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 158), 0);
  /**
   * Only a key is passed here, so no starting value comes from this class.
   */
  public static JsonConfigItem jsonConfig48 = new JsonConfigItem(Base64Decryptor.decode(new byte[]{}, 202));
  public static IntConfigItem intItem49 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 34), 0);
  public static IntConfigItem intItem50 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 60), 0);
  public static IntConfigItem intItem51 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 238), 0);
  public static IntConfigItem intItem52 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 127), 0);
  public static IntConfigItem intItem53 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 53), 1);
  public static IntConfigItem intItem54 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 59), 0);
  public static IntConfigItem intItem55 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 38), 0);
  public static IntConfigItem intItem56 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 31), 1);
  public static IntConfigItem intItem57 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 13), 1);
  public static StringConfigItem stringItem58 = new StringConfigItem(Base64Decryptor.decode(new byte[]{}, 51), "");
  public static StringConfigItem stringItem59 = new StringConfigItem(Base64Decryptor.decode(new byte[]{}, 134), "");
  public static StringConfigItem stringItem60 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 241), "");
  /**
   * Negative starting values are passed through as written: -3 here, -1 for intItem71 and
   * intItem118, and -1f for floatItem82.
   */
  public static IntConfigItem intItem61 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 174), -3);
  public static BooleanConfigItem boolItem62 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 255), false);
  public static ObjectConfigItem objectConfig63 = new ObjectConfigItem();

  public static BooleanConfigItem boolItem64 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 153), false);
  /**
   * boolItem65 to boolItem68 start true, as do boolItem85, boolItem128, boolItem129 and
   * boolItem131. Every other boolean item here starts false.
   */
  public static BooleanConfigItem boolItem65 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 179), true);
  public static BooleanConfigItem boolItem66 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 239), true);
  public static BooleanConfigItem boolItem67 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 249), true);
  public static BooleanConfigItem boolItem68 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 157), true);
  public static BooleanConfigItem boolItem69 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 33), false);
  public static IntConfigItem intItem70 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 98), 0);
  public static IntConfigItem intItem71 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 20), -1);
  public static BooleanConfigItem boolItem72 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 112), false);

  public static StringConfigItem stringItem73 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 73), "");
  public static IntConfigItem intItem74 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 46), 1);
  /**
   * Unlike the literal starting values elsewhere, this one is computed by calling
   * getDefaultUserAgent. The call is made exactly once by this class, during its initialization,
   * and its result is what the item receives. If that lookup throws, initialization of the whole
   * class fails as described for the first field, taking every other item with it.
   */
  public static StringConfigItem stringItem75 = new StringConfigItem(Base64Decryptor.decode(new byte[]{}, 142), DefaultUserAgentProvider.getDefaultUserAgent());
  public static IntConfigItem intItem76 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 204), 0);
  public static IntConfigItem intItem77 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 173), 5);
  public static IntConfigItem intItem78 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 54), 3);
  public static IntConfigItem intItem79 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 65), 1);

  public static BooleanConfigItem boolItem80 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 17), false);

  /**
   * Float starting values are written with the f suffix: 0.3f, -1f and 0f here, and 1.0f for
   * floatItem105. The two double items further down use D.
   */
  public static FloatConfigItem floatItem81 = new FloatConfigItem(StringDecoder.decode(new byte[]{}, 68), 0.3f);
  public static FloatConfigItem floatItem82 = new FloatConfigItem(StringDecoder.decode(new byte[]{}, 66), -1f);
  public static FloatConfigItem floatItem83 = new FloatConfigItem(StringDecoder.decode(new byte[]{}, 120), 0f);

  public static BooleanConfigItem boolItem84 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 251), false);
  public static BooleanConfigItem boolItem85 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 82), true);

  public static IntConfigItem intItem86 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 17), 1);
  public static BooleanConfigItem boolItem87 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 242), false);

  public static IntConfigItem intItem88 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 52), 1);
  public static BooleanConfigItem boolItem89 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 79), false);
  public static BooleanConfigItem boolItem90 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 189), false);
  public static LongConfigItem longItem91 = new LongConfigItem(Base64Decryptor.decode(new byte[]{}, 142), 52428800L);
  public static NullableConfigItem nullableItem92 = new NullableConfigItem(Base64Decryptor.decode(new byte[]{}, 239), "", false);
  public static LongConfigItem longItem93 = new LongConfigItem(Base64Decryptor.decode(new byte[]{}, 121), 1000L);
  public static BooleanConfigItem boolItem94 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 30), false);
  public static IntConfigItem intItem95 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 16), 1);
  public static IntConfigItem intItem96 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 10), 0);
  public static BooleanConfigItem boolItem97 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 102), false);
  public static BooleanConfigItem boolItem98 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 99), false);
  public static IntConfigItem intItem99 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 199), 1);

  public static IntConfigItem intItem100 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 46), 0);
  public static MapConfigItem mapConfig = new MapConfigItem();
  public static IntConfigItem intItem102 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 57), 0);
  /**
   * This long item passes only a key, so any starting value it has comes from LongConfigItem
   * itself rather than from this line.
   */
  public static LongConfigItem longItem103 = new LongConfigItem(StringDecoder.decode(new byte[]{}, 141));
  public static IntConfigItem intItem104 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 152), 100);
  public static FloatConfigItem floatItem105 = new FloatConfigItem(StringDecoder.decode(new byte[]{}, 196), 1.0f);
  public static IntConfigItem intItem106 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 113), 0);
  public static IntConfigItem intItem107 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 224), 0);
  public static IntConfigItem intItem108 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 41), 100);
  public static IntConfigItem intItem109 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 212), 0);

  public static StringConfigItem stringItem110 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 194), "");
  public static StringConfigItem stringItem111 = new StringConfigItem(Base64Decryptor.decode(new byte[]{}, 199), "");
  public static StringConfigItem stringItem112 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 125), "");
  public static BooleanConfigItem boolItem113 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 211), false);
  public static StringConfigItem stringItem114 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 113), "");
  public static IntConfigItem intItem115 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 233), 1);
  public static IntConfigItem intItem116 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 54), 2500);
  public static BooleanConfigItem boolItem117 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 169), false);

  public static IntConfigItem intItem118 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 219), -1);
  public static BooleanConfigItem boolItem119 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 214), false);
  public static IntConfigItem intItem120 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 168), 0);
  public static StringConfigItem stringItem121 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 107), "");
  public static StringConfigItem stringItem122 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 120), "");
  public static StringConfigItem stringItem123 = new StringConfigItem(Base64Decryptor.decode(new byte[]{}, 243), "");
  public static StringConfigItem stringItem124 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 210), "");

  /**
   * The double items take the key plus a double literal: 1D here and 0.3D for doubleItem126.
   */
  public static DoubleConfigItem doubleItem125 = new DoubleConfigItem(Base64Decryptor.decode(new byte[]{}, 41), 1D);
  public static DoubleConfigItem doubleItem126 = new DoubleConfigItem(StringDecoder.decode(new byte[]{}, 46), 0.3D);

  public static BooleanConfigItem boolItem127 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 14), false);
  public static BooleanConfigItem boolItem128 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 87), true);
  public static BooleanConfigItem boolItem129 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 27), true);
  public static BooleanConfigItem boolItem130 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 8), false);
  public static BooleanConfigItem boolItem131 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 33), true);
  public static BooleanConfigItem boolItem132 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 6), false);
  public static BooleanConfigItem boolItem133 = new BooleanConfigItem(Base64Decryptor.decode(new byte[]{}, 169), false);
  public static IntConfigItem intItem134 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 110), 0);
  public static IntConfigItem intItem135 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 236), 0);

  public static BooleanConfigItem boolItem136 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 92), false);
  public static StringConfigItem stringItem137 = new StringConfigItem(Base64Decryptor.decode(new byte[]{}, 174), "");
  public static IntConfigItem intItem138 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 125), 0);
  public static ListConfigItem listItem139 = new ListConfigItem(StringDecoder.decode(new byte[]{}, 210), new ArrayList<String>(0));
  public static IntConfigItem intItem140 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 232), 1);
  public static IntConfigItem intItem141 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 205), 0);
  public static IntConfigItem intItem142 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 221), 0);

  public static IntConfigItem intItem143 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 136), 1);

  public static IntConfigItem intItem144 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 251), 0);
  public static IntConfigItem intItem145 = new IntConfigItem(Base64Decryptor.decode(new byte[]{}, 40), 1);
  public static StringConfigItem stringItem146 = new StringConfigItem(Base64Decryptor.decode(new byte[]{}, 146), "");
  public static StringConfigItem stringItem147 = new StringConfigItem(Base64Decryptor.decode(new byte[]{}, 186), "");

  /**
   * This is the last field initialized. Like JsonConfigItem it takes a key only. No initializer
   * reads another field of this class, so reordering declarations only changes the order of the
   * decoder calls and of the user agent lookup.
   */
  public static SwitchConfigItem switchConfig = new SwitchConfigItem(StringDecoder.decode(new byte[]{}, 36));

  /**
   * The body is empty, and the call still matters. Invoking a static method initializes the class
   * if that has not happened yet, which runs every field initializer above once. Java initializes
   * a class at most once per class loader, so repeated calls leave the existing items in place.
   */
  public static void init() {
  }
}
