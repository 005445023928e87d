/*
 * Java form of Kotlin suspend functions: each method takes a Continuation and returns Object,
 * which is either the result or the coroutine-suspended marker. Results arrive as TaggedValue
 * wrappers, a Section or a Boolean.
 */
package app.network.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import ads.cpu.feed.Section;
import app.auth.model.NewsTab;
import app.state.TaggedValue;

public interface MessageRepository {
    Object loadTab(String ctx, int page, Continuation<? super TaggedValue<Section>> continuation);

    Object loadItems(int pageSize, Continuation<? super TaggedValue<List<NewsTab>>> continuation);

    Object saveItem(NewsTab item, Continuation<? super Section> continuation);

    Object loadMessages(String key, NewsTab parent, int index, Continuation<? super TaggedValue<Section>> continuation);

    Object checkItem(Section item, Continuation<? super Boolean> continuation);
}
