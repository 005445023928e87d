/*
 * Resolves data-binding objects for sixteen layouts. layoutIdMap turns each layout resource id
 * into a local constant from 1 to 16, and the single-view getDataBinder switches on that constant,
 * compares the view's tag with a decoded expected string and constructs the matching ViewBinder1
 * to ViewBinder16. getLayoutId works the other way, from a tag string to a resource id through
 * LayoutIdLookup, and convertBrIdToString reads names from BrIdLookup. All three tables are static
 * and are filled once in static initializers, before any method can read them. collectDependencies
 * supplies further mappers for layouts not listed here.
 */
package app.databinding.generated2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data-binding runtime can ask it for binders by
 * layout id; it keeps no instance state, so every instance behaves the same.
 */
public class LayoutDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Local layout constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key; getDataBinder relies on that to tell known layouts from unknown ones.
   */
  private static final int LAYOUT_E_P = 1;

  private static final int LAYOUT_6X = 2;

  private static final int LAYOUT_FF = 3;

  private static final int LAYOUT_M7 = 4;

  private static final int LAYOUT_J5 = 5;

  private static final int LAYOUT_B9 = 6;

  private static final int LAYOUT_KK = 7;

  private static final int LAYOUT_CF = 8;

  private static final int LAYOUT_DF = 9;

  private static final int LAYOUT_3C = 10;

  private static final int LAYOUT_O = 11;

  private static final int LAYOUT_VR = 12;

  private static final int LAYOUT_TB = 13;

  private static final int LAYOUT_R5 = 14;

  private static final int LAYOUT_6 = 15;

  private static final int LAYOUT_Q5 = 16;

  /**
   * Capacity 16 matches the sixteen entries put in the static block below; the key is a layout
   * resource id and the value one of the LAYOUT_ constants. Each resource id must appear only
   * once, since a second put for the same key replaces the first.
   */
  private static final android.util.SparseIntArray layoutIdMap = new android.util.SparseIntArray(16);

  static {
    // Each line pairs one layout resource with its constant. The same resources appear again in
    // LayoutIdLookup, so adding a layout means adding a constant, an entry here, an entry there
    // and a switch case, all together.
    layoutIdMap.put(com.veldedex.weather.R.layout.xw_, LAYOUT_E_P);
    layoutIdMap.put(com.veldedex.weather.R.layout.u6x, LAYOUT_6X);
    layoutIdMap.put(com.veldedex.weather.R.layout.lef, LAYOUT_FF);
    layoutIdMap.put(com.veldedex.weather.R.layout.dm7, LAYOUT_M7);
    layoutIdMap.put(com.veldedex.weather.R.layout.sj5, LAYOUT_J5);
    layoutIdMap.put(com.veldedex.weather.R.layout.bu9, LAYOUT_B9);
    layoutIdMap.put(com.veldedex.weather.R.layout.fxk, LAYOUT_KK);
    layoutIdMap.put(com.veldedex.weather.R.layout.jcf, LAYOUT_CF);
    layoutIdMap.put(com.veldedex.weather.R.layout.mdf, LAYOUT_DF);
    layoutIdMap.put(com.veldedex.weather.R.layout.i3c, LAYOUT_3C);
    layoutIdMap.put(com.veldedex.weather.R.layout.jdo, LAYOUT_O);
    layoutIdMap.put(com.veldedex.weather.R.layout.bvr, LAYOUT_VR);
    layoutIdMap.put(com.veldedex.weather.R.layout.wtb, LAYOUT_TB);
    layoutIdMap.put(com.veldedex.weather.R.layout.r15, LAYOUT_R5);
    layoutIdMap.put(com.veldedex.weather.R.layout.mu0, LAYOUT_6);
    layoutIdMap.put(com.veldedex.weather.R.layout.nq5, LAYOUT_Q5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 9 equals the number of mappers added below. Each call builds a new list
    // holding new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.library.mappers.base.BaseBinderMapper());
    result.add(new app.binding.library.mappers.common.AppDataBinderMapper());
    result.add(new app.binding.library.mappers.view.ViewBinderMapper());
    result.add(new app.databinding.layout2.LayoutBinderMapper());
    result.add(new app.databinding.toolkit.ToolkitDataBinderMapper());
    result.add(new app.base.databinding.lifecycle.ModelObserver());
    result.add(new app.base.databinding.core.AppDataBinderMapper());
    result.add(new app.route.util.WeatherDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id other than 0 to 5, because SparseArray.get yields null for a key it
    // does not hold.
    return BrIdLookup.brIdToName.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id comes back as 0, fails the > 0 test and falls through to return null.
    // For example, R.layout.dm7 maps to 4, so the switch below picks LAYOUT_M7 and can build
    // ViewBinder4.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose view has no tag throws a RuntimeException rather than returning
      // null, since there is nothing to compare.
      if(tag == null) {
        throw new RuntimeException(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},193));
      }
      // The view tag must name the layout variant the binder was generated for
      switch(localizedLayoutId) {
        case  LAYOUT_E_P: {
          // equals is called on the decoded string with tag as its argument, so a tag of another
          // type, such as an Integer, fails to match and reaches the throw below instead of
          // causing a ClassCastException.
          if(com.qds.h.StringDecoder.decodeString(new byte[]{},74).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder1(bindingComponent, view);
          }
          // The actual tag is passed to the message builder together with a new StringBuilder, so
          // the exception carries what the view held.
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.appendTagMismatch(new byte[]{},87,new StringBuilder(),tag));
        }
        case  LAYOUT_6X: {
          if(com.qds.h.StringDecoder.decodeString(new byte[]{},253).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder2(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.appendTagMismatch(new byte[]{},240,new StringBuilder(),tag));
        }
        case  LAYOUT_FF: {
          if(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},29).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder3(bindingComponent, view);
          }
          // The cases vary only in which decoder gives the expected tag and which helper builds
          // the message; in each case a match returns a new binder and a mismatch throws
          // IllegalArgumentException.
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.formatTagMismatch(new byte[]{},63,new StringBuilder(),tag));
        }
        case  LAYOUT_M7: {
          if(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},67).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder4(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.appendTagMismatch(new byte[]{},204,new StringBuilder(),tag));
        }
        case  LAYOUT_J5: {
          if(com.qds.h.StringDecoder.decodeString(new byte[]{},178).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder5(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.formatTagMismatch(new byte[]{},77,new StringBuilder(),tag));
        }
        case  LAYOUT_B9: {
          if(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},151).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder6(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.formatTagMismatch(new byte[]{},71,new StringBuilder(),tag));
        }
        case  LAYOUT_KK: {
          if(com.qds.h.StringDecoder.decodeString(new byte[]{},102).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder7(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.formatTagMismatch(new byte[]{},228,new StringBuilder(),tag));
        }
        case  LAYOUT_CF: {
          if(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},91).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder8(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.appendTagMismatch(new byte[]{},67,new StringBuilder(),tag));
        }
        case  LAYOUT_DF: {
          if(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},84).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder9(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.formatTagMismatch(new byte[]{},197,new StringBuilder(),tag));
        }
        case  LAYOUT_3C: {
          if(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},153).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder10(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.formatTagMismatch(new byte[]{},112,new StringBuilder(),tag));
        }
        case  LAYOUT_O: {
          if(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},106).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder11(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.appendTagMismatch(new byte[]{},173,new StringBuilder(),tag));
        }
        case  LAYOUT_VR: {
          if(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},19).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder12(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.formatTagMismatch(new byte[]{},55,new StringBuilder(),tag));
        }
        case  LAYOUT_TB: {
          if(com.qds.h.StringDecoder.decodeString(new byte[]{},126).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder13(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.formatTagMismatch(new byte[]{},65,new StringBuilder(),tag));
        }
        case  LAYOUT_R5: {
          if(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},147).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder14(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.formatTagMismatch(new byte[]{},178,new StringBuilder(),tag));
        }
        case  LAYOUT_6: {
          if(com.qds.h.StringDecoder.decodeString(new byte[]{},166).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder15(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.formatTagMismatch(new byte[]{},217,new StringBuilder(),tag));
        }
        case  LAYOUT_Q5: {
          if(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},5).equals(tag)) {
            return new app.databinding.generated2.binder.ViewBinder16(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.builder.StringBuilderHelper.formatTagMismatch(new byte[]{},23,new StringBuilder(),tag));
        }
      }
    }
    // Reached only when layoutId is not in layoutIdMap, since every mapped value is one of the
    // sixteen cases and each case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A null tag for a mapped layout throws; every other
      // path, mapped or not, returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(com.qds.h.StringDecoder.decodeString(new byte[]{},66));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found result, both for a null tag and for a tag with no entry, the same value
    // layoutIdMap gives for an unknown key.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so the null check before unboxing keeps a missing key from
    // raising a NullPointerException. A tag equal to the string built on the first put below
    // yields R.layout.xw_.
    Integer tmpVal = LayoutIdLookup.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps BR variable ids to their names
  public static class BrIdLookup {
    /**
     * Indexed by BR id, with six entries for ids 0 through 5; the ids are dense, so capacity 6
     * holds them without growth.
     */
    public static final android.util.SparseArray<String> brIdToName = new android.util.SparseArray<String>(6);

    static {
      // Each name is produced once, when the class is first initialized; later lookups read the
      // stored strings without decoding again.
      brIdToName.put(0, app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},154));
      brIdToName.put(1, com.qds.h.StringDecoder.decodeString(new byte[]{},24));
      brIdToName.put(2, app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},112));
      brIdToName.put(3, com.qds.h.StringDecoder.decodeString(new byte[]{},44));
      brIdToName.put(4, app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},129));
      brIdToName.put(5, com.qds.h.StringDecoder.decodeString(new byte[]{},18));
    }

    /**
     * Private constructor: the class exists only to hold the static table.
     */
    private BrIdLookup() {}
  }

  // Maps layout tag names to layout resource ids
  public static class LayoutIdLookup {
    /**
     * Keyed by tag string, with capacity 16 for its sixteen entries. A resource listed here but
     * absent from layoutIdMap would be found by getLayoutId yet get null from getDataBinder, so
     * the two tables need to cover the same layouts.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(16);

    static {
      // Two keys that produce equal strings would collide, and the later put would replace the
      // earlier resource id.
      layoutNameToId.put(com.qds.h.StringDecoder.decodeString(new byte[]{},104) ,com.veldedex.weather.R.layout.xw_);
      layoutNameToId.put(com.qds.h.StringDecoder.decodeString(new byte[]{},208) ,com.veldedex.weather.R.layout.u6x);
      layoutNameToId.put(com.qds.h.StringDecoder.decodeString(new byte[]{},229) ,com.veldedex.weather.R.layout.lef);
      layoutNameToId.put(com.qds.h.StringDecoder.decodeString(new byte[]{},209) ,com.veldedex.weather.R.layout.dm7);
      layoutNameToId.put(com.qds.h.StringDecoder.decodeString(new byte[]{},21) ,com.veldedex.weather.R.layout.sj5);
      layoutNameToId.put(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},13) ,com.veldedex.weather.R.layout.bu9);
      layoutNameToId.put(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},221) ,com.veldedex.weather.R.layout.fxk);
      layoutNameToId.put(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},84) ,com.veldedex.weather.R.layout.jcf);
      layoutNameToId.put(com.qds.h.StringDecoder.decodeString(new byte[]{},131) ,com.veldedex.weather.R.layout.mdf);
      layoutNameToId.put(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},68) ,com.veldedex.weather.R.layout.i3c);
      layoutNameToId.put(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},230) ,com.veldedex.weather.R.layout.jdo);
      layoutNameToId.put(com.qds.h.StringDecoder.decodeString(new byte[]{},211) ,com.veldedex.weather.R.layout.bvr);
      layoutNameToId.put(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},252) ,com.veldedex.weather.R.layout.wtb);
      layoutNameToId.put(com.qds.h.StringDecoder.decodeString(new byte[]{},153) ,com.veldedex.weather.R.layout.r15);
      layoutNameToId.put(com.qds.h.StringDecoder.decodeString(new byte[]{},217) ,com.veldedex.weather.R.layout.mu0);
      layoutNameToId.put(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{},90) ,com.veldedex.weather.R.layout.nq5);
    }

    /**
     * Private constructor: like BrIdLookup, the class only carries its static map.
     */
    private LayoutIdLookup() {}
  }
}
