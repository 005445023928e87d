/*
 * Acts as a data-binding mapper whose own tables are empty or nearly so. No layout tag maps to an
 * id, and no layout needs a tag, so both getDataBinder overloads return null after a tag check.
 * Real binding lookups come from the ten mappers that collectDependencies returns. Only BR ids 0
 * to 3 resolve to names, and those names are decoded once when the nested class loads.
 */
package app.databinding.mapper3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBindingMapper extends DataBinderMapper {
  /**
   * Created empty in the static block, so get returns the SparseIntArray default 0 for every
   * layoutId and neither tag check below can throw.
   */
  private final static SparseIntArray $requiredTagIds;

  public static class BrIdNames {
    /**
     * Filled with exactly four entries, keys 0 to 3, by the static block below; lookups for any
     * other key find nothing.
     */
    public final static SparseArray<String> names = new SparseArray<String>(4);

    static {
      // Each name is decoded once, during class initialization, by one of two decoder helpers.
      BrIdNames.names.put(
          0,
          com.qds.h.StringDecoder.decodeString(new byte[] {}, 9));
      BrIdNames.names.put(
          1,
          com.qds.h.StringDecoder.decodeString(new byte[] {}, 181));
      BrIdNames.names.put(
          2,
          app.strings.codec.base64.Base64Decryptor.decodeString(new byte[] {}, 189));
      BrIdNames.names.put(
          3,
          app.strings.codec.base64.Base64Decryptor.decodeString(new byte[] {}, 201));
    }

    private BrIdNames() {
    }
  }

  public static class LayoutIdMap {
    /**
     * Empty with capacity 0, so getLayoutId returns 0 for every tag.
     */
    public final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIdMap() {
    }
  }

  static {
    $requiredTagIds=new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity 10 matches the ten mappers added below; new instances are created on
    // every call.
    ArrayList<DataBinderMapper> $result = new ArrayList<DataBinderMapper>(10);
    $result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    $result.add(new app.ui.binding2.BindingMapper());
    $result.add(new app.basebinding.BaseBinderMapper());
    $result.add(new app.binding3.AppDataBinderMapper());
    $result.add(new app.viewbinder.ViewBinderMapper());
    $result.add(new app.databinding2.LayoutBinderMapper());
    $result.add(new app.binding.mapper2.AppDataBinderMapper());
    $result.add(new app.data.binding.ModelObserver());
    $result.add(new app.base.databinding.AppDataBinderMapper());
    $result.add(new app.route.util.ActionType());
    return $result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 to 3 yields null.
    String localizedName = BrIdNames.names.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    // A missing layoutId reads as 0, so the exception is raised only for a positive count on a
    // view whose tag is null.
    int $localFieldCount=$requiredTagIds.get(layoutId);
    if ($localFieldCount > 0
        && view.getTag() == null) throw new RuntimeException(
            com.qds.h.StringDecoder.decodeString(new byte[] {}, 150));

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                       int layoutId) {
    // Returning early on a null or empty array keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0)
      return null;
    int $localFieldCount=$requiredTagIds.get(layoutId);
    if ($localFieldCount > 0
        && views[0].getTag() == null)
      throw new RuntimeException(
          app.strings.codec.base64.Base64Decryptor.decodeString(new byte[] {}, 230));

    return null;
  }

  @Override
  public int getLayoutId(String localTag) {
    if (localTag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(localTag);
    // Unboxing a null Integer would throw NullPointerException, so an unknown tag maps to 0
    // instead.
    return tmpVal == null ? 0 : tmpVal;
  }
}
