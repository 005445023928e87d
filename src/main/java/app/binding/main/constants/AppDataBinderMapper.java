/*
 * Maps Android layout resource ids and layout tag strings to generated data-binding classes for
 * the data binding library. The static SparseIntArray turns a layout id into a small index, and
 * getDataBinder switches on that index to build the matching binding after checking the root
 * view's tag. The two nested lookup holders turn tag strings into layout ids and BR ids into
 * names. collectDependencies hands layouts this mapper does not know to two other mappers. All
 * tables are filled once in static initializers and only read afterwards.
 */
package app.binding.main.constants;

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

import app.binding.main.constants.layout.AdLoader;
import app.binding.layout.LayoutBinding1;
import app.binding.constants.LayoutBinding10;
import app.binding.constants.LayoutBinding11;
import app.binding.constants.LayoutBinding12;
import app.binding.constants.LayoutBinding13;
import app.binding.constants.LayoutBinding14;
import app.binding.constants.LayoutBinding15;
import app.binding.constants.LayoutBinding16;
import app.binding.constants.LayoutBinding17;
import app.binding.constants.LayoutBinding18;
import app.binding.layout.LayoutBinding2;
import app.binding.constants.LayoutBinding3;
import app.binding.constants.LayoutBinding5;
import app.binding.constants.LayoutBinding6;
import app.binding.constants.LayoutBinding7;
import app.binding.constants.LayoutBinding8;
import app.binding.constants.LayoutBinding9;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

/**
 * Entry point the data binding framework queries to get a ViewDataBinding for a layout id, or a
 * layout id for a tag string.
 */
