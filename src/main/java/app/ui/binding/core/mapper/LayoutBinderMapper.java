/*
 * Resolves Android data binding requests for the 44 layouts this mapper knows. A layout resource
 * id is turned into a small code through layoutCodes, the code selects a binding class, and the
 * root view's tag must equal an expected string before that binding is built. getLayoutId works in
 * the other direction, from a tag string through InnerLayoutIdLookup to a layout resource id, and
 * convertBrIdToString reads names from BrIdLookup. collectDependencies gives the data binding
 * library the mappers of other modules, which handle the layouts this mapper answers with null.
 * All three tables are filled in static initializers when their class loads, and the shown code
 * only reads them after that.
 */
package app.ui.binding.core.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;
import com.qds.h.StringDecoder;
import app.strings.builder.StringBuilderHelper;

import app.ui.binding.core.mapper.layouts.Layout1Binding;
import app.ui.binding.core.mapper.layouts.Layout2Binding;
import app.ui.binding3.HeaderBinding;
import app.ui.binding.core.mapper.layouts.Layout4Binding;
import app.ui.binding.core.mapper.layouts.Layout5Binding;
import app.ui.binding.core.mapper.layouts.Layout6Binding;
import app.ui.binding.core.mapper.layouts.Layout7Binding;
import app.ui.binding.core.mapper.layouts.Layout8Binding;
import app.ui.binding.core.mapper.layouts.Layout9Binding;
import app.ui.binding3.ForecastBinding;
import app.ui.binding.core.mapper.layouts.Layout11Binding;
import app.ui.binding.core.mapper.layouts.Layout12Binding;
import app.ui.binding.core.mapper.layouts.Layout13Binding;
import app.ui.binding.core.mapper.layouts.Layout14Binding;
import app.ui.binding.core.mapper.layouts.Layout15Binding;
import app.ui.binding.core.mapper.layouts.Layout16Binding;
import app.ui.binding.core.mapper.layouts.Layout17Binding;
import app.ui.binding.core.mapper.layouts.Layout18Binding;
import app.ui.binding3.WeatherCardBinding;
import app.ui.binding.core.mapper.layouts.Layout20Binding;
import app.ui.binding.core.mapper.layouts.Layout21Binding;
import app.ui.binding.core.mapper.layouts.Layout22Binding;
import app.ui.binding.core.mapper.layouts.Layout23Binding;
import app.ui.binding.core.mapper.layouts.Layout24Binding;
import app.ui.binding.core.mapper.layouts.Layout25Binding;
import app.ui.binding.core.mapper.layouts.Layout26Binding;
import app.ui.binding.core.mapper.layouts.Layout27Binding;
import app.ui.binding.core.mapper.layouts.Layout28Binding;
import app.ui.binding.core.mapper.layouts.Layout29Binding;
import app.ui.binding.core.mapper.layouts.Layout30Binding;
import app.ui.binding.core.mapper.layouts.Layout31Binding;
import app.ui.binding.core.mapper.layouts.Layout32Binding;
import app.ui.binding.core.mapper.layouts.Layout33Binding;
import app.ui.binding.core.mapper.layouts.Layout34Binding;
import app.ui.binding.core.mapper.layouts.Layout35Binding;
import app.ui.binding.core.mapper.layouts.Layout36Binding;
import app.ui.binding.core.mapper.layouts.Layout37Binding;
import app.ui.binding.core.mapper.layouts.Layout38Binding;
import app.ui.binding.core.mapper.layouts.Layout39Binding;
import app.ui.binding.core.mapper.layouts.Layout40Binding;
import app.ui.binding.core.mapper.layouts.Layout41Binding;
import app.ui.binding3.IconTextBinding;
import app.ui.binding.core.mapper.layouts.Layout43Binding;
import app.ui.binding.core.mapper.layouts.Layout44Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding library can ask it for bindings by layout id or by
 * tag. It keeps no instance state, so every instance gives the same answers.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Codes 1 to 44 label the switch cases in getDataBinder. They must match the literal values put
   * into layoutCodes below, because that table stores plain numbers rather than these constants.
   * No code is 0, because 0 is what SparseIntArray.get returns for a layout that is not in the
   * table.
   */
  private static final int LAYOUT_TYPE_1 = 1;
  private static final int LAYOUT_TYPE_2 = 2;
  private static final int LAYOUT_TYPE_3 = 3;
  private static final int LAYOUT_TYPE_4 = 4;
  private static final int LAYOUT_TYPE_5 = 5;
  private static final int LAYOUT_TYPE_6 = 6;
  private static final int LAYOUT_TYPE_7 = 7;
  private static final int LAYOUT_TYPE_8 = 8;
  private static final int LAYOUT_TYPE_9 = 9;
  private static final int LAYOUT_TYPE_10 = 10;
  private static final int LAYOUT_TYPE_11 = 11;
  private static final int LAYOUT_TYPE_12 = 12;
  private static final int LAYOUT_TYPE_13 = 13;
  private static final int LAYOUT_TYPE_14 = 14;
  private static final int LAYOUT_TYPE_15 = 15;
  private static final int LAYOUT_TYPE_16 = 16;
  private static final int LAYOUT_TYPE_17 = 17;
  private static final int LAYOUT_TYPE_18 = 18;
  private static final int LAYOUT_TYPE_19 = 19;
  private static final int LAYOUT_TYPE_20 = 20;
  private static final int LAYOUT_TYPE_21 = 21;
  private static final int LAYOUT_TYPE_22 = 22;
  private static final int LAYOUT_TYPE_23 = 23;
  private static final int LAYOUT_TYPE_24 = 24;
  private static final int LAYOUT_TYPE_25 = 25;
  private static final int LAYOUT_TYPE_26 = 26;
  private static final int LAYOUT_TYPE_27 = 27;
  private static final int LAYOUT_TYPE_28 = 28;
  private static final int LAYOUT_TYPE_29 = 29;
  private static final int LAYOUT_TYPE_30 = 30;
  private static final int LAYOUT_TYPE_31 = 31;
  private static final int LAYOUT_TYPE_32 = 32;
  private static final int LAYOUT_TYPE_33 = 33;
  private static final int LAYOUT_TYPE_34 = 34;
  private static final int LAYOUT_TYPE_35 = 35;
  private static final int LAYOUT_TYPE_36 = 36;
  private static final int LAYOUT_TYPE_37 = 37;
  private static final int LAYOUT_TYPE_38 = 38;
  private static final int LAYOUT_TYPE_39 = 39;
  private static final int LAYOUT_TYPE_40 = 40;
  private static final int LAYOUT_TYPE_41 = 41;
  private static final int LAYOUT_TYPE_42 = 42;
  private static final int LAYOUT_TYPE_43 = 43;
  private static final int LAYOUT_TYPE_44 = 44;
  // Maps layout resource ids to the local codes switched on in getDataBinder.
  private static final SparseIntArray layoutCodes = new SparseIntArray(44);
  static {
    // Each put ties one layout resource id to its code. For example, R.layout.px2 gets 1, so a
    // request for that layout lands in case LAYOUT_TYPE_1. A layout added here also needs a
    // matching case in getDataBinder; otherwise the switch finds no case and the method falls
    // through to return null.
    layoutCodes.put(R.layout.px2, 1);
    layoutCodes.put(R.layout.myj, 2);
    layoutCodes.put(R.layout.s92, 3);
    layoutCodes.put(R.layout.po4, 4);
    layoutCodes.put(R.layout.fjw, 5);
    layoutCodes.put(R.layout.zem, 6);
    layoutCodes.put(R.layout.nvo, 7);
    layoutCodes.put(R.layout.xdt, 8);
    layoutCodes.put(R.layout.xjl, 9);
    layoutCodes.put(R.layout.cho, 10);
    layoutCodes.put(R.layout.x69, 11);
    layoutCodes.put(R.layout.ef7, 12);
    layoutCodes.put(R.layout.oem, 13);
    layoutCodes.put(R.layout.ggs, 14);
    layoutCodes.put(R.layout.dcx, 15);
    layoutCodes.put(R.layout.m2o, 16);
    layoutCodes.put(R.layout.wzd, 17);
    layoutCodes.put(R.layout.w1k, 18);
    layoutCodes.put(R.layout.hi2, 19);
    layoutCodes.put(R.layout.ii5, 20);
    layoutCodes.put(R.layout.lu4, 21);
    layoutCodes.put(R.layout.w63, 22);
    layoutCodes.put(R.layout.p1, 23);
    layoutCodes.put(R.layout.dgs, 24);
    layoutCodes.put(R.layout.nx9, 25);
    layoutCodes.put(R.layout.f7i, 26);
    layoutCodes.put(R.layout.dlq, 27);
    layoutCodes.put(R.layout.kqw, 28);
    layoutCodes.put(R.layout.wwr, 29);
    layoutCodes.put(R.layout.mxy, 30);
    layoutCodes.put(R.layout.w5r, 31);
    layoutCodes.put(R.layout.jjp, 32);
    layoutCodes.put(R.layout.pgf, 33);
    layoutCodes.put(R.layout.w4w, 34);
    layoutCodes.put(R.layout.ud5, 35);
    layoutCodes.put(R.layout.w_p, 36);
    layoutCodes.put(R.layout.yb4, 37);
    layoutCodes.put(R.layout.oxh, 38);
    layoutCodes.put(R.layout.l7i, 39);
    layoutCodes.put(R.layout.zim, 40);
    layoutCodes.put(R.layout.g_h, 41);
    layoutCodes.put(R.layout.doc, 42);
    layoutCodes.put(R.layout.vez, 43);
    layoutCodes.put(R.layout.jub, 44);
  }

  /**
   * Lists the mappers of other modules in a fixed order, starting with the base adapters mapper.
   * There are 19 entries, which matches the initial capacity of the list. Each call creates new
   * instances, so nothing is shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new DataBinderMapperImpl());
    result.add(new app.core.base.ModuleBinderMapper());
    result.add(new app.core.common.ModuleBinderMapper());
    result.add(new app.core.widget.ModuleBinderMapper());
    result.add(new app.common.binding.ModuleBinderMapper());
    result.add(new app.ui.feature.modules.primary.ModuleBinderMapper());
    result.add(new app.ui.feature.modules.secondary.ModuleBinderMapper());
    result.add(new app.ui.feature.modules.shared.ModuleBinderMapper());
    result.add(new app.ui.common.ModuleBinderMapper());
    result.add(new app.support.base.binding.ModuleBinderMapper());
    result.add(new app.widget.base.ModuleBinderMapper());
    result.add(new app.widget.dialog.WidgetBinderMapper());
    result.add(new app.widget.list.ModuleBinderMapper());
    result.add(new app.widget.view.ViewBinderMapper());
    result.add(new app.lib.core.LibraryBinderMapper());
    result.add(new app.lib.ui.base.BaseBinderMapper());
    result.add(new app.lib.ui.list.ModuleBinderMapper());
    result.add(new app.lib.ui.view.ViewBinderMapper());
    result.add(new app.extra.binding.ModuleBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in BrIdLookup. Ids 0 to 14 have a name, and any other id, including a
    // negative one, gives null, because SparseArray.get returns null for a missing key.
    return BrIdLookup.brIdNames.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when the layout is not one
   * of the 44 in layoutCodes. It throws when the layout is known but the view has no tag or has a
   * tag that does not match. Otherwise it returns a new binding constructed with the given
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key. A layout id from another module therefore
    // maps to 0, fails the check below, and goes straight to the null return at the end, leaving
    // that layout to another mapper.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's layouts, so
      // views of other layouts are never inspected.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this case is
      // treated as an error instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 190));
      } else {
        // Every case follows one pattern: compare the expected string with the tag, build the
        // binding on a match, and otherwise throw an IllegalArgumentException whose message is
        // built with the actual tag. Because equals is called on the expected string, a tag that
        // is not a String never matches and always reaches the throw. For example, layoutId
        // R.layout.po4 gives code 4, which selects case LAYOUT_TYPE_4, and a matching tag returns
        // a Layout4Binding.
        switch(localizedLayoutId) {
          case  LAYOUT_TYPE_1: {
            // Some cases pass the same decoder arguments; codes 2, 27 and 38 all use decode with
            // 131. So the layout code, not the tag alone, decides which binding class is built.
            if (StringDecoder.decode(new byte[]{}, 164).equals(tag)) {
              return new Layout1Binding(component, view);
            }
            // The actual tag is passed to the message builder together with a fresh StringBuilder,
            // so each case builds its message independently of the others.
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 171, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_2: {
            if (StringDecoder.decode(new byte[]{}, 131).equals(tag)) {
              return new Layout2Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 105, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_3: {
            // Some cases call decodeString and others call decode. Either way, the result is
            // compared to the tag with equals, and only a match reaches the constructor.
            if (StringDecoder.decodeString(new byte[]{}, 177).equals(tag)) {
              // Codes 3, 10, 19 and 42 build binding classes from the app.ui.binding3 package. The
              // tag check and the constructor arguments are the same as for the other layouts.
              return new HeaderBinding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 61, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_4: {
            if (StringDecoder.decode(new byte[]{}, 122).equals(tag)) {
              return new Layout4Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 164, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_5: {
            if (StringDecoder.decode(new byte[]{}, 81).equals(tag)) {
              return new Layout5Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 197, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_6: {
            if (StringDecoder.decode(new byte[]{}, 25).equals(tag)) {
              return new Layout6Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 65, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_7: {
            if (StringDecoder.decode(new byte[]{}, 197).equals(tag)) {
              return new Layout7Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 23, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_8: {
            if (StringDecoder.decodeString(new byte[]{}, 52).equals(tag)) {
              return new Layout8Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 69, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_9: {
            if (StringDecoder.decodeString(new byte[]{}, 11).equals(tag)) {
              return new Layout9Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 139, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_10: {
            if (StringDecoder.decodeString(new byte[]{}, 218).equals(tag)) {
              // Code 10 returns a ForecastBinding. As in every case, the component may be null and
              // is passed through unchanged.
              return new ForecastBinding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 66, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_11: {
            if (StringDecoder.decodeString(new byte[]{}, 197).equals(tag)) {
              return new Layout11Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 212, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_12: {
            if (StringDecoder.decode(new byte[]{}, 91).equals(tag)) {
              return new Layout12Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 31, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_13: {
            if (StringDecoder.decode(new byte[]{}, 42).equals(tag)) {
              return new Layout13Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 236, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_14: {
            if (StringDecoder.decode(new byte[]{}, 186).equals(tag)) {
              return new Layout14Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 64, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_15: {
            if (StringDecoder.decodeString(new byte[]{}, 128).equals(tag)) {
              return new Layout15Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 68, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_16: {
            if (StringDecoder.decode(new byte[]{}, 227).equals(tag)) {
              return new Layout16Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 105, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_17: {
            if (StringDecoder.decode(new byte[]{}, 130).equals(tag)) {
              return new Layout17Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 137, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_18: {
            if (StringDecoder.decode(new byte[]{}, 79).equals(tag)) {
              return new Layout18Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 157, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_19: {
            if (StringDecoder.decode(new byte[]{}, 253).equals(tag)) {
              // Code 19 returns a WeatherCardBinding, built only after its expected string equals
              // the tag.
              return new WeatherCardBinding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 184, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_20: {
            if (StringDecoder.decode(new byte[]{}, 78).equals(tag)) {
              return new Layout20Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 17, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_21: {
            if (StringDecoder.decodeString(new byte[]{}, 120).equals(tag)) {
              return new Layout21Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 115, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_22: {
            if (StringDecoder.decodeString(new byte[]{}, 176).equals(tag)) {
              return new Layout22Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 60, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_23: {
            if (StringDecoder.decode(new byte[]{}, 186).equals(tag)) {
              return new Layout23Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 174, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_24: {
            if (StringDecoder.decode(new byte[]{}, 54).equals(tag)) {
              return new Layout24Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 89, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_25: {
            if (StringDecoder.decodeString(new byte[]{}, 126).equals(tag)) {
              return new Layout25Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 29, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_26: {
            if (StringDecoder.decode(new byte[]{}, 219).equals(tag)) {
              return new Layout26Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 252, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_27: {
            if (StringDecoder.decode(new byte[]{}, 131).equals(tag)) {
              return new Layout27Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 187, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_28: {
            if (StringDecoder.decode(new byte[]{}, 242).equals(tag)) {
              return new Layout28Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 103, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_29: {
            if (StringDecoder.decodeString(new byte[]{}, 18).equals(tag)) {
              return new Layout29Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 138, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_30: {
            if (StringDecoder.decode(new byte[]{}, 40).equals(tag)) {
              return new Layout30Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 101, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_31: {
            if (StringDecoder.decodeString(new byte[]{}, 122).equals(tag)) {
              return new Layout31Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 192, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_32: {
            if (StringDecoder.decode(new byte[]{}, 29).equals(tag)) {
              return new Layout32Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 14, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_33: {
            if (StringDecoder.decodeString(new byte[]{}, 195).equals(tag)) {
              return new Layout33Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 105, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_34: {
            if (StringDecoder.decode(new byte[]{}, 125).equals(tag)) {
              return new Layout34Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 47, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_35: {
            if (StringDecoder.decodeString(new byte[]{}, 228).equals(tag)) {
              return new Layout35Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 177, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_36: {
            if (StringDecoder.decode(new byte[]{}, 66).equals(tag)) {
              return new Layout36Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 33, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_37: {
            if (StringDecoder.decode(new byte[]{}, 108).equals(tag)) {
              return new Layout37Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 71, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_38: {
            if (StringDecoder.decode(new byte[]{}, 131).equals(tag)) {
              return new Layout38Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 4, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_39: {
            if (StringDecoder.decode(new byte[]{}, 105).equals(tag)) {
              return new Layout39Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 73, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_40: {
            if (StringDecoder.decodeString(new byte[]{}, 96).equals(tag)) {
              return new Layout40Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 117, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_41: {
            if (StringDecoder.decode(new byte[]{}, 77).equals(tag)) {
              return new Layout41Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 151, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_42: {
            if (StringDecoder.decodeString(new byte[]{}, 194).equals(tag)) {
              // Code 42 returns an IconTextBinding. A wrong tag here throws just as in the other
              // cases, with a message built from decoder argument 74.
              return new IconTextBinding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 74, new StringBuilder(), tag));
          }
          case  LAYOUT_TYPE_43: {
            if (StringDecoder.decode(new byte[]{}, 11).equals(tag)) {
              return new Layout43Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.format(new byte[]{}, 19, new StringBuilder(), tag));
          }
          // Code 44 is the highest code in layoutCodes. A code with no case would skip the switch
          // entirely and reach the null return.
          case  LAYOUT_TYPE_44: {
            if (StringDecoder.decodeString(new byte[]{}, 133).equals(tag)) {
              return new Layout44Binding(component, view);
            }
            throw new IllegalArgumentException(StringBuilderHelper.formatValue(new byte[]{}, 148, new StringBuilder(), tag));
          }
        }
      }
    }
    // Reached only for a layout missing from layoutCodes, or for a code without a case. The null
    // result lets the caller try other mappers.
    return null;
  }

  /**
   * Handles a layout whose root is several views. It looks only at the first view's tag: for a
   * known layout it throws when that tag is null, and in every other case it returns null. None of
   * the 44 layouts gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read, so the method returns before it indexes
    // views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view method, so an unknown layout gives 0 and the
    // tag is never read.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Throws the same kind of error as the single-view method, and only for a layout that is
        // in layoutCodes.
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 190));
      }
    }
    return null;
  }

  /**
   * Maps a tag string to a layout resource id through InnerLayoutIdLookup. A result of 0 means no
   * layout is known for that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a lookup, which is the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the boxed Integer has to be checked before it
    // is unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0. For example, the key put first in InnerLayoutIdLookup returns
    // R.layout.px2, and layoutCodes maps that id to code 1 when getDataBinder is called with it.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the names that convertBrIdToString returns, indexed by binding ids 0 to 14. It is filled
   * once when the class loads, and its private constructor keeps it from being instantiated.
   */
  public static class BrIdLookup {
    /**
     * The capacity of 15 matches the 15 puts below, so the array is never resized during loading.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(15);
    static {
      // Keys run consecutively from 0 to 14, so each of those ids has exactly one name. A new id
      // needs a put here with the next number, or convertBrIdToString returns null for it.
      brIdNames.put(0, StringDecoder.decodeString(new byte[]{}, 211));
      brIdNames.put(1, StringDecoder.decode(new byte[]{}, 49));
      brIdNames.put(2, StringDecoder.decode(new byte[]{}, 157));
      brIdNames.put(3, StringDecoder.decodeString(new byte[]{}, 232));
      brIdNames.put(4, StringDecoder.decode(new byte[]{}, 220));
      brIdNames.put(5, StringDecoder.decode(new byte[]{}, 240));
      brIdNames.put(6, StringDecoder.decode(new byte[]{}, 74));
      brIdNames.put(7, StringDecoder.decode(new byte[]{}, 48));
      brIdNames.put(8, StringDecoder.decode(new byte[]{}, 27));
      brIdNames.put(9, StringDecoder.decode(new byte[]{}, 154));
      brIdNames.put(10, StringDecoder.decode(new byte[]{}, 92));
      brIdNames.put(11, StringDecoder.decodeString(new byte[]{}, 84));
      brIdNames.put(12, StringDecoder.decodeString(new byte[]{}, 246));
      brIdNames.put(13, StringDecoder.decode(new byte[]{}, 99));
      brIdNames.put(14, StringDecoder.decodeString(new byte[]{}, 196));
    }
    /**
     * The private constructor keeps the class a holder for its static table only.
     */
    private BrIdLookup() {
    }
  }

  /**
   * Holds the tag-to-layout table that getLayoutId reads. Like BrIdLookup, it is filled once in a
   * static initializer and cannot be instantiated.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for 44 entries, one per layout. Every R.layout value put here also appears in
     * layoutCodes, so any id this table returns is one that getDataBinder knows.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);
    static {
      // Each key is a decoded string and each value is a layout resource id. HashMap.put replaces
      // an earlier entry with an equal key, so if two lines produced the same string, only the
      // later layout would be reachable through getLayoutId.
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 26), R.layout.px2);
      sKeys.put(StringDecoder.decode(new byte[]{}, 176), R.layout.myj);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 167), R.layout.s92);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 102), R.layout.po4);
      sKeys.put(StringDecoder.decode(new byte[]{}, 11), R.layout.fjw);
      sKeys.put(StringDecoder.decode(new byte[]{}, 117), R.layout.zem);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 55), R.layout.nvo);
      sKeys.put(StringDecoder.decode(new byte[]{}, 56), R.layout.xdt);
      sKeys.put(StringDecoder.decode(new byte[]{}, 46), R.layout.xjl);
      sKeys.put(StringDecoder.decode(new byte[]{}, 238), R.layout.cho);
      sKeys.put(StringDecoder.decode(new byte[]{}, 17), R.layout.x69);
      sKeys.put(StringDecoder.decode(new byte[]{}, 245), R.layout.ef7);
      sKeys.put(StringDecoder.decode(new byte[]{}, 110), R.layout.oem);
      sKeys.put(StringDecoder.decode(new byte[]{}, 171), R.layout.ggs);
      sKeys.put(StringDecoder.decode(new byte[]{}, 174), R.layout.dcx);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 40), R.layout.m2o);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 220), R.layout.wzd);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 232), R.layout.w1k);
      sKeys.put(StringDecoder.decode(new byte[]{}, 125), R.layout.hi2);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 137), R.layout.ii5);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 244), R.layout.lu4);
      sKeys.put(StringDecoder.decode(new byte[]{}, 109), R.layout.w63);
      sKeys.put(StringDecoder.decode(new byte[]{}, 95), R.layout.p1);
      sKeys.put(StringDecoder.decode(new byte[]{}, 22), R.layout.dgs);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 65), R.layout.nx9);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 236), R.layout.f7i);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 121), R.layout.dlq);
      // Decoder argument 0 is just another key source here. Its entry maps to R.layout.kqw, which
      // layoutCodes assigns code 28.
      sKeys.put(StringDecoder.decode(new byte[]{}, 0), R.layout.kqw);
      sKeys.put(StringDecoder.decode(new byte[]{}, 12), R.layout.wwr);
      sKeys.put(StringDecoder.decode(new byte[]{}, 177), R.layout.mxy);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 77), R.layout.w5r);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 210), R.layout.jjp);
      sKeys.put(StringDecoder.decode(new byte[]{}, 201), R.layout.pgf);
      sKeys.put(StringDecoder.decode(new byte[]{}, 249), R.layout.w4w);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 237), R.layout.ud5);
      sKeys.put(StringDecoder.decode(new byte[]{}, 119), R.layout.w_p);
      sKeys.put(StringDecoder.decode(new byte[]{}, 65), R.layout.yb4);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 206), R.layout.oxh);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 223), R.layout.l7i);
      sKeys.put(StringDecoder.decode(new byte[]{}, 134), R.layout.zim);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 196), R.layout.g_h);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 162), R.layout.doc);
      sKeys.put(StringDecoder.decode(new byte[]{}, 225), R.layout.vez);
      // The last entry maps to R.layout.jub, the layout that layoutCodes assigns code 44.
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 246), R.layout.jub);
    }
    /**
     * The private constructor keeps the class a holder for its static table only.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
