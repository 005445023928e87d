/*
 * Maps data binding layout IDs and binding variable IDs for two weather layouts, and lists the
 * other mappers it depends on. getDataBinder turns a layout resource ID into a private code
 * through layoutCodes. It then checks the root view's tag against an expected decoded string and
 * builds WeatherPanelBindingImpl or WeatherDetailBindingImpl. getLayoutId goes the other way, from
 * a tag string to a layout ID through LayoutIdLookup. convertBrIdToString reads names from
 * BrNameTable. All three tables are filled once in static initializers.
 */
package app.binding.mapper.ui;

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

import app.binding.calendar.CalendarDataBinderMapper;
import app.main.ads.listener.ActionType;
import app.main.binding.AppDataBinderMapper;
import app.binding.mapper.ui.binding.WeatherDetailBindingImpl;
import app.binding.mapper.ui.binding.WeatherPanelBindingImpl;
import com.qds.h.StringDecoder;
import app.strings.builder.StringBuilderHelper;

/**
 * 控件绑定映射器Binder
 */
public class UiDataBinderMapper extends DataBinderMapper {
	/**
	 * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays free to
	 * mean an unknown layout.
	 */
	private static final int layoutCodeOne = 1;
	private static final int layoutCodeTwo = 2;
	private static final SparseIntArray layoutCodes;

	static {
		// Each registered layout gets one code, and the switch in getDataBinder needs a case for
		// every code put here.
		SparseIntArray layoutMap = new SparseIntArray(2);
		layoutCodes = layoutMap;
		layoutMap.put(R.layout.xq9, layoutCodeOne);
		layoutMap.put(R.layout.e6b, layoutCodeTwo);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// A new list is built on each call, with a capacity equal to the 34 mappers added below,
		// and the mappers stay in the order they are added.
		List<DataBinderMapper> mappers = new ArrayList(34);
		mappers.add(new DataBinderMapperImpl());
		mappers.add(new app.kit.base.KitBaseBinderMapper());
		mappers.add(new app.kit.common.KitCommonBinderMapper());
		mappers.add(new app.kit.extra.KitExtraBinderMapper());
		mappers.add(new app.kit.support.KitSupportBinderMapper());
		mappers.add(new app.kit.tool.KitToolBinderMapper());
		mappers.add(new app.shared.base.SharedBaseBinderMapper());
		mappers.add(new app.shared.common.SharedCommonBinderMapper());
		mappers.add(new app.common.base.CommonBaseBinderMapper());
		mappers.add(new app.ui.base.UiBaseBinderMapper());
		mappers.add(new app.framework.common.core.impl.FrameworkCommonBinderMapper());
		mappers.add(new app.binding.layout2.BinderMapper());
		mappers.add(new app.framework.mvvm.base.core.BaseBinderMapper());
		mappers.add(new app.framework.mvvm.base.list.MvvmListBinderMapper());
		mappers.add(new app.framework.mvvm.base.view.ViewBinderMapper());
		mappers.add(new app.binding.mapper3.DependencyBinderMapper());
		mappers.add(new app.databinding.mapper3.DataBindingMapper());
		mappers.add(new app.extension.binding.layout.ExtensionLayoutBinderMapper());
		mappers.add(new ActionType());
		mappers.add(new app.main.layout.MainLayoutBinderMapper());
		mappers.add(new app.main.core.AdPlugin());
		mappers.add(new app.main.home.HomeBinderMapper());
		mappers.add(new AppDataBinderMapper());
		mappers.add(new app.main.forecast.data.ForecastDataBinderMapper());
		mappers.add(new app.main.city.CityBinderMapper());
		mappers.add(new app.main.page.PageBinderMapper());
		mappers.add(new app.main.card.CardBinderMapper());
		mappers.add(new app.main.share.ShareBinderMapper());
		mappers.add(new CalendarDataBinderMapper());
		mappers.add(new app.feature.base.FeatureBaseBinderMapper());
		mappers.add(new app.feature.module.base.FeatureModuleBinderMapper());
		mappers.add(new app.feature.module.detail.FeatureDetailBinderMapper());
		mappers.add(new app.feature.module.list.FeatureListBinderMapper());
		mappers.add(new app.plugin.base.PluginBaseBinderMapper());
		return mappers;
	}

