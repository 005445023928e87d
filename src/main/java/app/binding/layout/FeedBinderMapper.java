package app.binding.layout;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The feed module's binding table: news list rows, ad tiles and the feed screens. Each binding is
 * looked up by name, so that the table loads whatever part of the feed is built.
 */
public class FeedBinderMapper extends DataBinderMapper {
    private static final Map<Integer, String> IMPLS = new HashMap<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    private static void put(int layoutId, String tagName, String impl) {
        IMPLS.put(layoutId, impl);
        TAGS.put("layout/" + tagName + "_0", layoutId);
    }

    static {
        put(R.layout.zfp, "zfp", "app.binding.layout.CardBindingImpl");
        put(R.layout.bom, "bom", "app.binding.layout.LabelBindingImpl");
        put(R.layout.item_news_card, "item_news_card", "app.binding.layout.AssetReaderImpl");
        put(R.layout.roa, "roa", "app.binding.layout.ForecastBindingImpl");
        put(R.layout.rb4, "rb4", "app.main.ui.home.databinding.HourlyItemBindingImpl");
        put(R.layout.ad_compact, "ad_compact", "app.binding.layout.AdCompactBindingImpl");
        put(R.layout.ad_large, "ad_large", "app.binding.layout.AdLargeBindingImpl");
        put(R.layout.n13, "n13", "app.binding.layout.AdCompactBindingImpl");
        put(R.layout.qz8, "qz8", "app.binding.layout.AdLargeBindingImpl");
        put(R.layout.oky, "oky", "app.binding.layout.SourceCardBindingImpl");
        put(R.layout.hk_, "hk_", "app.binding.layout.FontScaleItemBindingImpl");
        put(R.layout.puc, "puc", "app.binding.layout.PucLayoutBindingImpl");
        put(R.layout.c47, "c47", "app.binding.layout.RefreshListBindingImpl");
        put(R.layout.vi_, "vi_", "app.binding.layout.StatusHeaderBindingImpl");
        put(R.layout.uub, "uub", "app.binding.layout.MainLayoutBindingImpl");
        put(R.layout.ghl, "ghl", "app.ui.content.home.databinding.AppContextImpl");
        put(R.layout.ior, "ior", "app.ui.content.home.databinding.WeatherDetailBindingImpl");
        put(R.layout.cyh, "cyh", "app.core.module.home.databinding.SearchBindingImpl");
        put(R.layout.web_error, "web_error", "app.main.feature.ui.databinding.WebErrorBindingImpl");
        put(R.layout.l53, "l53", "app.main.feature.ui.databinding.AdPluginImpl");
        put(R.layout.web_page, "web_page", "app.router.web.page.binding.AdPluginImpl");
        put(R.layout.mdf, "mdf", "app.common.view.binding.AdPluginImpl");
        put(R.layout.jbb, "jbb", "app.databinding.layout.impl.WebBindingImpl");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String impl = IMPLS.get(layoutId);
        if (impl == null) {
            return null;
        }
        try {
            return (ViewDataBinding) Class.forName(impl)
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("binding not built: " + impl, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
