/*
 * Data binding mapper for the weather module: it registers one layout (R.layout.jm3) and creates
 * WeatherItemBindingImpl for it. collectDependencies lists nine other mappers so that data binding
 * also searches their layouts. getDataBinder first maps the resource id to a local index through
 * layoutIds, then checks the view's tag against the expected tag string. The static tables
 * (layoutIds, BrIdStrings, LayoutIdMap) are filled once at class load and shared by all calls.
 */
package app.binding.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import app.binding.weather.databinding.WeatherItemBindingImpl;
import app.databinding.generated2.LayoutDataBinderMapper;
import app.databinding.mapper.AppBinderMapper;
import app.databinding4.AppDataBinderMapper;
import app.route.util.WeatherDataBinderMapper;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeatherBindingMapper extends DataBinderMapper {
    /**
     * Local index for R.layout.jm3; it must stay positive, because 0 is what layoutIds returns for
     * an unknown layout.
     */
    private static final int LAYOUT_JM3 = 1;

    public static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(1);
        layoutIds.put(R.layout.jm3, LAYOUT_JM3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 9 equals the number of mappers added; BindingMapper and AppDataBinderMapper are
        // fully qualified because two classes of each name are in use.
        ArrayList<DataBinderMapper> result = new ArrayList<>(9);
        result.add(new DataBinderMapperImpl());
        result.add(new AppBinderMapper());
        result.add(new app.databinding.mapper.extra.SecondaryBinderMapper());
        result.add(new app.binding.core2.BindingMapper());
        result.add(new app.ui.binding2.BindingMapper());
        result.add(new AppDataBinderMapper());
        result.add(new LayoutDataBinderMapper());
        result.add(new app.data.binding.AppDataBinderMapper());
        result.add(new WeatherDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdStrings.namesById.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero means the layout is not one of this module's, so the method returns null and
        // another mapper can handle it.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A generated binding layout carries its tag on the root view, so a missing tag means
            // the view was not inflated from a binding layout.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[] {}, 148));
            }
            switch(localizedLayoutId) {
                case LAYOUT_JM3 : {
                    // The tag must equal the decoded expected string exactly; equals is called on
                    // the decoded string, so a non-String tag simply fails the match.
                    if(Base64Decryptor.decodeString(new byte[] {}, 102).equals(tag)) {
                        return new WeatherItemBindingImpl(component, view);
                    }
                    // Any other tag for this layout is rejected, with the actual tag appended to
                    // the decoded message to aid diagnosis.
                    throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[] {}, 223,
                            new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Multi-root views are not supported for jm3, so even a tagged array falls through to
        // null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[] {}, 185));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // A null lookup result becomes 0, meaning the tag names no layout here.
        Integer tmpVal = LayoutIdMap.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class BrIdStrings {
        public static final SparseArray<String> namesById;

        static {
            // Six names for binding variable ids 0 through 5, as used by convertBrIdToString.
            namesById = new SparseArray<>(6);

            namesById.put(0, StringDecoder.decodeString(new byte[] {}, 227));
            namesById.put(1, Base64Decryptor.decodeString(new byte[] {}, 124));
            namesById.put(2, StringDecoder.decodeString(new byte[] {}, 192));
            namesById.put(3, StringDecoder.decodeString(new byte[] {}, 173));
            namesById.put(4, StringDecoder.decodeString(new byte[] {}, 102));
            namesById.put(5, StringDecoder.decodeString(new byte[] {}, 208));
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> idsByName;

        static {
            idsByName = new HashMap<>(1);

            // The single entry maps the decoded layout tag back to R.layout.jm3 for getLayoutId.
            idsByName.put(StringDecoder.decodeString(new byte[] {}, 19), R.layout.jm3);
        }
    }
}
