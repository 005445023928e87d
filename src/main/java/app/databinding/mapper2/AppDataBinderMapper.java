/*
 * Aggregating data-binding mapper that names twelve mappers from other modules as its dependencies
 * and maps no layouts itself. Its own lookups read three static tables: a set of layout ids that
 * require tagged views, names for binding ids 0 to 3, and a tag-to-layout-id map. Both
 * getDataBinder overloads only check tags and then return null, and getLayoutId returns 0 for any
 * tag not in the map.
 */
package app.databinding.mapper2;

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

import app.ads.AdPlugin;
import app.data.binding.DataModuleBinderMapper;
import app.databinding.layout2.LayoutBinderMapper;
import app.databinding.mapper3.DataBindingMapper;
import app.databinding4.ToolkitDataBinderMapper;
import app.library.binding.base.BaseBinderMapper;
import app.library.binding.view.ViewBinderMapper;
import app.route.binding.RouteDataBinderMapper;
import app.route.model.ModelObserver;
import app.route.util.WeatherDataBinderMapper;
import app.ui.binding2.BindingMapper;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Empty with capacity 0, so get returns 0 for every layout id and the tag checks below do not
   * throw while it stays empty.
   */
  public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the twelve mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new DataBinderMapperImpl());
    result.add(new BindingMapper());
    result.add(new BaseBinderMapper());
    result.add(new DataModuleBinderMapper());
    result.add(new ViewBinderMapper());
    result.add(new DataBindingMapper());
    result.add(new LayoutBinderMapper());
    result.add(new AdPlugin());
    result.add(new ToolkitDataBinderMapper());
    result.add(new ModelObserver());
    result.add(new RouteDataBinderMapper());
    result.add(new WeatherDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // SparseArray.get returns null for ids other than 0 to 3, so unknown ids give null rather than
    // a name.
    return BrIdNames.names.get(brId);
  }

  // This module maps no layouts itself; only the tag check is performed.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Throws only for a layout listed with a positive value whose view has no tag; in every other
    // case null means this mapper builds no binding for the view.
    if (tagRequiredLayouts.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The guard skips null or empty arrays, and only the first view's tag is checked.
    if (views != null && views.length != 0 && tagRequiredLayouts.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup; 0 is also the result for any tag not in the map.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps binding ids to property names; id 0 is "_all", which stands for every property of the
   * binding.
   */
  public static class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<>(4);

    static {
      names.put(0, "_all");
      names.put(1, "item");
      names.put(2, "titleText");
      names.put(3, "vm");
    }
  }

  public static class LayoutIdMap {
    /**
     * Created empty, so getLayoutId returns 0 for every tag unless entries are added elsewhere.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
