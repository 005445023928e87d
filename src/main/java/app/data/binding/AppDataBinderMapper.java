/*
 * Resolves data-binding objects for six layouts and lists seven other mappers as dependencies for
 * everything else. getLayoutId turns a root view's tag into a layout resource through
 * LayoutIdLookup. getDataBinder turns that resource into a local code through LAYOUT_CODES, then
 * checks the view's tag before building the matching binding class. convertBrIdToString reads
 * BrIdLookup. LAYOUT_CODES, LayoutIdLookup and the switch in getDataBinder must name the same
 * layouts, because a layout missing from LAYOUT_CODES makes getDataBinder return null.
 */
package app.data.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data.binding.layout.FifthLayoutBinding;
import app.data.binding.layout.FirstLayoutBinding;
import app.data.binding.layout.FourthLayoutBinding;
import app.data.binding.layout.SecondLayoutBinding;
import app.data.binding.layout.SixthLayoutBinding;
import app.data.binding.layout.ThirdLayoutBinding;
import app.databinding.layout2.LayoutBinderMapper;
import app.module.base.BaseBinderMapper;
import app.module.view.ViewBinderMapper;
import app.route.util.WeatherDataBinderMapper;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class AppDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_1 = 1;
    private static final int LAYOUT_2 = 2;
    private static final int LAYOUT_3 = 3;
    private static final int LAYOUT_4 = 4;
    private static final int LAYOUT_5 = 5;
    private static final int LAYOUT_6 = 6;

    /**
     * Keys are layout resource IDs and values are the local codes 1 to 6 used by the switch in
     * getDataBinder; SparseIntArray.get yields 0 for an absent key, which is why the codes start
     * at 1.
     */
    private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(6);

    // Maps each layout resource to its local binding code.
    static {
        LAYOUT_CODES.put(R.layout.b_i, 1);
        LAYOUT_CODES.put(R.layout.kkr, 2);
        LAYOUT_CODES.put(R.layout.lze, 3);
        LAYOUT_CODES.put(R.layout.xt0, 4);
        LAYOUT_CODES.put(R.layout.zxj, 5);
        LAYOUT_CODES.put(R.layout.qod, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Seven mappers are returned in a fixed order, covering layouts and BR ids defined outside
        // this class; the initial capacity matches that count.
        ArrayList<DataBinderMapper> deps = new ArrayList<>(7);
        deps.add(new DataBinderMapperImpl());
        deps.add(new BaseBinderMapper());
        deps.add(new app.module.shared.AppDataBinderMapper());
        deps.add(new ViewBinderMapper());
        deps.add(new LayoutBinderMapper());
        deps.add(new app.databinding4.AppDataBinderMapper());
        deps.add(new WeatherDataBinderMapper());
        return deps;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 3 are filled by BrIdLookup, and SparseArray.get returns null for any other id.
        return BrIdLookup.BR_IDS.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View v, int layoutId) {
        // Example: a layoutId of R.layout.lze gives code 3, while a layout not registered here
        // gives 0 and the method returns null, leaving it to the other mappers.
        int resId = LAYOUT_CODES.get(layoutId);
        if (resId <= 0) {
            return null;
        }
        // The tag on the root view identifies which layout variant was inflated, and without one
        // the view cannot be checked, so a missing tag is an error rather than a null result.
        Object tag = v.getTag();
        if (tag == null) {
            throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 132));
        }
        switch (resId) {
            case 1: {
                // Each case compares the tag with the string expected for its layout; a mismatch
                // throws IllegalArgumentException with the actual tag in its message, so a view
                // from a different layout variant never gets this binding.
                if (!StringDecoder.decodeString(new byte[]{}, 250).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.formatTag(new byte[]{}, 206, sb, tag));
                }
                return new FirstLayoutBinding(bindingComponent, v);
            }
            case 2: {
                if (!StringDecoder.decodeString(new byte[]{}, 133).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.formatTag(new byte[]{}, 70, sb, tag));
                }
                return new SecondLayoutBinding(bindingComponent, v);
            }
            case 3: {
                if (!Base64Decryptor.decodeString(new byte[]{}, 12).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.formatTagMessage(new byte[]{}, 119, sb, tag));
                }
                return new ThirdLayoutBinding(bindingComponent, v);
            }
            case 4: {
                if (!StringDecoder.decodeString(new byte[]{}, 13).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.formatTagMessage(new byte[]{}, 24, sb, tag));
                }
                return new FourthLayoutBinding(bindingComponent, v);
            }
            case 5: {
                if (!Base64Decryptor.decodeString(new byte[]{}, 211).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.formatTag(new byte[]{}, 73, sb, tag));
                }
                return new FifthLayoutBinding(bindingComponent, v);
            }
            case 6: {
                if (!StringDecoder.decodeString(new byte[]{}, 89).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.formatTagMessage(new byte[]{}, 154, sb, tag));
                }
                return new SixthLayoutBinding(bindingComponent, v);
            }
            // Reached only if LAYOUT_CODES holds a code with no case here.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] v, int layoutId) {
        // For a null or empty array, an unknown layout, or a tagged first view, the method returns
        // null; it throws only when the layout is known and the first view has no tag.
        if (v != null && v.length != 0) {
            int resId = LAYOUT_CODES.get(layoutId);
            if (resId <= 0) {
                return null;
            }
            if (v[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 197));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for a null or unknown tag; otherwise it returns the resource ID, which
        // getDataBinder then maps to a local code.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class BrIdLookup {
        private BrIdLookup() {
        }

        /**
         * Holds four entries keyed 0 to 3 and is filled once, when the class is first used.
         */
        public static final SparseArray<String> BR_IDS = new SparseArray<>(4);

        static {
            BR_IDS.put(0, Base64Decryptor.decodeString(new byte[]{}, 62));
            BR_IDS.put(1, StringDecoder.decodeString(new byte[]{}, 170));
            BR_IDS.put(2, Base64Decryptor.decodeString(new byte[]{}, 45));
            BR_IDS.put(3, StringDecoder.decodeString(new byte[]{}, 217));
        }
    }

    public static class LayoutIdLookup {
        private LayoutIdLookup() {
        }

        /**
         * Maps root view tag strings to the same six layout resources that LAYOUT_CODES registers,
         * so every ID returned by getLayoutId is one that getDataBinder recognises.
         */
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(6);

        static {
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 184), R.layout.b_i);
            LAYOUT_IDS.put(Base64Decryptor.decodeString(new byte[]{}, 16), R.layout.kkr);
            LAYOUT_IDS.put(Base64Decryptor.decodeString(new byte[]{}, 89), R.layout.lze);
            LAYOUT_IDS.put(Base64Decryptor.decodeString(new byte[]{}, 87), R.layout.xt0);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 156), R.layout.zxj);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 103), R.layout.qod);
        }
    }
}
