/*
 * Provides a data binding mapper that owns no layouts and instead lists twelve mappers for the
 * binding framework to consult, one of them a new instance of this same class. It maps four BR ids
 * to decoded names and answers every layout tag with 0. Its getDataBinder overloads return null
 * after a tag count check.
 */
package app.binding.mapper3;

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

public class DependencyBinderMapper extends DataBinderMapper {
  /**
   * The table is empty, so get returns the default 0 for every layout id, and neither
   * RuntimeException below can be thrown while it stays empty.
   */
  private static final SparseIntArray TAG_COUNTS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 equals the number of mappers added, and the list keeps their insertion
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binding2.AppDataBinderMapper());
    result.add(new app.binding.modules.shared.base.AppDataBinderMapper());
    result.add(new app.binding.modules.shared.common.AppDataBinderMapper());
    result.add(new app.binding.modules.shared.view.AppDataBinderMapper());
    result.add(new app.databinding.mapper3.DataBindingMapper());
    result.add(new app.feature.layout2.AppDataBinderMapper());
    result.add(new app.feature.databinding4.AppDataBinderMapper());
    result.add(new app.binding.mapper3.DependencyBinderMapper());
    result.add(new app.data.core.binding.AppDataBinderMapper());
    result.add(new app.data.core.base.AppDataBinderMapper());
    result.add(new app.data.core.route.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 3 have names, and any other id returns null from SparseArray.get.
    return BrIdMap.NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(TAG_COUNTS.get(layoutId) > 0 && view.getTag() == null)
    {
      throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 42));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check comes first so views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    if(TAG_COUNTS.get(layoutId) > 0 && views[0].getTag() == null)
    {
      throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 168));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags missing from LAYOUTS both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUTS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class BrIdMap {
    /**
     * The initial capacity of 4 fits the four entries put in the static block, so the array does
     * not need to grow.
     */
    public static final SparseArray<String> NAMES = new SparseArray<String>(4);
    static {
      NAMES.put(0, StringDecoder.decodeString(new byte[]{}, 132));
      NAMES.put(1, Base64Decryptor.decodeString(new byte[]{}, 21));
      NAMES.put(2, Base64Decryptor.decodeString(new byte[]{}, 39));
      NAMES.put(3, Base64Decryptor.decodeString(new byte[]{}, 73));
    }

    private BrIdMap() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUTS = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }
}
