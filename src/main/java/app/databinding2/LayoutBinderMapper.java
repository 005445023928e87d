/*
 * Resolves Android data-binding objects for five layouts. A static SparseIntArray maps each layout
 * resource id to a case number from 1 to 5. getDataBinder looks that number up, compares the root
 * view's tag with a string from StringDecoder or Base64Decryptor, and builds the matching binding
 * class, throwing when the tag is absent or differs. getLayoutId and convertBrIdToString answer
 * reverse lookups from the nested LayoutIdMap and BrIdNames tables, and collectDependencies
 * supplies further mappers.
 */
package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import app.ui.binding2.BindingMapper;
import app.databinding.generated2.LayoutDataBinderMapper;
import app.databinding4.ToolkitDataBinderMapper;
import app.data.binding.AppDataBinderMapper;
import app.route.util.WeatherDataBinderMapper;
import app.route.model.ModelObserver;
import app.feature.ad.AdPlugin;
import app.feature.action.ActionType;
import app.base.binding.BaseBinderMapper;
import app.view.binding.ViewBinderMapper;

public class LayoutBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ID_1 = 1;

  private static final int LAYOUT_ID_2 = 2;

  private static final int LAYOUT_ID_4 = 4;

  private static final int LAYOUT_ID_3 = 3;

  private static final int LAYOUT_ID_5 = 5;

  // Maps a layout resource id to the index of its binding class.
  private static final SparseIntArray layoutIdByCode = new SparseIntArray(5);

  static {
    // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
    // means the layout does not belong to this mapper.
    layoutIdByCode.put(R.layout.myj, 1);
    layoutIdByCode.put(R.layout.wo8, 2);
    layoutIdByCode.put(R.layout.i8z, 3);
    layoutIdByCode.put(R.layout.y_r, 4);
    layoutIdByCode.put(R.layout.bii, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of eleven fresh mapper instances on every call; the initial capacity
    // equals the number of adds, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new DataBinderMapperImpl());
    result.add(new BindingMapper());
    result.add(new BaseBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new ViewBinderMapper());
    result.add(new LayoutDataBinderMapper());

    result.add(new AdPlugin());
    result.add(new ActionType());
    result.add(new ModelObserver());
    result.add(new ToolkitDataBinderMapper());
    result.add(new WeatherDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the six keys, 0 to 5, filled in BrIdNames.
    return BrIdNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.wo8 yields 2 and reaches case 2, while an unknown layout id yields 0
    // and falls through to the null return.
    int localizedLayoutId = layoutIdByCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this mapper owns must carry a tag, so a null tag fails with a RuntimeException
      // rather than returning null.
      if(tag == null) {
        final String message = Base64Decryptor.decodeString(new byte[]{}, 187);
        throw new RuntimeException(message);
      }
      switch(localizedLayoutId) {
        case 1: {
          // equals is called on the expected string, so a tag of any type is compared without a
          // cast; a mismatch throws IllegalArgumentException whose message is built by
          // StringBuilderHelper with the tag appended.
          if (Base64Decryptor.decodeString(new byte[]{}, 98).equals(tag)) {
            return new app.ui.databinding.LayoutBinding1(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.decodeAndAppend(new byte[]{}, 210, new StringBuilder(), tag));
        }
        case 2: {
          if (StringDecoder.decodeString(new byte[]{}, 81).equals(tag)) {
            return new app.ui.databinding.LayoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.decodeAndConcat(new byte[]{}, 24, new StringBuilder(), tag));
        }
        case 3: {
          if (StringDecoder.decodeString(new byte[]{}, 57).equals(tag)) {
            return new app.ui.databinding.LayoutBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.decodeAndConcat(new byte[]{}, 102, new StringBuilder(), tag));
        }
        case 4: {
          if (Base64Decryptor.decodeString(new byte[]{}, 103).equals(tag)) {
            return new app.ui.databinding.LayoutBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.decodeAndConcat(new byte[]{}, 40, new StringBuilder(), tag));
        }
        case 5: {
          if (StringDecoder.decodeString(new byte[]{}, 58).equals(tag)) {
            // Case 5 builds WeatherItemBindingImpl instead of a numbered LayoutBinding class.
            return new app.ui.databinding.WeatherItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.decodeAndAppend(new byte[]{}, 70, new StringBuilder(), tag));
        }
      }
    }
    // Returning null for layouts not in layoutIdByCode leaves them to the mappers listed by
    // collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdByCode.get(layoutId);
    // Only the null-tag check runs here; whether or not the layout is known, this overload ends by
    // returning null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        final String message = StringDecoder.decodeString(new byte[]{}, 201);
        throw new RuntimeException(message);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown name.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
    // The null check keeps a missing key from unboxing null into an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdMap {

    /**
     * Keys are strings produced at class initialisation; values are the same layout ids that key
     * layoutIdByCode, so getLayoutId results feed getDataBinder.
     */
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(5);

    static {
      layoutIdByName.put(StringDecoder.decodeString(new byte[]{}, 39), R.layout.myj);
      layoutIdByName.put(StringDecoder.decodeString(new byte[]{}, 166), R.layout.wo8);
      layoutIdByName.put(StringDecoder.decodeString(new byte[]{}, 140), R.layout.i8z);
      layoutIdByName.put(Base64Decryptor.decodeString(new byte[]{}, 96), R.layout.y_r);
      layoutIdByName.put(Base64Decryptor.decodeString(new byte[]{}, 51), R.layout.bii);
    }

    /**
     * The private constructor leaves the class as a holder for its static table.
     */
    private LayoutIdMap() {
    }
  }

  public static class BrIdNames {
    /**
     * Filled with keys 0 to 5, the only ids for which convertBrIdToString returns a string.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      brIdNames.put(0, Base64Decryptor.decodeString(new byte[]{}, 128));

      brIdNames.put(1, Base64Decryptor.decodeString(new byte[]{}, 221));

      brIdNames.put(2, StringDecoder.decodeString(new byte[]{}, 153));

      brIdNames.put(3, StringDecoder.decodeString(new byte[]{}, 149));

      brIdNames.put(4, StringDecoder.decodeString(new byte[]{}, 157));

      brIdNames.put(5, StringDecoder.decodeString(new byte[]{}, 228));

    }

    private BrIdNames() {
    }
  }
}
