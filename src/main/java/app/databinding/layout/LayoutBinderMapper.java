/*
 * Creates data-binding objects for three layouts. `layoutIds` turns a layout resource id into a
 * small internal code. `getDataBinder` reads the root view's tag, checks it against the string
 * expected for that code, and builds the matching binding. Any id not in the table gives null.
 * `getLayoutId` works the other way, from a tag string through `InnerLayoutIdLookup` back to a
 * resource id. `convertBrIdToString` looks up a variable name by its binding id.
 */
package app.databinding.layout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import app.databinding.mapper.extra.SecondaryBinderMapper;
import app.databinding.layout.impl.FrameBindingImpl;
import app.databinding.layout.impl.HeaderBindingImpl;
import app.databinding.layout.impl.WebBindingImpl;
import app.databinding.mapper.AppBinderMapper;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import app.ui.binding2.BindingMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_FRAMEBINDINGLAYOUT = 1;
    private static final int LAYOUT_WEBBINDINGLAYOUT = 2;
    private static final int LAYOUT_HEADERBINDINGLAYOUT = 3;

    /**
     * SparseIntArray.get returns 0 for a missing key, so the codes start at 1 and 0 means the
     * layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.flh, LAYOUT_FRAMEBINDINGLAYOUT);
        layoutIds.put(R.layout.jbb, LAYOUT_WEBBINDINGLAYOUT);
        layoutIds.put(R.layout.io1, LAYOUT_HEADERBINDINGLAYOUT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added below, and they are returned in this
        // order.
        ArrayList<DataBinderMapper> MAPPERS = new ArrayList<DataBinderMapper>(4);
        MAPPERS.add(new DataBinderMapperImpl());
        MAPPERS.add(new AppBinderMapper());
        MAPPERS.add(new SecondaryBinderMapper());
        MAPPERS.add(new BindingMapper());
        return MAPPERS;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.jbb gives 2 and takes the web case, while an id not in the table
        // gives 0 and goes straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be checked against the expected string,
            // so this throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 218));
            } else {
                switch (localizedLayoutId) {
                    case LAYOUT_FRAMEBINDINGLAYOUT: {
                        // The tag must equal the expected string exactly; otherwise an
                        // IllegalArgumentException is thrown whose message is built with the
                        // actual tag.
                        if (!StringDecoder.decodeString(new byte[]{}, 2).equals(tag)) {
                            StringBuilder builder = new StringBuilder();
                            throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 151, builder, tag));
                        }
                        return new FrameBindingImpl(component, view);
                    }
                    case LAYOUT_WEBBINDINGLAYOUT: {
                        if (!StringDecoder.decodeString(new byte[]{}, 57).equals(tag)) {
                            StringBuilder builder = new StringBuilder();
                            throw new IllegalArgumentException(StringBuilderHelper.buildMessage(new byte[]{}, 231, builder, tag));
                        }
                        return new WebBindingImpl(component, view);
                    }
                    case LAYOUT_HEADERBINDINGLAYOUT: {
                        // This case decodes the expected tag with Base64Decryptor and builds its
                        // message with buildMessageAlt, unlike the two cases above.
                        if (!Base64Decryptor.decodeString(new byte[]{}, 71).equals(tag)) {
                            StringBuilder builder = new StringBuilder();
                            throw new IllegalArgumentException(StringBuilderHelper.buildMessageAlt(new byte[]{}, 124, builder, tag));
                        }
                        return new HeaderBindingImpl(component, view);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, so index 0 is never out of
        // bounds.
        if(views == null || views.length == 0){
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known id only the missing-tag case is acted on; when a tag is present, this method
        // still ends at null for every id.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 30));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is treated like an unknown one and gives 0.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unknown tag, and that null is turned into 0 rather than
        // unboxed.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for absent keys, so only id 0 yields a name.
        String localVal = InnerBrLookup.sKeys.get(localId);
        return localVal;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, Base64Decryptor.decodeString(new byte[]{}, 178));
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Each key here is the tag string for one layout, and the value is that layout's resource
         * id, the reverse of what getDataBinder checks.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put(Base64Decryptor.decodeString(new byte[]{}, 49), R.layout.flh);
            sKeys.put(Base64Decryptor.decodeString(new byte[]{}, 233), R.layout.jbb);
            sKeys.put(Base64Decryptor.decodeString(new byte[]{}, 204), R.layout.io1);
        }
    }
}