	@Override
	public String convertBrIdToString(int brId) {
		// SparseArray.get returns null for any ID outside 0 to 14, so an unknown ID gives null
		// rather than an exception.
		String brName = BrNameTable.brNames.get(brId);
		return brName;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent from, View view, int layoutId) {
		// For example, R.layout.xq9 yields 1, while an unregistered ID yields 0 and falls through
		// to the null return.
		int localizedLayoutId = layoutCodes.get(layoutId);
		if (localizedLayoutId > 0) {
			Object tag = view.getTag();
			// A registered layout needs a tag on its root view, and a missing tag fails at once
			// with a RuntimeException carrying a decoded message.
			if (tag == null) {
				throw new RuntimeException(
						StringDecoder.decodeString(new byte[]{}, 237));
			}
			switch (localizedLayoutId) {
				case layoutCodeOne:
					// The tag must equal the expected decoded string exactly, and any other value
					// is reported through an IllegalArgumentException whose message
					// StringBuilderHelper builds around the tag.
					if (!StringDecoder.decode(new byte[]{}, 69).equals(tag)) {
						StringBuilder builder = new StringBuilder();
						throw new IllegalArgumentException(
								StringBuilderHelper.buildMessage(new byte[]{}, 83, builder, tag));
					}
					return new WeatherPanelBindingImpl(from, view);
				case layoutCodeTwo:
					// The same check for the second layout, against its own expected string, runs
					// before WeatherDetailBindingImpl is built.
					if (!StringDecoder.decodeString(new byte[]{}, 239).equals(tag)) {
						StringBuilder builder = new StringBuilder();
						throw new IllegalArgumentException(
								StringBuilderHelper.buildMessage(new byte[]{}, 53, builder, tag));
					}
					return new WeatherDetailBindingImpl(from, view);
				default:
					break;
			}
		}
		// Null means this mapper produced no binding for the layout.
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent from, View[] views, int layoutId) {
		// A null or empty array, or a layout without a code, returns null before any tag is read.
		if (views == null || views.length == 0 || layoutCodes.get(layoutId) <= 0) {
			return null;
		} else if (views[0].getTag() == null) {
			throw new RuntimeException(
					StringDecoder.decodeString(new byte[]{}, 119));
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// A null tag maps to 0, the same value as an unknown tag, so a caller cannot tell the two
		// cases apart.
		if (tag == null) {
			return 0;
		}
		Integer COSWrapper = LayoutIdLookup.layoutIds.get(tag);
		return COSWrapper == null ? 0 : COSWrapper.intValue();
	}

	/**
	 * Table of binding variable names keyed 0 through 14, filled from decoded strings once when
	 * the class loads.
	 */
	public static class BrNameTable {
		public static final SparseArray<String> brNames = new SparseArray<>(15);

		static {
			brNames.put(0, StringDecoder.decode(new byte[]{}, 175));
			brNames.put(1, StringDecoder.decodeString(new byte[]{}, 65));
			brNames.put(2, StringDecoder.decodeString(new byte[]{}, 143));
			brNames.put(3, StringDecoder.decode(new byte[]{}, 190));
			brNames.put(4, StringDecoder.decode(new byte[]{}, 103));
			brNames.put(5, StringDecoder.decode(new byte[]{}, 100));
			brNames.put(6, StringDecoder.decodeString(new byte[]{}, 79));
			brNames.put(7, StringDecoder.decodeString(new byte[]{}, 206));
			brNames.put(8, StringDecoder.decode(new byte[]{}, 243));
			brNames.put(9, StringDecoder.decodeString(new byte[]{}, 161));
			brNames.put(10, StringDecoder.decodeString(new byte[]{}, 200));
			brNames.put(11, StringDecoder.decode(new byte[]{}, 73));
			brNames.put(12, StringDecoder.decode(new byte[]{}, 162));
			brNames.put(13, StringDecoder.decode(new byte[]{}, 237));
			brNames.put(14, StringDecoder.decodeString(new byte[]{}, 130));
		}

		private BrNameTable() {
		}
	}

	/**
	 * Reverse lookup from a layout tag string to its resource ID, covering the same two layouts as
	 * layoutCodes.
	 */
	public static class LayoutIdLookup {
		public static final HashMap<String, Integer> layoutIds;

		private LayoutIdLookup() {
		}

		static {
			HashMap<String, Integer> tempMap = new HashMap(2);
			layoutIds = tempMap;
			tempMap.put(StringDecoder.decodeString(new byte[]{}, 150), Integer.valueOf(R.layout.xq9));
			tempMap.put(StringDecoder.decode(new byte[]{}, 215), Integer.valueOf(R.layout.e6b));
		}
	}
}