public class AppDataBinderMapper extends DataBinderMapper
{
    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean "layout not handled here"; each index must match exactly one case label in
     * getDataBinder.
     */
    private static final int LAYOUT_INDEX_1 = 1;
    private static final int LAYOUT_INDEX_2 = 2;
    private static final int LAYOUT_INDEX_3 = 3;
    private static final int LAYOUT_INDEX_4 = 4;
    private static final int LAYOUT_INDEX_5 = 5;
    private static final int LAYOUT_INDEX_6 = 6;
    private static final int LAYOUT_INDEX_7 = 7;
    private static final int LAYOUT_INDEX_8 = 8;
    private static final int LAYOUT_INDEX_9 = 9;
    private static final int LAYOUT_INDEX_10 = 10;
    private static final int LAYOUT_INDEX_11 = 11;
    private static final int LAYOUT_INDEX_12 = 12;
    private static final int LAYOUT_INDEX_13 = 13;
    private static final int LAYOUT_INDEX_14 = 14;
    private static final int LAYOUT_INDEX_15 = 15;
    private static final int LAYOUT_INDEX_16 = 16;
    private static final int LAYOUT_INDEX_17 = 17;
    private static final int LAYOUT_INDEX_18 = 18;
    // Maps layout resource ids to the binding index used in getDataBinder
    private static final SparseIntArray LAYOUT_INDEXES_BY_ID = new SparseIntArray(18);
    /**
     * Runs once at class load, so the table is complete before any getDataBinder call reads it;
     * adding a layout needs a new entry here, a new index constant and a new switch case.
     */
    static
    {
        LAYOUT_INDEXES_BY_ID.put(R.layout.cyh, LAYOUT_INDEX_1);
        LAYOUT_INDEXES_BY_ID.put(R.layout.l53, LAYOUT_INDEX_2);
        LAYOUT_INDEXES_BY_ID.put(R.layout.qz8, LAYOUT_INDEX_3);
        LAYOUT_INDEXES_BY_ID.put(R.layout.n13, LAYOUT_INDEX_4);
        LAYOUT_INDEXES_BY_ID.put(R.layout.ap8, LAYOUT_INDEX_5);
        LAYOUT_INDEXES_BY_ID.put(R.layout.hk_, LAYOUT_INDEX_6);
        LAYOUT_INDEXES_BY_ID.put(R.layout.oky, LAYOUT_INDEX_7);
        LAYOUT_INDEXES_BY_ID.put(R.layout.ghl, LAYOUT_INDEX_8);
        LAYOUT_INDEXES_BY_ID.put(R.layout.vi_, LAYOUT_INDEX_9);
        LAYOUT_INDEXES_BY_ID.put(R.layout.uub, LAYOUT_INDEX_10);
        LAYOUT_INDEXES_BY_ID.put(R.layout.c47, LAYOUT_INDEX_11);
        LAYOUT_INDEXES_BY_ID.put(R.layout.ior, LAYOUT_INDEX_12);
        LAYOUT_INDEXES_BY_ID.put(R.layout.bom, LAYOUT_INDEX_13);
        LAYOUT_INDEXES_BY_ID.put(R.layout.roa, LAYOUT_INDEX_14);
        LAYOUT_INDEXES_BY_ID.put(R.layout.ua2, LAYOUT_INDEX_15);
        LAYOUT_INDEXES_BY_ID.put(R.layout.zfp, LAYOUT_INDEX_16);
        LAYOUT_INDEXES_BY_ID.put(R.layout.rb4, LAYOUT_INDEX_17);
        LAYOUT_INDEXES_BY_ID.put(R.layout.puc, LAYOUT_INDEX_18);
    }
    /**
     * Returns two further mappers, the library's base-adapter mapper and a module mapper; the
     * framework can consult them for layout ids that this class's getDataBinder answers with null.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.module.ModuleDataBinderMapper());
        return result;
    }

    /**
     * Builds the binding for a single-root layout: layout id to index, index to case, then the
     * root view's tag is checked before the binding class is constructed with the same component
     * and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
    {
        // An unregistered layout id yields 0, so the whole block is skipped and the method falls
        // through to return null; for example R.layout.qz8 yields 3 and reaches the third case.
        int localizedLayoutId = LAYOUT_INDEXES_BY_ID.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to an expected tag string, so this fails
            // with a RuntimeException before any case is tried.
            if(tag == null) {
                String message = Base64Decryptor.decodeString(new byte[]{}, 233);
                throw new RuntimeException(message);
            }
            // Each case follows the same shape: decode the expected tag, compare it to the view's
            // tag with equals, throw IllegalArgumentException on mismatch, otherwise return a new
            // binding.
            switch(localizedLayoutId) {
                case  LAYOUT_INDEX_1: {
                // equals is called on the decoded String with the tag as argument, so a tag of any
                // other type, such as an Integer, never matches and takes the throwing branch.
                if (!StringDecoder.decodeString(new byte[]{}, 193).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    // The error text is built from a decoded string plus the actual tag value
                    // appended through the given builder, so the exception reports which tag was
                    // found.
                    String message = StringBuilderHelper.joinDecoded(new byte[]{}, 192, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding1(component, view);
            }
                case  LAYOUT_INDEX_2: {
                if (!Base64Decryptor.decodeString(new byte[]{}, 133).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.joinDecoded(new byte[]{}, 20, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding2(component, view);
            }
                case  LAYOUT_INDEX_3: {
                if (!Base64Decryptor.decodeString(new byte[]{}, 78).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.concatDecoded(new byte[]{}, 2, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding3(component, view);
            }
                case  LAYOUT_INDEX_4: {
                if (!Base64Decryptor.decodeString(new byte[]{}, 119).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.concatDecoded(new byte[]{}, 207, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding8(component, view);
            }
                case  LAYOUT_INDEX_5: {
                if (!StringDecoder.decodeString(new byte[]{}, 44).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.joinDecoded(new byte[]{}, 50, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding5(component, view);
            }
                case  LAYOUT_INDEX_6: {
                if (!StringDecoder.decodeString(new byte[]{}, 63).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.joinDecoded(new byte[]{}, 52, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding6(component, view);
            }
                case  LAYOUT_INDEX_7: {
                if (!StringDecoder.decodeString(new byte[]{}, 168).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.joinDecoded(new byte[]{}, 38, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding7(component, view);
            }
                case  LAYOUT_INDEX_8: {
                if (!StringDecoder.decodeString(new byte[]{}, 174).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.concatDecoded(new byte[]{}, 38, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new AdLoader(component, view);
            }
                case  LAYOUT_INDEX_9: {
                if (!StringDecoder.decodeString(new byte[]{}, 246).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.concatDecoded(new byte[]{}, 164, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding9(component, view);
            }
                case  LAYOUT_INDEX_10: {
                if (!StringDecoder.decodeString(new byte[]{}, 155).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.concatDecoded(new byte[]{}, 134, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding10(component, view);
            }
                case  LAYOUT_INDEX_11: {
                if (!Base64Decryptor.decodeString(new byte[]{}, 118).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.concatDecoded(new byte[]{}, 17, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding11(component, view);
            }
                case  LAYOUT_INDEX_12: {
                if (!StringDecoder.decodeString(new byte[]{}, 41).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.concatDecoded(new byte[]{}, 235, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding12(component, view);
            }
                case  LAYOUT_INDEX_13: {
                if (!Base64Decryptor.decodeString(new byte[]{}, 152).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.joinDecoded(new byte[]{}, 11, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding13(component, view);
            }
                case  LAYOUT_INDEX_14: {
                if (!Base64Decryptor.decodeString(new byte[]{}, 5).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.joinDecoded(new byte[]{}, 102, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding14(component, view);
            }
                case  LAYOUT_INDEX_15: {
                if (!Base64Decryptor.decodeString(new byte[]{}, 9).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.joinDecoded(new byte[]{}, 170, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding15(component, view);
            }
                case  LAYOUT_INDEX_16: {
                if (!StringDecoder.decodeString(new byte[]{}, 108).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.joinDecoded(new byte[]{}, 46, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding16(component, view);
            }
                case  LAYOUT_INDEX_17: {
                if (!StringDecoder.decodeString(new byte[]{}, 87).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.concatDecoded(new byte[]{}, 5, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding17(component, view);
            }
                case  LAYOUT_INDEX_18: {
                if (!StringDecoder.decodeString(new byte[]{}, 179).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = StringBuilderHelper.concatDecoded(new byte[]{}, 7, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new LayoutBinding18(component, view);
            }
            }
            }
        // Reached only when the layout id is not in LAYOUT_INDEXES_BY_ID, because every case above
        // either returns or throws; null tells the caller to try the dependent mappers.
        return null;
        }

    /**
     * Overload for layouts whose binding spans several root views; it returns null on every path
     * that does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below is never read out
        // of range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_INDEXES_BY_ID.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only when the layout id is registered; a
            // null tag there throws, any other tag leads to null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                String message = StringDecoder.decodeString(new byte[]{}, 185);
                throw new RuntimeException(message);
            }
        }
        return null;
    }

    /**
     * Resolves a tag string to a layout resource id; both a null tag and an unknown tag give 0,
     * which the framework treats as "no layout".
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map holds boxed Integers and get returns null for an unknown key, so the null check
        // must come before unboxing to avoid a NullPointerException.
        Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_NAME.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    /**
     * Turns a BR id back into its name; any id not stored in BR_KEYS yields null instead of
     * throwing.
     */
    @Override
    public String convertBrIdToString(int localId)
    {
        String tmpVal = BrIdLookup.BR_KEYS.get(localId);
        return tmpVal;
    }
    /**
     * Holder class whose static initializer runs on first access, so the tag strings are decoded
     * the first time getLayoutId reads the map rather than when the outer class loads.
     */
    public static class LayoutIdLookup
    {
        /**
         * Private constructor; the class only carries the static map.
         */
        private LayoutIdLookup(){}
        public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME;
        static
        {
            // Each put decodes its key from the decoder calls; if two keys decoded to the same
            // string, the later put would overwrite the earlier layout id, so each key must be
            // unique for all 18 layouts to resolve.
            LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(18);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 17), R.layout.cyh);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 59), R.layout.l53);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 184), R.layout.qz8);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 224), R.layout.n13);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 103), R.layout.ap8);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 123), R.layout.hk_);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 3), R.layout.oky);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 214), R.layout.ghl);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 151), R.layout.vi_);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 127), R.layout.uub);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 205), R.layout.c47);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 123), R.layout.ior);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 157), R.layout.bom);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 218), R.layout.roa);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[]{}, 242), R.layout.ua2);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 34), R.layout.zfp);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 81), R.layout.rb4);
            LAYOUT_IDS_BY_NAME.put(Base64Decryptor.decodeString(new byte[]{}, 217), R.layout.puc);
        }
    }
    /**
     * Holder for the reverse BR table, loaded lazily on its first use in convertBrIdToString in
     * the same way as LayoutIdLookup.
     */
    public static class BrIdLookup
    {
        private BrIdLookup(){}
        public static final SparseArray<String> BR_KEYS;
        static
        {
            BR_KEYS = new SparseArray<String>(1);
            // Only id 0 is registered, so convertBrIdToString(0) returns this decoded name and
            // every other id returns null.
            BR_KEYS.put(0, Base64Decryptor.decodeString(new byte[]{}, 178));
        }
    }
}
