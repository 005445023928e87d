/*
 * Declares a provider of Fragments and news lists. Tabs and items are loaded, refreshed or
 * reloaded asynchronously, and each result arrives as a TaggedValue list through a
 * BooleanConsumer. Fragments are created either by position and string or by two names.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.auth.model.NewsItem;
import app.auth.model.NewsTab;
import app.state.BooleanConsumer;
import app.state.TaggedValue;

public interface FragmentProvider {
    boolean hasMore();

    /**
     * Both widget flags carry Kotlin's Deprecated annotation with the same message, so Kotlin
     * callers get a deprecation warning.
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean isWidgetEnabled();

    void loadTabs(NewsTab newsTab, int i, BooleanConsumer<TaggedValue<List<NewsItem>>> booleanConsumer);

    void refreshItems(BooleanConsumer<TaggedValue<List<NewsItem>>> booleanConsumer);

    void setLoading(BooleanConsumer<Boolean> booleanConsumer);

    Fragment createFragmentAt(int i, String str);

    void loadItems(int i, BooleanConsumer<TaggedValue<List<NewsTab>>> booleanConsumer);

    @kotlin.Deprecated(message = "please custom app widget")
    boolean isCustomWidgetEnabled();

    void reloadItems(int i, BooleanConsumer<TaggedValue<List<NewsItem>>> booleanConsumer);

    Fragment createFragmentByName(String str, String str2);
}
