package app.calendar.api;

import com.tool.calendar.data.entity.KnowledgeEntity;
import com.tool.calendar.data.entity.LuckEntity;
import com.tool.calendar.data.entity.Response;
import com.tool.calendar.data.entity.YellowCalendarEntity;

import kotlin.coroutines.Continuation;

import ooOo00Oo.o0O000O.oOo000O;
import ooOo00Oo.o0O000O.oOoOOooO_2;

/**
 * Each call delivers a Response wrapper through its continuation; getTips takes no argument.
 */
public interface CalendarApi {
    /**
     * The quoted strings are what the annotations carry; the Java parameter names are not used.
     */
    @oOoOOooO_2("calInfo/v1")
    Object getCalendarInfo(@oOo000O("date") String date, Continuation<? super Response<YellowCalendarEntity>> continuation);

    @oOoOOooO_2("consInfo/today/v1")
    Object getConsInfo(@oOo000O("consName") String consName, Continuation<? super Response<LuckEntity>> continuation);

    @oOoOOooO_2("tipsInfo/v1")
    Object getTips(Continuation<? super Response<KnowledgeEntity>> continuation);

}
