/*
 * Acts as a data binding mapper that has no layouts of its own. It hands the framework twenty-six
 * other mappers through collectDependencies, and both getDataBinder overloads return null so that
 * lookup moves on to them. The only filled table is the variable-name lookup, built once in
 * FeatureBrNames' static block with fifteen decoded strings for ids 0 to 14 and read by
 * convertBrIdToString. Layout tags resolve through FeatureLayoutIds, which starts with no entries.
 */
package app.binding.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.strings.codec.base64.Base64Decryptor;

import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeatureBinderMapper extends DataBinderMapper {
  /**
   * Created empty and never filled in this class, so get returns SparseIntArray's default of 0 for
   * any layout id and neither getDataBinder tag check can throw.
   */
  private static final SparseIntArray brIds =
      new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 26 matches the twenty-six mappers added below. Each call builds new instances
    // rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binder.core.MapperAppDataBinderMapper());
    result.add(new app.binder.WeatherBinderMapper());
    result.add(new app.databinding.mapper.extra.SecondaryBinderMapper());
    result.add(new app.ui.binding2.BindingMapper());
    result.add(new app.binding3.mapper.layout.base.BaseBinderMapper());
    result.add(new app.binding3.mapper.layout.data.AppDataBinderMapper());
    result.add(new app.binding3.mapper.layout.view.ViewBinderMapper());
    result.add(new app.binding.layout2.LayoutBinderMapper());
    result.add(new app.binding.databinding4.AppDataBinderMapper());
    result.add(new app.binding.account.session.AdDislikeListener());
    result.add(new app.binding.common.AppDataBinderMapper());
    result.add(new app.binding.module.base.LayoutBinderMapper());
    result.add(new app.binding.mapper.ui.UiDataBinderMapper());
    result.add(new app.binding.events.LaunchHost());
    result.add(new app.binding.mapper4.WeatherDataBinderMapper());
    result.add(new app.databinding.generated2.LayoutDataBinderMapper());
    result.add(new app.binding.core.AppDataBinderMapper());
    result.add(new app.binding.mapper5.weather.WeatherDataBinderMapper());
    result.add(new app.binding.extra.ExtraBinderMapper());
    result.add(new app.binding.databinding3.data.AppDataBinderMapper());
    result.add(new app.binding.misc.MiscBinderMapper());
    result.add(new app.data.misc.ModuleBinderMapper());
    result.add(new app.data.binding.model.ModelObserver());
    result.add(new app.data.binding.base.AppDataBinderMapper());
    result.add(new app.data.binding.route.WeatherDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The exception is meant for a known layout whose root view has no tag. With brIds empty the
    // test is false, and null tells the caller that this mapper has no binding for the layout.
    if(brIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 195));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below, so a null or empty array returns null instead of raising
    // an index or null-pointer exception.
    if(views == null || views.length == 0) {
      return null;
    }
    if(brIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 223));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a null tag straight to 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = FeatureLayoutIds.layoutIds.get(tag);
    // Auto-unboxing a missing entry would throw NullPointerException, so an absent tag becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys that were never put. For example, an id of 15 gives
    // null here, while ids 0 to 14 give their decoded names.
    return FeatureBrNames.brNames.get(localId);
  }

  public static class FeatureBrNames {
    /**
     * Capacity 15 matches the fifteen puts in the static block, which runs once when the class is
     * initialised, before convertBrIdToString can read the array.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(15);

    static {
      brNames.put(0, StringDecoder.decodeString(new byte[]{}, 254));
      brNames.put(1, Base64Decryptor.decodeString(new byte[]{}, 221));
      brNames.put(2, Base64Decryptor.decodeString(new byte[]{}, 108));
      brNames.put(3, Base64Decryptor.decodeString(new byte[]{}, 11));
      brNames.put(4, Base64Decryptor.decodeString(new byte[]{}, 24));
      brNames.put(5, StringDecoder.decodeString(new byte[]{}, 227));
      brNames.put(6, StringDecoder.decodeString(new byte[]{}, 240));
      brNames.put(7, Base64Decryptor.decodeString(new byte[]{}, 157));
      brNames.put(8, Base64Decryptor.decodeString(new byte[]{}, 243));
      brNames.put(9, StringDecoder.decodeString(new byte[]{}, 211));
      brNames.put(10, StringDecoder.decodeString(new byte[]{}, 180));
      brNames.put(11, Base64Decryptor.decodeString(new byte[]{}, 26));
      brNames.put(12, Base64Decryptor.decodeString(new byte[]{}, 18));
      brNames.put(13, StringDecoder.decodeString(new byte[]{}, 119));
      brNames.put(14, StringDecoder.decodeString(new byte[]{}, 188));
    }

    private FeatureBrNames() {}
  }

  public static class FeatureLayoutIds {
    /**
     * Starts with capacity 0 and no entries. It is read only by getLayoutId, keyed by layout tag.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private FeatureLayoutIds() {}
  }
}
