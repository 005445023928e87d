/*
 * Supplies a data binding mapper that resolves no layouts itself. It hands the binding framework
 * five dependency mappers to consult, answers BR id lookups from a one-entry table, and reports
 * every layout tag as 0. Both getDataBinder overloads only run a tag count check before returning
 * null.
 */
package app.binding.layout2;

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

public class BinderMapper extends DataBinderMapper {
  /**
   * Holds no entries, and SparseIntArray.get yields 0 for a missing key, so the count checks below
   * are false for every layout id.
   */
  private static final SparseIntArray TAG_COUNTS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the five mappers added, and the list returns them in the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new app.databinding.layout2.DataBinderMapperImpl());
    result.add(new app.databinding.layout.AppDataBinderMapper());
    result.add(new app.databinding.extra.AppDataBinderMapper());
    result.add(new app.ui.binding2.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key put in NAMES.
    return BrIdMap.NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(TAG_COUNTS.get(layoutId) > 0 && view.getTag() == null)
    {
      throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 228));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard comes before the views[0] read below, so a null or empty array yields null
    // instead of failing.
    if(views == null || views.length == 0) {
      return null;
    }
    if(TAG_COUNTS.get(layoutId) > 0 && views[0].getTag() == null)
    {
      throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 187));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag absent from LAYOUTS returns 0, the same as a null tag.
    Integer tmpVal = LayoutIdMap.LAYOUTS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class BrIdMap {
    public static final SparseArray<String> NAMES = new SparseArray<String>(1);
    static {
      NAMES.put(0, StringDecoder.decodeString(new byte[]{}, 127));
    }

    private BrIdMap() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUTS = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }
}
