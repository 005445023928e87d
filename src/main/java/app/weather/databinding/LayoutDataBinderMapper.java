/*
 * Resolves data-binding objects for twelve layouts and supplies lookup tables for layout tags and
 * binding ids. A layout resource id is first turned into a small code through layoutCodes.
 * getDataBinder then checks the root view's tag against a decoded string for that code and builds
 * the matching binding class, or throws when the tag differs. getLayoutId and convertBrIdToString
 * read the static tables in LayoutIdMap and BrIdMap, which are filled once in static initializers
 * when each nested class is first used. collectDependencies lists further mappers so the data
 * binding framework can resolve layouts outside this set through them.
 */
package app.weather.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.weather.databinding.layouts.AirQualityBinding;
import app.weather.databinding.layouts.CityItemBinding;
import app.weather.databinding.layouts.CityListBinding;
import app.weather.databinding.layouts.DailyForecastBinding;
import app.weather.databinding.layouts.HomeBinding;
import app.weather.databinding.layouts.HourlyForecastBinding;
import app.weather.databinding.layouts.LifeIndexBinding;
import app.weather.databinding.layouts.SearchCityBinding;
import app.weather.databinding.layouts.SettingsBinding;
import app.weather.databinding.layouts.WeatherAlertBinding;
import app.databinding.layouts.WeatherDetailBinding;
import app.databinding.layouts.WeatherItemBinding;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Internal codes 1 to 12 serve as switch labels in getDataBinder. The static block below stores
   * the same numbers as literals, so a changed constant must be changed there too, or its case is
   * never reached.
   */
  private static final int LAYOUT_DAILY_FORECAST = 1;

  private static final int LAYOUT_HOURLY_FORECAST = 2;

  private static final int LAYOUT_CITY_LIST = 3;

  private static final int LAYOUT_CITY_ITEM = 4;

  private static final int LAYOUT_WEATHER_DETAIL = 5;

  private static final int LAYOUT_AIR_QUALITY = 6;

  private static final int LAYOUT_WEATHER_ITEM = 7;

  private static final int LAYOUT_LIFE_INDEX = 8;

  private static final int LAYOUT_WEATHER_ALERT = 9;

  private static final int LAYOUT_SETTINGS = 10;

  private static final int LAYOUT_SEARCH_CITY = 11;

  private static final int LAYOUT_HOME = 12;

  // Maps layout resource ids to the internal codes used by getDataBinder.
  private static final SparseIntArray layoutCodes = new SparseIntArray(12);

  static {
    // Each layout resource id maps to exactly one code. SparseIntArray.get returns 0 for an id not
    // put here, and getDataBinder treats that as a layout this mapper does not handle. For
    // example, R.layout.j51 yields 1, which selects the DailyForecastBinding case.
    layoutCodes.put(R.layout.j51, 1);
    layoutCodes.put(R.layout.rno, 2);
    layoutCodes.put(R.layout.hft, 3);
    layoutCodes.put(R.layout.h2b, 4);
    layoutCodes.put(R.layout.y0r, 5);
    layoutCodes.put(R.layout.c7n, 6);
    layoutCodes.put(R.layout.jap, 7);
    layoutCodes.put(R.layout.zs3, 8);
    layoutCodes.put(R.layout.hdr, 9);
    layoutCodes.put(R.layout.u7u, 10);
    layoutCodes.put(R.layout.w4q, 11);
    layoutCodes.put(R.layout.q5a, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 19 matches the number of mappers added below. The androidx base
    // adapters mapper is added first, and the list is returned in the order the mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new DataBinderMapperImpl());
    result.add(new app.databinding.mapper.AppBinderMapper());
    result.add(new app.databinding.mapper.extra.SecondaryBinderMapper());
    result.add(new app.ui.binding2.BindingMapper());
    result.add(new app.common.core.library.databinding.LayoutBinderMapper());
    result.add(new app.common.view.component.chart.CommonBinderMapper());
    result.add(new app.common.view.component.dialog.AppDataBinderMapper());
    result.add(new app.common.view.component.list.ViewBinderMapper());
    result.add(new app.binding.mapper3.DependencyBinderMapper());
    result.add(new app.databinding.mapper3.DataBindingMapper());
    result.add(new app.base.layout.BaseLayoutBinderMapper());
    result.add(new app.base.toolkit.ToolkitDataBinderMapper());
    result.add(new app.base.adapter.BaseDataBinderMapper());
    result.add(new app.base.resource.ResourceBinderMapper());
    result.add(new app.data.core.ExtraDataBinderMapper());
    result.add(new app.data.model.databinding.DataModuleBinderMapper());
    result.add(new app.data.model.storage.StorageBinderMapper());
    result.add(new app.route.util.WeatherDataBinderMapper());
    result.add(new app.extra.databinding.ExtraModuleBinderMapper());
    return result;
  }

  /**
   * Returns null when layoutId is not in layoutCodes, leaving the layout to other mappers.
   * Otherwise it requires a non-null tag on the view and returns a new binding only when that tag
   * equals the expected string for the code. A null tag raises RuntimeException and a mismatched
   * tag raises IllegalArgumentException, so a known layout never reaches the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // A positive code means the id is one of the twelve layouts handled here; 0 means the id is
    // unknown.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Every case compares the tag, so a view without one is rejected before any case is tried.
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 104));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DAILY_FORECAST: {
          // Calling equals on the expected String with tag as the argument means a tag of another
          // type simply fails to match instead of throwing.
          if(StringDecoder.decodeString(new byte[]{}, 231).equals(tag)) {
            return new DailyForecastBinding(bindingComponent, view);
          }
          // A fresh StringBuilder and the actual tag are passed to StringBuilderHelper, and its
          // result becomes the exception message.
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 190, builder, tag));
        }
        case  LAYOUT_HOURLY_FORECAST: {
          if(Base64Decryptor.decodeString(new byte[]{}, 237).equals(tag)) {
            return new HourlyForecastBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 32, builder, tag));
        }
        case  LAYOUT_CITY_LIST: {
          if(Base64Decryptor.decodeString(new byte[]{}, 166).equals(tag)) {
            return new CityListBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 252, builder, tag));
        }
        case  LAYOUT_CITY_ITEM: {
          if(Base64Decryptor.decodeString(new byte[]{}, 153).equals(tag)) {
            return new CityItemBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 160, builder, tag));
        }
        case  LAYOUT_WEATHER_DETAIL: {
          if(Base64Decryptor.decodeString(new byte[]{}, 164).equals(tag)) {
            return new WeatherDetailBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 136, builder, tag));
        }
        case  LAYOUT_AIR_QUALITY: {
          if(StringDecoder.decodeString(new byte[]{}, 80).equals(tag)) {
            return new AirQualityBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          // This case and several later ones call describeTagMismatch rather than
          // describeMismatch. Both take the same kind of arguments, and their result becomes the
          // exception message.
          throw new IllegalArgumentException(StringBuilderHelper.describeTagMismatch(new byte[]{}, 245, builder, tag));
        }
        case  LAYOUT_WEATHER_ITEM: {
          if(Base64Decryptor.decodeString(new byte[]{}, 77).equals(tag)) {
            return new WeatherItemBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 166, builder, tag));
        }
        case  LAYOUT_LIFE_INDEX: {
          if(Base64Decryptor.decodeString(new byte[]{}, 248).equals(tag)) {
            return new LifeIndexBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderHelper.describeTagMismatch(new byte[]{}, 187, builder, tag));
        }
        case  LAYOUT_WEATHER_ALERT: {
          if(StringDecoder.decodeString(new byte[]{}, 206).equals(tag)) {
            return new WeatherAlertBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 191, builder, tag));
        }
        case  LAYOUT_SETTINGS: {
          if(StringDecoder.decodeString(new byte[]{}, 159).equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderHelper.describeTagMismatch(new byte[]{}, 149, builder, tag));
        }
        case  LAYOUT_SEARCH_CITY: {
          if(StringDecoder.decodeString(new byte[]{}, 3).equals(tag)) {
            return new SearchCityBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderHelper.describeTagMismatch(new byte[]{}, 237, builder, tag));
        }
        case  LAYOUT_HOME: {
          if(StringDecoder.decodeString(new byte[]{}, 177).equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderHelper.describeTagMismatch(new byte[]{}, 82, builder, tag));
        }
        // Only codes 1 to 12 are stored in layoutCodes, so this branch is reached only for some
        // other positive code, and it falls through to the null return.
        default: {
        }
      }
    }
    return null;
  }

  /**
   * Handles the multi-root form. A null or empty array returns null. For a known layout, it only
   * checks that the first view carries a tag and throws RuntimeException if it does not. No
   * binding object is built here, so every call that passes the check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 58));
      }
    }
    return null;
  }

  /**
   * Converts a tag string back to a layout resource id through LayoutIdMap. A null tag returns 0
   * without a lookup, so callers can treat 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag);
    // A missing key gives null from the map, and that is turned into 0 rather than unboxed, which
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding id in BrIdMap. Ids outside 0 to 14 give null, because
   * SparseArray.get returns null for an absent key, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdMap.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * A fixed table of fifteen binding-id names keyed 0 to 14 and filled once in the static
   * initializer. The private constructor keeps the holder class from being instantiated.
   */
  public static class BrIdMap {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(15);
    static {
      brIdToName.put(0, Base64Decryptor.decodeString(new byte[]{}, 135));
      brIdToName.put(1, StringDecoder.decodeString(new byte[]{}, 206));
      brIdToName.put(2, Base64Decryptor.decodeString(new byte[]{}, 219));
      brIdToName.put(3, StringDecoder.decodeString(new byte[]{}, 86));
      brIdToName.put(4, StringDecoder.decodeString(new byte[]{}, 136));
      brIdToName.put(5, StringDecoder.decodeString(new byte[]{}, 40));
      brIdToName.put(6, StringDecoder.decodeString(new byte[]{}, 97));
      brIdToName.put(7, StringDecoder.decodeString(new byte[]{}, 177));
      brIdToName.put(8, StringDecoder.decodeString(new byte[]{}, 166));
      brIdToName.put(9, Base64Decryptor.decodeString(new byte[]{}, 75));
      brIdToName.put(10, Base64Decryptor.decodeString(new byte[]{}, 127));
      brIdToName.put(11, StringDecoder.decodeString(new byte[]{}, 244));
      brIdToName.put(12, StringDecoder.decodeString(new byte[]{}, 241));
      brIdToName.put(13, Base64Decryptor.decodeString(new byte[]{}, 22));
      brIdToName.put(14, StringDecoder.decodeString(new byte[]{}, 245));
    }

    private BrIdMap() {}
  }

  /**
   * A tag-to-layout table with twelve entries, one per layout in layoutCodes, so any id found here
   * can be mapped to a code by getDataBinder. For example, the first entry yields R.layout.j51,
   * which layoutCodes maps to 1. The map is written only in the static initializer and read
   * afterwards by getLayoutId.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(12);
    static {
      layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 18), R.layout.j51);
      layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 61), R.layout.rno);
      layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 248), R.layout.hft);
      layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 107), R.layout.h2b);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 180), R.layout.y0r);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 35), R.layout.c7n);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 1), R.layout.jap);
      layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 59), R.layout.zs3);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 211), R.layout.hdr);
      layoutNameToId.put(Base64Decryptor.decodeString(new byte[]{}, 189), R.layout.u7u);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 58), R.layout.w4q);
      layoutNameToId.put(StringDecoder.decodeString(new byte[]{}, 102), R.layout.q5a);
    }

    private LayoutIdMap() {}
  }
}
