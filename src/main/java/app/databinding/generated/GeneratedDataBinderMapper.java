/*
 * Supplies a data-binding mapper that has no layouts of its own. Both binder lookups only check
 * whether the layout needs a tagged view and then return null. Tag lookups read an empty map, and
 * the id-to-name lookup reads a map with one entry. Other layouts are left to the base-adapters
 * mapper that collectDependencies returns. The static tables are filled only in their
 * initializers, so no runtime setup order matters.
 */
package app.databinding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GeneratedDataBinderMapper extends DataBinderMapper {
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(0);
    }

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public GeneratedDataBinderMapper() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // SparseIntArray.get gives 0 for an absent key, and the table is empty, so this check passes
      // for every layoutId and the method reaches null.
      if (tagRequiredIds.get(layoutId) > 0) {
          if (view.getTag() == null) {
              throw new RuntimeException("view must have a tag");
          }
      }
      return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
      // A null or empty array returns null before view[0] is read, so indexing cannot fail here.
      if(view == null || view.length == 0){
        return null;
      }
      if (tagRequiredIds.get(layoutId) > 0) {
          if (view[0].getTag() == null) {
              throw new RuntimeException("view must have a tag");
          }
      }
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no layout, both for a null tag and for a tag missing from the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for any id other than 0, whose name is "_all".
        return BrIdMap.names.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A single dependency is returned, and the list is sized for exactly one entry.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    public static class BrIdMap {
        public static final SparseArray<String> names = new SparseArray<String>(1);
        static {
            names.put(0, "_all");
        }
    }
}
