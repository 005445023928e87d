/*
 * Maps layout resource ids to the generated ViewDataBinding classes for the data binding
 * framework, and maps binding variable ids and layout tags back to names and ids. LAYOUT_IDS turns
 * a resource id into a local constant, 1 or 2, which getDataBinder uses to check the root view's
 * tag and build the matching binding. Layouts this mapper does not know are left to the mappers
 * returned by collectDependencies. getLayoutId and convertBrIdToString answer the reverse lookups
 * from the LayoutIds and BrIds tables. All three tables are filled in static initializers when the
 * classes load and are only read afterwards.
 */
package app.common.base;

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

import app.ads.listener.LibraryBinderMapper;
import app.ui.common.binding.ButtonPanelBindingImpl;
import app.ui.common.binding.WeatherItemBindingImpl;
import app.common.databinding4.ToolkitDataBinderMapper;
import app.feature.mapper.binding.base.BaseBinderMapper;
import app.feature.mapper.binding.module.ModuleDataBinderMapper;
import app.feature.mapper.binding.view.ViewBinderMapper;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import app.ui.binding2.BindingMapper;
import app.weather.route.model.ModelObserver;
import app.route.util.WeatherDataBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Both local constants must stay positive, because getDataBinder treats a lookup result of 0 as
   * "not one of ours".
   */
  private static final int LAYOUT_HFU = 1;

  private static final int LAYOUT_D0U = 2;

  /**
   * SparseIntArray.get returns 0 for a key that was never put, so any unregistered layout id maps
   * to 0.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.hfu, LAYOUT_HFU);
    LAYOUT_IDS.put(R.layout.d0u, LAYOUT_D0U);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new BindingMapper());
    result.add(new BaseBinderMapper());
    result.add(new ModuleDataBinderMapper());
    result.add(new ViewBinderMapper());
    result.add(new LibraryBinderMapper());
    result.add(new ToolkitDataBinderMapper());
    result.add(new ModelObserver());
    result.add(new WeatherDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for any id outside the four keys 0 to 3.
    return BrIds.BR_NAMES.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, an unregistered layout gives 0, skips the block and ends in null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view's tag decides whether the layout matches, so a view without a tag fails with
      // a RuntimeException instead of returning null.
      if(tag == null) {
        final String s = StringDecoder.decodeString(new byte[]{}, 168);
        throw new RuntimeException(s);
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HFU: {
          // The tag must equal the expected string for this layout, otherwise an
          // IllegalArgumentException is thrown with a message that includes the actual tag.
          if (!Base64Decryptor.decodeString(new byte[]{}, 89).equals(tag)) {
            StringBuilder s = new StringBuilder();
            String s2 = StringBuilderHelper.buildDecodedMessage(new byte[]{}, 194, s, tag);throw new IllegalArgumentException(s2);
          }
          return new WeatherItemBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_D0U: {
          if (!Base64Decryptor.decodeString(new byte[]{}, 32).equals(tag)) {
            StringBuilder s = new StringBuilder();
            String s2 = StringBuilderHelper.appendDecodedMessage(new byte[]{}, 87, s, tag);throw new IllegalArgumentException(s2);
          }
          return new ButtonPanelBindingImpl(bindingComponent, view);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Only the first view's tag is checked, and no layout here is built from several roots, so a
    // tagged first view still leads to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 154));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.LAYOUT_ID_BY_NAME.get(tag);
    // Unknown tags give 0 instead of failing when the null Integer would be unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the names of the binding variables, keyed by their integer ids 0 to 3.
   */
  public static class BrIds {
    private BrIds() {
    }

    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(4);
    static {
      BR_NAMES.put(0, StringDecoder.decodeString(new byte[]{}, 128));
      BR_NAMES.put(1, StringDecoder.decodeString(new byte[]{}, 52));
      BR_NAMES.put(2, StringDecoder.decodeString(new byte[]{}, 49));
      BR_NAMES.put(3, StringDecoder.decodeString(new byte[]{}, 212));
    }
  }

  /**
   * Maps a layout's tag name to its resource id, which is the reverse of what getDataBinder
   * checks.
   */
  public static class LayoutIds {
    private LayoutIds() {
    }

    public static final HashMap<String, Integer> LAYOUT_ID_BY_NAME = new HashMap<String, Integer>(2);
    static {
      LAYOUT_ID_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 138), R.layout.hfu);
      LAYOUT_ID_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 15), R.layout.d0u);
    }
  }
}
