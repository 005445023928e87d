/*
 * Lets the data binding runtime find the generated binding class for two of the app's layouts. A
 * layout resource id is first turned into a local case number through LAYOUT_IDS. The root view's
 * tag is then compared with an expected tag to choose the binding class, and a wrong or missing
 * tag throws. collectDependencies hands the runtime further mappers, and the nested maps answer
 * BR-id and tag-to-layout lookups.
 */
package app.binder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

public class WeatherBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an unregistered resource id, which getDataBinder reads as not
   * handled here.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(com.veldedex.weather.R.layout.m8p, 1);
    LAYOUT_IDS.put(com.veldedex.weather.R.layout.e4y, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added; the runtime asks these for layouts this
    // mapper does not list.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.databinding.mapper.AppBinderMapper());
    result.add(new app.databinding.mapper.extra.SecondaryBinderMapper());
    result.add(new app.ui.binding2.BindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = BrIdMap.BR_ID_NAMES.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the first layout resource gives 1, while any unlisted id gives 0 and falls
    // through to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag was not inflated from a bound layout, so this fails at once instead
      // of building a wrong binding.
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 39));
      }
      switch(localizedLayoutId) {
        case  1: {
          // If the tag differs from the expected one, an IllegalArgumentException that includes
          // the actual tag is thrown.
          if(Base64Decryptor.decodeString(new byte[]{}, 56).equals(tag)) {
            return new app.databinding.binder.generated.LaunchHost(component, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 123, new StringBuilder(), tag));
        }
        case  2: {
          if(StringDecoder.decodeString(new byte[]{}, 67).equals(tag)) {
            return new app.databinding.binder.generated.ActionType(component, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.describeMismatchOther(new byte[]{}, 48, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before index 0 is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For a listed layout only the tag's presence is checked; no binding is built from a view
    // array, so both paths end in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 178));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value this method uses for no layout.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_NAMES.get(tag);
    return tmpVal == null?0:tmpVal;
  }

  public static class BrIdMap {
    /**
     * Holds one entry, for BR id 0.
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(1);

    static {
      BR_ID_NAMES.put(0, Base64Decryptor.decodeString(new byte[]{}, 250));
    }
  }

  public static class LayoutIdMap {
    /**
     * Maps a layout tag back to its resource id for getLayoutId.
     */
    public static final HashMap<String, Integer> LAYOUT_NAMES = new HashMap<>(2);

    static {
      LAYOUT_NAMES.put(Base64Decryptor.decodeString(new byte[]{}, 50), com.veldedex.weather.R.layout.m8p);
      LAYOUT_NAMES.put(StringDecoder.decodeString(new byte[]{}, 88), com.veldedex.weather.R.layout.e4y);
    }
  }
}
