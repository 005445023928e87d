/*
 * Data-source contract with three suspending fetches, each resolving to a Flow of Result2 values.
 * The date and consName arguments pick which calendar or luck data is fetched, and knowledge takes
 * no argument.
 */
package app.calendar.data;

import com.tool.calendar.data.entity.KnowledgeEntity;
import com.tool.calendar.data.entity.LuckEntity;
import com.tool.calendar.data.entity.YellowCalendarEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CalendarDataSource {
    Object fetchCalendar(String date, Continuation<? super Flow<? extends Result2<YellowCalendarEntity>>> continuation);

    Object fetchLuck(String consName, Continuation<? super Flow<? extends Result2<LuckEntity>>> continuation);

    Object fetchKnowledge(Continuation<? super Flow<? extends Result2<KnowledgeEntity>>> continuation);
}
