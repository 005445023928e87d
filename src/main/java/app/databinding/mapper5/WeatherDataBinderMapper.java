/*
 * Resolves data bindings for two layouts owned by this module and names the modules whose mappers
 * are consulted too. INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a local index, 1 or
 * 2. getDataBinder then checks the root view's tag against a decoded string before constructing
 * the matching binding class. getLayoutId and convertBrIdToString serve reverse lookups from the
 * nested static tables. collectDependencies lists three other mappers.
 */
package app.databinding.mapper5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class WeatherDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_WEATHERDETAIL = 1;

  private static final int LAYOUT_LOADING = 2;

  // Maps layout resource ids to this mapper's local layout indices
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veldedex.weather.R.layout.kql, LAYOUT_WEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veldedex.weather.R.layout.yd1, LAYOUT_LOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so a layout not owned here yields 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The generated root carries a layout tag, so a missing tag means the view was not inflated
      // from a data binding layout and is rejected.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[] {}, 164));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEATHERDETAIL: {
          // The tag must equal this decoded string before the binding is built; a different tag
          // throws with the actual tag appended to the message.
          if (StringDecoder.decodeString(new byte[] {}, 199).equals(tag)) {
            return new app.binding.main.mapper.databinding.WeatherDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(
            new byte[] {}, 201, new StringBuilder(), tag));
        }
        case  LAYOUT_LOADING: {
          // Same tag check for the second layout, which builds LoadingBindingImpl when the tag
          // matches.
          if (StringDecoder.decodeString(new byte[] {}, 218).equals(tag)) {
            return new app.databinding.weather.LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.concatDecoded(
            new byte[] {}, 205, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Rejects a null or empty array before reading views[0].
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked, and a null tag throws; every
      // other path returns null.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeString(new byte[] {}, 37));
      }
    }
    return null;
  }


  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 instead of reaching the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags unbox to 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not registered in BrLookup.
    String tmpVal = BrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These three mappers are returned as dependencies, so layouts this mapper does not handle can
    // still resolve through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ads.listener.LibraryBinderMapper());
    result.add(new app.binding.toolkit.ToolkitDataBinderMapper());
    return result;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Keys are decoded tag strings, and each maps back to the layout ids used in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put(Base64Decryptor.decodeString(new byte[] {}, 219), com.veldedex.weather.R.layout.kql);
      sKeys.put(StringDecoder.decodeString(new byte[] {}, 19), com.veldedex.weather.R.layout.yd1);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class BrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only registered entry, so every other id converts to null.
      sKeys.put(0, Base64Decryptor.decodeString(new byte[] {}, 246));
    }

    private BrLookup() {}
  }
}
