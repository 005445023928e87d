package app.calendar.home.data.source.impl

import app.calendar.api.CalendarApi
import app.calendar.data.CalendarDataSource
import app.calendar.data.Result2
import app.common.util.AppContext
import app.network.ApiClientFactory
import app.network.ServerAddress
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.Response
import com.tool.calendar.data.entity.YellowCalendarEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Like the other network clients, hands the factory the app context before it builds its client. */
private fun calendarApi(): CalendarApi {
    ApiClientFactory.init(AppContext.getContext())
    return ApiClientFactory.createService(CalendarApi::class.java, ServerAddress.or(null), false, false)
}

/**
 * 日历数据源：每个接口的应答变成一个 Result2 的 Flow，失败或无数据时为 Failure
 */
class DefaultCalendarDataSource(
    private val api: CalendarApi = calendarApi()
) : CalendarDataSource {

    override suspend fun fetchCalendar(date: String): Flow<Result2<YellowCalendarEntity>> =
        request { api.getCalendarInfo(date) }

    override suspend fun fetchLuck(consName: String): Flow<Result2<LuckEntity>> =
        request { api.getConsInfo(consName) }

    override suspend fun fetchKnowledge(): Flow<Result2<KnowledgeEntity>> =
        request { api.getTips() }

    private fun <T> request(call: suspend () -> Response<T>): Flow<Result2<T>> = flow {
        val result = try {
            val response = call()
            val data = response.data
            if (response.isSuccess && data != null) Result2.Success(data) else Result2.Failure("no data")
        } catch (e: Exception) {
            Result2.Failure(e.toString())
        }
        emit(result)
    }
}
