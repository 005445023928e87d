/*
 * Data binding mapper that maps no layouts of its own: it delegates to the base adapters mapper,
 * resolves binding variable ids to names, and turns layout tags into layout ids. Both
 * getDataBinder overloads look up the layout in layoutIds. They throw only when that layout is
 * registered but its view carries no tag, and otherwise return null. The id and name tables live
 * in static fields shared by every instance.
 */
package app.binding.core2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index; nothing in this class adds entries, so lookups
     * fall back to 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The only dependency is the library's base adapters mapper, so data binding also consults
        // that mapper's bindings.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids without a name; only id 0 is filled in BrIdNames.
        String nameStr =  BrIdNames.namesById.get(localId);
        return nameStr;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so only a positive result means the
        // layout belongs to this mapper.
        int localIds = layoutIds.get(layoutId);
        if (localIds > 0) {
            final Object tagObj = view.getTag();
            if (tagObj == null) {
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[] {}, 113));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array has no first view to inspect, so there is no binding.
        if (views == null || views.length == 0) {
            return null;
        }
        int localIds = layoutIds.get(layoutId);
        if (localIds > 0) {
            final Object tagObj = views[0].getTag();
            if (tagObj == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[] {}, 221));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags map to 0, the same value returned for a null tag, rather than unboxing a
        // null Integer.
        Integer tmpVal = LayoutIds.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> idsByName = new HashMap<>(0);
    }

    public static class BrIdNames {
        /**
         * Capacity 1 matches the single entry put in the static block below.
         */
        public static final SparseArray<String> namesById = new SparseArray<>(1);
        static {
            namesById.put(0, Base64Decryptor.decodeString(new byte[] {}, 171));
        }
    }
}
