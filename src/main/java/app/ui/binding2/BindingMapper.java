/*
 * Data-binding mapper for a module that declares no binding layouts of its own. Its tables start
 * empty except for the "_all" BR name. Layout and BR lookups fall back to 0 or null, and binder
 * creation returns null after an optional tag check. Work for other modules is delegated through
 * collectDependencies.
 */
package app.ui.binding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {

    public static class LayoutIds {
        /**
         * Layout tag names mapped to layout ids; an empty map makes getLayoutId return 0 for every
         * tag.
         */
        public static final HashMap<String, Integer> idByName = new HashMap<>(0);
    }

    /**
     * Layout ids whose views must carry a tag; a positive entry makes getDataBinder demand a
     * non-null tag.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @NonNull
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new single-element list is built on each call, holding the library's base-adapter
        // mapper.
        final ArrayList<DataBinderMapper> legacyMapper = new ArrayList<>(1);
        legacyMapper.add(new DataBinderMapperImpl());
        return legacyMapper;
    }

    public static class BrIds {
        public static final SparseArray<String> namesById = new SparseArray<>(1);

        static {
            // BR id 0 is the "_all" entry; convertBrIdToString returns null for any id not put
            // here.
            namesById.put(0, "_all");
        }
    }

    @Override
    @Nullable
    public String convertBrIdToString(int brIdentifier) {
        return BrIds.namesById.get(brIdentifier);
    }

    @Override
    @Nullable
    public ViewDataBinding getDataBinder(@NonNull DataBindingComponent component, @NonNull View view,
                                         int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so a layout not listed here skips the
        // tag check.
        int localizedLayoutId = tagRequiredIds.get(layoutId);
        if (localizedLayoutId > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No binding is created for any layout here; the result is null once the tag check passes.
        return null;
    }

    @Override
    @Nullable
    public ViewDataBinding getDataBinder(@NonNull DataBindingComponent component, @NonNull View[] views,
                                         int layoutId) {
        // A null or empty view array returns null before views[0] is read, which would otherwise
        // throw.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagRequiredIds.get(layoutId);
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        final Integer id = LayoutIds.idByName.get(tag);
        if (id == null) {
            return 0;
        }
        return id.intValue();
    }
}
