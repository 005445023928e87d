/*
 * Connects data-binding layouts to their binding classes. LAYOUT_IDS turns a layout resource id
 * into a local type from 1 to 5. getDataBinder checks the root view's tag against that type's
 * expected tag string before building the matching binding. getLayoutId runs the other way, from a
 * tag string to a layout resource through InnerLayoutIdLookup. convertBrIdToString reads names
 * from BrIdMap.
 */
package app.databinding4;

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

import app.databinding4.binding.ActionItem;
import app.databinding4.binding.ActionType;
import app.databinding4.binding.AdReporter;
import app.databinding4.binding.AdViewCache;
import app.databinding4.binding.LaunchHost;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means a layout this mapper does not
     * own, and the local types start at 1.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

    private static final int LAYOUT_TYPE_1 = 1;

    private static final int LAYOUT_TYPE_2 = 2;

    private static final int LAYOUT_TYPE_3 = 3;

    private static final int LAYOUT_TYPE_4 = 4;

    private static final int LAYOUT_TYPE_5 = 5;

    static {
        // The literal 1 equals LAYOUT_TYPE_1, so the switch still reaches this layout.
        LAYOUT_IDS.put(R.layout.iwn, 1);
        LAYOUT_IDS.put(R.layout.wc7, LAYOUT_TYPE_2);
        LAYOUT_IDS.put(R.layout.hxt, LAYOUT_TYPE_3);
        LAYOUT_IDS.put(R.layout.shs, LAYOUT_TYPE_4);
        LAYOUT_IDS.put(R.layout.usu, LAYOUT_TYPE_5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so any other id yields null from SparseArray.get.
        String id = BrIdMap.BR_ID_NAMES.get(localId);
        return id;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layoutId maps to 0, skips the switch and ends in the null return below.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every handled layout needs a tag on its root view; without one a RuntimeException
            // with a decoded message is thrown before any type check.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 255));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_TYPE_1: {
                    // equals is called on the decoded string, so a tag of another type just fails
                    // the match; on mismatch the message is decoded text followed by the tag
                    // itself.
                    if(Base64Decryptor.decodeString(new byte[]{}, 183).equals(tag)) {
                        return new LaunchHost(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[]{}, 171, new StringBuilder(), tag));
                }
                case  LAYOUT_TYPE_2: {
                    if(Base64Decryptor.decodeString(new byte[]{}, 106).equals(tag)) {
                        return new ActionType(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.concatDecoded(new byte[]{}, 205, new StringBuilder(), tag));
                }
                case  LAYOUT_TYPE_3: {
                    if(Base64Decryptor.decodeString(new byte[]{}, 165).equals(tag)) {
                        return new AdViewCache(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[]{}, 195, new StringBuilder(), tag));
                }
                case  LAYOUT_TYPE_4: {
                    if(Base64Decryptor.decodeString(new byte[]{}, 211).equals(tag)) {
                        return new ActionItem(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[]{}, 250, new StringBuilder(), tag));
                }
                case  LAYOUT_TYPE_5: {
                    // This case decodes its expected tag with StringDecoder instead of
                    // Base64Decryptor; the check is otherwise the same.
                    if(StringDecoder.decodeString(new byte[]{}, 241).equals(tag)) {
                        return new AdReporter(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.concatDecoded(new byte[]{}, 63, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards the views[0] access below, so a null or empty array returns null.
        if(views == null || views.length == 0) {
            return null;
        }
            int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Only the first view's tag is checked, and only for known layouts; when it is present no
        // binding is built, so every input that does not throw returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 33));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives null, which becomes 0, the same not-found value the SparseIntArray
        // uses.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds one tag string for each of the five layouts in LAYOUT_IDS; Java fills the map when the
     * class is first used, here on the first getLayoutId call.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put(Base64Decryptor.decodeString(new byte[]{}, 100), R.layout.iwn);
            sKeys.put(Base64Decryptor.decodeString(new byte[]{}, 103), R.layout.wc7);
            sKeys.put(StringDecoder.decodeString(new byte[]{}, 192), R.layout.hxt);
            sKeys.put(Base64Decryptor.decodeString(new byte[]{}, 130), R.layout.shs);
            sKeys.put(StringDecoder.decodeString(new byte[]{}, 45), R.layout.usu);
        }

        private InnerLayoutIdLookup() {
        }
    }

    public static class BrIdMap {
        public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(1);

        static {
            // Maps binding variable id 0 to its decoded name; it is the only entry.
            BR_ID_NAMES.put(0, Base64Decryptor.decodeString(new byte[]{}, 117));
        }

        private BrIdMap() {
        }
    }
}
