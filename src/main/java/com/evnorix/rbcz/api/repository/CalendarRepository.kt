/*
 * Declares a contract for calendar events by date with an optional limit and for a code list, both
 * scoped by PageId, where the payload may be null.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.exc.RequestException
import java.util.Date

interface CalendarRepository {
    @Throws(RequestException::class)
    suspend fun getCalendarEvents(date: Date, limit: Int?, pageId: PageId): RepositoryResponse<Map<String, String>?>

    @Throws(RequestException::class)
    suspend fun getCodeList(pageId: PageId): RepositoryResponse<Array<CodeListItem>?>
}
