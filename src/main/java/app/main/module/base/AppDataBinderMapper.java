/*
 * Answers data binding lookups for this module: layout id to binding, tag to layout id, and BR id
 * to name. It also lists the library base-adapter mapper and the app.main.common mapper as
 * dependencies. No entries are put into viewTypeCounts, so its get yields 0, and both
 * getDataBinder overloads skip the tag check and return null.
 */
package app.main.module.base;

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

public class AppDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray viewTypeCounts = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.main.common.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only one registered.
    return BrIdLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View v,
      int layoutId) {
    final int localizedLayoutId = viewTypeCounts.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry its binding tag
      final Object tag = v.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 216));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    final int localizedLayoutId = viewTypeCounts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 19));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from layoutIds both give 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

    private LayoutIdLookup() {}
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brNames = new SparseArray<>(1);
    static {
      brNames.put(0, StringDecoder.decodeString(new byte[]{}, 59));
    }

    private BrIdLookup() {}
  }
}
