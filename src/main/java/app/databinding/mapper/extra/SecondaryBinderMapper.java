/*
 * Data binding mapper with no layouts of its own: neither getDataBinder overload ever returns a
 * binding, and each checks for a root-view tag only when a child count is positive.
 * collectDependencies lists two more mappers for the runtime to consult. convertBrIdToString reads
 * a one-entry BR table, and getLayoutId reads a layout table that is empty.
 */
package app.databinding.mapper.extra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.strings.codec.base64.Base64Decryptor;

import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecondaryBinderMapper extends DataBinderMapper {
  /**
   * Never filled, so lookups give SparseIntArray's default of 0 and neither tag check throws.
   */
  public static final SparseIntArray CHILD_COUNTS = new SparseIntArray(0);
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ui.binding2.BindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.ID_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = CHILD_COUNTS.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // Thrown only when a positive count exists for the id and the view has no tag.
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 120));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below; when there is nothing to bind, the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = CHILD_COUNTS.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 139));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing tag gives a null Integer, which is turned into 0 instead of being unboxed.
    final Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class BrIdMap {
    public static final SparseArray<String> ID_NAMES = new SparseArray<String>(1);

    static {
      ID_NAMES.put(0, Base64Decryptor.decodeString(new byte[]{}, 244));
    }

  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(0);
  }
}
