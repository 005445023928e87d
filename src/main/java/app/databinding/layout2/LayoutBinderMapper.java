/*
 * Maps the app's twelve data-bound layouts to their generated binding classes for the Android data
 * binding runtime. A layout resource id passes through layoutCodes to a small case number, and
 * getDataBinder switches on it. It checks the root view's tag against the string expected for that
 * case, then builds the matching binding. getLayoutId turns a tag string into a resource id
 * through LayoutNameLookup, and convertBrIdToString maps binding variable ids to names through
 * BrIdNames. All three tables are filled once in static initializers and only read afterwards.
 */
package app.databinding.layout2;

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

import weather.ui.home.CscBinding;
import weather.ui.home.CxrBinding;
import weather.ui.home.FadBinding;
import weather.ui.home.FmzBinding;
import app.databinding.layout2.Kr1Binding;
import weather.ui.home.MyjBinding;
import weather.ui.home.N9lBinding;
import weather.ui.home.OgiBinding;
import weather.ui.home.PgvBinding;
import weather.ui.home.TekBinding;
import weather.ui.home.VlxBinding;
import weather.ui.home.XtfBinding;
import app.databinding.shared.AppDataBinderMapper;
import app.extension.binding.mapper.ExtensionBinderMapper;
import app.module.binding.mappers.base.BaseBinderMapper;
import app.module.binding.mappers.common.CommonBinderMapper;
import app.module.binding.mappers.view.ViewBinderMapper;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

/**
 * APP数据绑定映射类
 */
public class LayoutBinderMapper extends DataBinderMapper {
	/**
	 * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
	 * mean "not one of these layouts"; a new layout needs a fresh positive number here, an entry
	 * in layoutCodes and a case in getDataBinder.
	 */
	private static final int TEK_LAYOUT_ID = 1;
	private static final int FAD_LAYOUT_ID = 2;
	private static final int KR1_LAYOUT_ID = 3;
	private static final int FMZ_LAYOUT_ID = 4;
	private static final int VLX_LAYOUT_ID = 5;
	private static final int OGI_LAYOUT_ID = 6;
	private static final int PGV_LAYOUT_ID = 7;
	private static final int CXR_LAYOUT_ID = 8;
	private static final int MYJ_LAYOUT_ID = 9;
	private static final int XTF_LAYOUT_ID = 10;
	private static final int CSC_LAYOUT_ID = 11;
	private static final int N9L_LAYOUT_ID = 12;
	
	/**
	 * Sized for the twelve entries below; the keys are R.layout ids, which are not small or
	 * contiguous, hence a sparse map rather than an array.
	 */
	private static final SparseIntArray layoutCodes = new SparseIntArray(12);
	
	static {
		// Example: for R.layout.fad, layoutCodes.get gives 2, getDataBinder takes the
		// FAD_LAYOUT_ID case and returns a FadBinding when the view's tag matches.
		layoutCodes.put(R.layout.tek, TEK_LAYOUT_ID);
		layoutCodes.put(R.layout.fad, FAD_LAYOUT_ID);
		layoutCodes.put(R.layout.kr1, KR1_LAYOUT_ID);
		layoutCodes.put(R.layout.fmz, FMZ_LAYOUT_ID);
		layoutCodes.put(R.layout.vlx, VLX_LAYOUT_ID);
		layoutCodes.put(R.layout.ogi, OGI_LAYOUT_ID);
		layoutCodes.put(R.layout.pgv, PGV_LAYOUT_ID);
		layoutCodes.put(R.layout.cxr, CXR_LAYOUT_ID);
		layoutCodes.put(R.layout.myj, MYJ_LAYOUT_ID);
		layoutCodes.put(R.layout.xtf, XTF_LAYOUT_ID);
		layoutCodes.put(R.layout.csc, CSC_LAYOUT_ID);
		layoutCodes.put(R.layout.n9l, N9L_LAYOUT_ID);
	}
	
	@Override
	public List<DataBinderMapper> collectDependencies() {
		// The six mappers from other modules are returned in this order, so the runtime can
		// consult them for layouts this class does not map.
		final List<DataBinderMapper> result = new ArrayList<>(6);
		result.add(new DataBinderMapperImpl());
		result.add(new BaseBinderMapper());
		result.add(new CommonBinderMapper());
		result.add(new ViewBinderMapper());
		result.add(new AppDataBinderMapper());
		result.add(new ExtensionBinderMapper());
		return result;
	}
	
