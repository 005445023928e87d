/*
 * Acts as a data binding mapper with no layouts of its own. It lists twelve other mappers for the
 * framework to consult, and its getDataBinder overloads return null so that lookup falls through
 * to them. convertBrIdToString reads a six-entry name table filled once in BrNames' static block,
 * and getLayoutId reads LayoutIds, which starts empty.
 */
package app.binding.module.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.ads.listener.ActionType;
import app.strings.codec.base64.Base64Decryptor;

import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Never filled in this class, so get yields 0 for every layout id and the tag checks below stay
   * false.
   */
  private static final SparseIntArray brIds =
      new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 matches the twelve mappers added, and each call creates fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binder.WeatherBinderMapper());
    result.add(new app.ui.binding2.BindingMapper());
    result.add(new app.binding3.mapper.layout.base.BaseBinderMapper());
    result.add(new app.binding3.mapper.layout.data.AppDataBinderMapper());
    result.add(new app.binding3.mapper.layout.view.ViewBinderMapper());
    result.add(new ActionType());
    result.add(new app.binding.databinding4.AppDataBinderMapper());
    result.add(new app.binding.common.AppDataBinderMapper());
    result.add(new app.databinding.generated2.LayoutDataBinderMapper());
    result.add(new app.data.binding.model.ModelObserver());
    result.add(new app.data.binding.route.WeatherDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Because brIds has no entries, this throw is not reached, and the method returns null to mean
    // that this mapper has no binding for the layout.
    if(brIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 97));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning null for a null or empty array keeps views[0] below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    if(brIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 49));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // An absent tag gives a null Integer, which is turned into 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 resolve to decoded names, and any other id returns SparseArray's null.
    return BrNames.brNames.get(localId);
  }

  public static class BrNames {
    /**
     * Six slots for the six puts in the static initializer, which runs before the first read.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(6);

    static {
      brNames.put(0, Base64Decryptor.decodeString(new byte[]{}, 19));
      brNames.put(1, StringDecoder.decodeString(new byte[]{}, 159));
      brNames.put(2, StringDecoder.decodeString(new byte[]{}, 40));
      brNames.put(3, Base64Decryptor.decodeString(new byte[]{}, 98));
      brNames.put(4, StringDecoder.decodeString(new byte[]{}, 78));
      brNames.put(5, StringDecoder.decodeString(new byte[]{}, 7));
    }

    private BrNames() {}
  }

  public static class LayoutIds {
    /**
     * Empty at creation and looked up only by tag in getLayoutId.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }
}
