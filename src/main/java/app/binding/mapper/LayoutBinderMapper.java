/*
 * Serves as the aggregating data-binding mapper. collectDependencies lists nine mappers from other
 * modules. This class's own getDataBinder overloads return null after checking that a mapped
 * layout's root view carries a tag. getLayoutId and convertBrIdToString answer from the static
 * LayoutIdMap and BrIdMap tables, which start with no layouts and four binding-resource names.
 */
package app.binding.mapper;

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

import app.data.binding.main.AppDataBinderMapper;
import app.route.util.WeatherDataBinderMapper;
import app.strings.codec.base64.Base64Decryptor;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Private and empty at construction; get returns 0 for any absent id, which skips the tag
     * checks.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);
    @Override
    public List<DataBinderMapper> collectDependencies(){
        // The capacity of 9 equals the mappers added. Several of them share the simple name
        // AppDataBinderMapper, so all but the imported one are written with full package names.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new DataBinderMapperImpl());
        result.add(new app.ui.binding2.BindingMapper());
        result.add(new app.binding3.module.mapper.base.BaseBinderMapper());
        result.add(new app.binding3.module.mapper.data.AppDataBinderMapper());
        result.add(new app.binding3.module.mapper.view.ViewBinderMapper());
        result.add(new app.core.databinding4.AppDataBinderMapper());
        result.add(new app.core.binding.AppDataBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new WeatherDataBinderMapper());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,int layoutId){
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // Only a mapped layout whose root view lacks a tag reaches this throw; every other
                // path returns null.
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{},198));
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,int layoutId){
        // Guards views[0]: a null or empty array returns null instead of throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{},10));
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag){
        // Null or unlisted tags give 0, and a missing entry is never unboxed.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }
    @Override
    public String convertBrIdToString(int localId){
        // BrIdMap fills keys 0 to 3; any other id gives null from SparseArray.get.
        String localizedName = BrIdMap.brIdNames.get(localId);
        return localizedName;
    }
    public static class BrIdMap {
        private BrIdMap() {}
        public static final SparseArray<String> brIdNames;
        static {
            brIdNames = new SparseArray<String>(4);
            // index++ assigns consecutive keys 0, 1, 2 and 3 in the order of the four puts below,
            // so reordering them changes which id maps to which name.
            int index = 0;
            brIdNames.put(index++, StringDecoder.decodeString(new byte[]{},119));
            brIdNames.put(index++, Base64Decryptor.decodeString(new byte[]{},49));
            brIdNames.put(index++, StringDecoder.decodeString(new byte[]{},175));
            brIdNames.put(index++, Base64Decryptor.decodeString(new byte[]{},203));
        }
    }
    public static class LayoutIdMap {
        private LayoutIdMap() {}
        public static final HashMap<String, Integer> layoutIdsByName;
        static {
            // Starts empty, so getLayoutId returns 0 for every tag until entries are put in.
            layoutIdsByName = new HashMap<String, Integer>(0);
        }
    }
}
