/*
 * Binder mapper that registers no layouts of its own and mainly supplies six dependency mappers
 * and one binding variable name. getDataBinder and getLayoutId follow the same
 * lookup-then-tag-check pattern as the other mappers. With the tables empty, they return null and
 * 0.
 */
package app.main.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.core.AdPlugin;
import com.qds.h.StringDecoder;

/**
 * 控件绑定映射器Binder
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * The array is empty and private, and nothing puts into it, so get returns 0 for every layout
     * ID and neither getDataBinder overload ever throws or builds a binding.
     */
    private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list is built on each call, sized for the six mappers added.
        List<DataBinderMapper> mappers = new ArrayList(6);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new app.ui.base.UiBaseBinderMapper());
        mappers.add(new app.framework.mvvm.base.core.BaseBinderMapper());
        mappers.add(new app.framework.mvvm.base.list.MvvmListBinderMapper());
        mappers.add(new app.framework.mvvm.base.view.ViewBinderMapper());
        mappers.add(new AdPlugin());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Only ID 0 has a name, and every other ID yields null.
        return BrIdMap.brIds.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent from, View view, int layoutId) {
        if (tagRequiredLayouts.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 51));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent from, View[] views, int layoutId) {
        if (views == null || views.length == 0 || tagRequiredLayouts.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 217));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // layoutIds starts empty, so any tag returns 0 unless an entry has been put into the
        // public map.
        Integer COSWrapper = LayoutIdMap.layoutIds.get(tag);
        return COSWrapper == null ? 0 : COSWrapper.intValue();
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIds = new SparseArray(1);

        static {
            brIds.put(0, StringDecoder.decodeString(new byte[]{}, 151));
        }

        private BrIdMap() {
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds;

        private LayoutIdMap() {
        }

        static {
            HashMap<String, Integer> tempMap = new HashMap(0);
            layoutIds = tempMap;
        }
    }
}
