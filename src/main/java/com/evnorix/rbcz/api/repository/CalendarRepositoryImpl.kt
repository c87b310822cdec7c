/*
 * Serves calendar data from the remote API, with a local cache checked before the code-list
 * lookup. getCodeList returns cached items when the local source has them; otherwise it fetches
 * holidays, converts and stores them. getCalendarEvents goes to the network on every call and does
 * not touch the cache.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.CalendarLocalSource
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.AppUtil

import java.util.Date

class CalendarRepositoryImpl(
    private val api: MchApi,
    private val localSource: CalendarLocalSource
) : CalendarRepository {
    override suspend fun getCalendarEvents(
        dateFrom: Date,
        weekDays: Int?,
        pageId: PageId
    ): RepositoryResponse<Map<String, String>?> {
        // The date goes out as a string in FormattingUtils' date-time format, and a null weekDays
        // is passed on unchanged.
        return api.getNextWorkingDay(
            dataFrom = FormattingUtils.getDateTimeFormat().format(dateFrom),
            weekDays = weekDays,
            pageId = pageId
        ).toRepositoryResponse()
    }

    override suspend fun getCodeList(
        pageId: PageId
    ): RepositoryResponse<Array<CodeListItem>?> {
        val calendar = localSource.getCalendarItems()

        // While the local source returns a non-null array, getHolidays is not called here.
        if (calendar != null) {
            return RepositoryResponse.Success(calendar)
        }

        // A Failure is returned without caching, so the next call asks the API again. Any other
        // response kind becomes EmptySuccess with nothing stored.
        return when (val response = api.getHolidays(null, null, pageId).toRepositoryResponse()) {
            is RepositoryResponse.Failure -> response
            is RepositoryResponse.Success -> {
                // The API returns raw strings; convert them and cache the result locally
                val codeList = AppUtil.toCodeListItems(response.response)
                localSource.setCalendarItems(codeList)
                RepositoryResponse.Success(codeList)
            }
            else -> RepositoryResponse.EmptySuccess()
        }
    }
}
