/*
 * Maps layout resource ids to generated binding classes for this module and lists the other
 * modules' mappers that the data binding runtime also consults. getDataBinder turns a layout id
 * into a local index through layoutCodes, checks the root view's tag, and builds a
 * ForecastBindingImpl. getLayoutId and convertBrIdToString resolve names through two nested static
 * tables, each filled once when its nested class is first loaded.
 */
package app.databinding.mapper4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.mapper4.forecast.ForecastBindingImpl;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeatherDataBinderMapper extends DataBinderMapper {
    private static final int layoutCount = 1;

    /**
     * Maps a layout resource id to a local case number starting at 1; SparseIntArray.get returns 0
     * for an absent key, and getDataBinder reads 0 as a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(layoutCount);

    static {
        layoutCodes.put(R.layout.r7t, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 14 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.core.base.CoreBinderMapper());
        result.add(new app.core.ui.CoreUiBinderMapper());
        result.add(new app.common.binding.CommonBinderMapper());
        result.add(new app.widget.view.binding.base.BaseBinderMapper());
        result.add(new app.widget.view.binding.extra.ExtraBinderMapper());
        result.add(new app.widget.view.binding.view.ViewBinderMapper());
        result.add(new app.library.binding.mapper.LibraryBinderMapper());
        result.add(new app.databinding.module.ModuleBinderMapper());
        result.add(new app.databinding.feature.binding.FeatureBinderMapper());
        result.add(new app.databinding.page.PageBinderMapper());
        result.add(new app.databinding.panel.PanelBinderMapper());
        result.add(new app.addon.ui.binding.AddonUiBinderMapper());
        result.add(new app.addon.ui.content.ContentBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        // A missing layout skips every check and falls through to return null, so a caller can try
        // another mapper.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // An inflated root without a tag cannot be matched to a layout variant, so this throws
            // rather than guessing.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 16));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Case 1 accepts exactly one tag value; any other tag throws
                    // IllegalArgumentException whose message is a decoded prefix with the tag
                    // appended.
                    if(StringDecoder.decodeString(new byte[]{}, 51).equals(tag)) {
                        return new ForecastBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[]{}, 240, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        // For a known layout this only checks that the first view has a tag; every path that does
        // not throw returns null.
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 147));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both yield 0, the same value layoutCodes returns for an unknown
        // layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside the six stored keys 0 to 5.
        String tmpVal = BrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    public static class BrIdNames {
        /**
         * Keys 0 to 5 are the local variable ids; each value is decoded once, when the class
         * initializes.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

        static {
            brIdNames.put(0, Base64Decryptor.decodeString(new byte[]{}, 9));
            brIdNames.put(1, Base64Decryptor.decodeString(new byte[]{}, 138));
            brIdNames.put(2, StringDecoder.decodeString(new byte[]{}, 188));
            brIdNames.put(3, Base64Decryptor.decodeString(new byte[]{}, 94));
            brIdNames.put(4, StringDecoder.decodeString(new byte[]{}, 21));
            brIdNames.put(5, Base64Decryptor.decodeString(new byte[]{}, 210));
        }

        private BrIdNames() {}
    }

    public static class LayoutIdLookup {
        /**
         * Holds the single tag-to-layout pair, the inverse direction of layoutCodes.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

        static {
            layoutIds.put(Base64Decryptor.decodeString(new byte[]{}, 80), R.layout.r7t);
        }

        private LayoutIdLookup() {}
    }
}
