/*
 * Supplies Android data binding with a mapper that owns no layouts of its own: it lists three
 * other mappers as dependencies and answers every lookup from empty or one-entry static tables.
 * The binding-id table holds only id 0, the layout-name map and the tag-required table are both
 * empty, and both getDataBinder overloads return null. As a result, getLayoutId returns 0 for
 * every name.
 */
package app.lib.core.base.network;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.core.base.shared.ViewBinderMapper;
import app.strings.codec.base64.Base64Decryptor;

import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据绑定映射器
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * 收集依赖的DataBinderMapper列表
     * @return 依赖的DataBinderMapper列表
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The three mappers are listed in a fixed order and returned in a new list on each call;
        // the capacity of 3 matches the number of entries.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ViewBinderMapper());
        result.add(new app.module.databinding.AppDataBinderMapper());
        return result;
    }

    public static class BrIds {
        /**
         * Only key 0 is filled, so convertBrIdToString returns null for any other id.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);
        static {
            brIdNames.put(0, Base64Decryptor.decodeString(new byte[] {  }, 82));
        }

        private BrIds() {}
    }

    public static class LayoutIds {
        /**
         * The map is created empty and never filled here, so every lookup through it misses.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);

        private LayoutIds() {}
    }

    /**
     * SparseIntArray.get returns 0 for a missing key, so the tag check in getDataBinder fires only
     * for layouts mapped to a positive value.
     */
    private final static SparseIntArray viewTagRequired = new SparseIntArray(0);

    /**
     * 根据BR ID获取字符串名称
     * @param brId BR ID
     * @return 对应的字符串名称，如果不存在则返回null
     */
    @Override
    public String convertBrIdToString(int brId) {
        return BrIds.brIdNames.get(brId);
    }

    /**
     * 获取数据绑定器
     * @param bindingComponent 数据绑定组件
     * @param view 视图
     * @param layoutId 布局ID
     * @return 数据绑定器
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (viewTagRequired.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decodeString(new byte[] {  }, 223));
        }
        // Returning null means this mapper produces no binding for the layout.
        return null;
    }

    /**
     * 获取数据绑定器
     * @param bindingComponent 数据绑定组件
     * @param views 视图数组
     * @param layoutId 布局ID
     * @return 数据绑定器
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns before reading views[0], so an empty or null array can't cause an index or null
        // error.
        if (views == null || views.length == 0) {
            return null;
        }
        if (viewTagRequired.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decodeString(new byte[] {  }, 203));
        }
        return null;
    }

    /**
     * 根据布局名称获取布局ID
     * @param layoutName 布局名称
     * @return 对应的布局ID，如果不存在则返回0
     */
    @Override
    public int getLayoutId(String layoutName) {
        // Returns early for a null name, which HashMap would otherwise accept as a lookup key.
        if (layoutName == null) {
            return 0;
        }
        Integer layoutId = LayoutIds.layoutIdMap.get(layoutName);
        // The null check comes before unboxing; a missing name gives 0 instead of a
        // NullPointerException.
        return layoutId != null ? layoutId : 0;
    }
}