	@Override
	public String convertBrIdToString(int id) {
		// Only ids 0 and 1 are registered, so any other id yields null from SparseArray.get.
		return BrIdNames.names.get(id);
	}
	
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId){
		// An unknown layoutId gives 0 here and skips straight to the null return, leaving the
		// layout to other mappers.
		int localizedLayoutId = layoutCodes.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// A mapped layout whose root view has no tag is treated as an error rather than
			// returning null, since the tag is what confirms which layout variant was inflated.
			if(tag == null) {
				throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 177));
			}
			switch(localizedLayoutId) {
				case  TEK_LAYOUT_ID: {
					// equals is called on the decoded string, so a non-String tag simply fails the
					// match instead of throwing a ClassCastException.
					if(StringDecoder.decodeString(new byte[]{}, 48).equals(tag)) {
						return new TekBinding(dataBindingComponent, view);
					}
					// A wrong tag on a mapped layout throws, with a message built from the actual
					// tag by StringBuilderHelper.formatTag.
					throw new IllegalArgumentException(StringBuilderHelper.formatTag(new byte[]{}, 7, new StringBuilder(), tag));
				}
				case  FAD_LAYOUT_ID: {
					if(Base64Decryptor.decodeString(new byte[]{}, 244).equals(tag)) {
						return new FadBinding(dataBindingComponent, view);
					}
					throw new IllegalArgumentException(StringBuilderHelper.formatTag(new byte[]{}, 222, new StringBuilder(), tag));
				}
				case  KR1_LAYOUT_ID: {
					if(Base64Decryptor.decodeString(new byte[]{}, 61).equals(tag)) {
						return new Kr1Binding(dataBindingComponent, view);
					}
					throw new IllegalArgumentException(StringBuilderHelper.formatTag(new byte[]{}, 38, new StringBuilder(), tag));
				}
				case  FMZ_LAYOUT_ID: {
					if(Base64Decryptor.decodeString(new byte[]{}, 30).equals(tag)) {
						return new FmzBinding(dataBindingComponent, view);
					}
					throw new IllegalArgumentException(StringBuilderHelper.formatTag(new byte[]{}, 198, new StringBuilder(), tag));
				}
				case  VLX_LAYOUT_ID: {
					if(Base64Decryptor.decodeString(new byte[]{}, 204).equals(tag)) {
						return new VlxBinding(dataBindingComponent, view);
					}
					throw new IllegalArgumentException(StringBuilderHelper.formatTag(new byte[]{}, 153, new StringBuilder(), tag));
				}
				case  OGI_LAYOUT_ID: {
					if(StringDecoder.decodeString(new byte[]{}, 37).equals(tag)) {
						return new OgiBinding(dataBindingComponent, view);
					}
					throw new IllegalArgumentException(StringBuilderHelper.formatTag(new byte[]{}, 126, new StringBuilder(), tag));
				}
				case  PGV_LAYOUT_ID: {
					if(StringDecoder.decodeString(new byte[]{}, 128).equals(tag)) {
						return new PgvBinding(dataBindingComponent, view);
					}
					// This case and the CXR, MYJ and N9L cases build their message with
					// formatTagMessage instead of formatTag.
					throw new IllegalArgumentException(StringBuilderHelper.formatTagMessage(new byte[]{}, 242, new StringBuilder(), tag));
				}
				case  CXR_LAYOUT_ID: {
					if(StringDecoder.decodeString(new byte[]{}, 223).equals(tag)) {
						return new CxrBinding(dataBindingComponent, view);
					}
					throw new IllegalArgumentException(StringBuilderHelper.formatTagMessage(new byte[]{}, 176, new StringBuilder(), tag));
				}
				case  MYJ_LAYOUT_ID: {
					if(StringDecoder.decodeString(new byte[]{}, 22).equals(tag)) {
						return new MyjBinding(dataBindingComponent, view);
					}
					throw new IllegalArgumentException(StringBuilderHelper.formatTagMessage(new byte[]{}, 186, new StringBuilder(), tag));
				}
				case  XTF_LAYOUT_ID: {
					if(Base64Decryptor.decodeString(new byte[]{}, 180).equals(tag)) {
						return new XtfBinding(dataBindingComponent, view);
					}
					throw new IllegalArgumentException(StringBuilderHelper.formatTag(new byte[]{}, 101, new StringBuilder(), tag));
				}
				case  CSC_LAYOUT_ID: {
					if(Base64Decryptor.decodeString(new byte[]{}, 86).equals(tag)) {
						return new CscBinding(dataBindingComponent, view);
					}
					throw new IllegalArgumentException(StringBuilderHelper.formatTag(new byte[]{}, 167, new StringBuilder(), tag));
				}
				case  N9L_LAYOUT_ID: {
					if(StringDecoder.decodeString(new byte[]{}, 28).equals(tag)) {
						return new N9lBinding(dataBindingComponent, view);
					}
					throw new IllegalArgumentException(StringBuilderHelper.formatTagMessage(new byte[]{}, 217, new StringBuilder(), tag));
				}
			}
		}
		// Reached only for layouts absent from layoutCodes, since every mapped case either returns
		// a binding or throws.
		return null;
	}
	
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId){
		// A null or empty array returns null before any lookup, which keeps views[0] below from
		// failing.
		if(views == null || views.length == 0) {
			return null;
		}
		final int localizedLayoutId = layoutCodes.get(layoutId);
		if(localizedLayoutId > 0) {
			// Only the first view's tag is read; the remaining views are not examined.
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 119));
			}
		}
		return null;
	}
	
	@Override
	public int getLayoutId(String tag) {
		// A null tag returns 0 without touching the map, since 0 is the value this method uses for
		// "no layout".
		if(tag == null) {
			return 0;
		}
		Integer tmpCode = LayoutNameLookup.layoutNameIds.get(tag);
		// Unboxing is guarded so an unknown tag yields 0 instead of a NullPointerException.
		return tmpCode == null ? 0 : tmpCode.intValue();
	}
	
	public static class BrIdNames {
		private BrIdNames() {}
		
		/**
		 * Holds names for binding variable ids, keyed by the integer id, and read by
		 * convertBrIdToString.
		 */
		public static final SparseArray<String> names = new SparseArray<>(2);
		static {
			names.put(0, StringDecoder.decodeString(new byte[]{}, 60));
			names.put(1, StringDecoder.decodeString(new byte[]{}, 138));
		}
	}
	
	public static class LayoutNameLookup {
		private LayoutNameLookup() {}
		
		/**
		 * Maps each tag string to its R.layout id; the keys here are computed separately from the
		 * strings compared in getDataBinder, so keeping both in agreement for a layout is up to
		 * whoever edits them.
		 */
		public static final HashMap<String, Integer> layoutNameIds = new HashMap<>(12);
		
		static {
			layoutNameIds.put(Base64Decryptor.decodeString(new byte[]{}, 170), R.layout.tek);
			layoutNameIds.put(Base64Decryptor.decodeString(new byte[]{}, 185), R.layout.fad);
			layoutNameIds.put(StringDecoder.decodeString(new byte[]{}, 127), R.layout.kr1);
			layoutNameIds.put(StringDecoder.decodeString(new byte[]{}, 106), R.layout.fmz);
			layoutNameIds.put(Base64Decryptor.decodeString(new byte[]{}, 138), R.layout.vlx);
			layoutNameIds.put(Base64Decryptor.decodeString(new byte[]{}, 6), R.layout.ogi);
			layoutNameIds.put(StringDecoder.decodeString(new byte[]{}, 26), R.layout.pgv);
			layoutNameIds.put(Base64Decryptor.decodeString(new byte[]{}, 161), R.layout.cxr);
			layoutNameIds.put(StringDecoder.decodeString(new byte[]{}, 33), R.layout.myj);
			layoutNameIds.put(StringDecoder.decodeString(new byte[]{}, 234), R.layout.xtf);
			layoutNameIds.put(StringDecoder.decodeString(new byte[]{}, 210), R.layout.csc);
			layoutNameIds.put(StringDecoder.decodeString(new byte[]{}, 152), R.layout.n9l);
		}
	}
}
