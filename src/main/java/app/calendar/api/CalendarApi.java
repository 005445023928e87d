/*
 * Retrofit service declaring three GET endpoints as suspend-style methods. Each takes a trailing
 * Continuation and returns Object, so callers await a Response that wraps a calendar, luck or tips
 * entity.
 */
package app.calendar.api;

import com.tool.calendar.data.entity.KnowledgeEntity;
import com.tool.calendar.data.entity.LuckEntity;
import com.tool.calendar.data.entity.Response;
import com.tool.calendar.data.entity.YellowCalendarEntity;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CalendarApi {
    @GET("calInfo/v1")
    Object getCalendarInfo(@Query("date") String date, Continuation<? super Response<YellowCalendarEntity>> continuation);

    @GET("consInfo/today/v1")
    Object getConsInfo(@Query("consName") String consName, Continuation<? super Response<LuckEntity>> continuation);

    @GET("tipsInfo/v1")
    Object getTips(Continuation<? super Response<KnowledgeEntity>> continuation);

}
