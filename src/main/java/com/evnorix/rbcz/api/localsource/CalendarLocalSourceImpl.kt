/*
 * Holds the calendar items in one field and returns the same array reference it was given. It is
 * null until the first set, and setting null clears it.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.CodeListItem

class CalendarLocalSourceImpl: CalendarLocalSource {

    private var calendarItems: Array<CodeListItem>? = null

    override fun setCalendarItems(items: Array<CodeListItem>?) {
        calendarItems = items
    }

    override fun getCalendarItems(): Array<CodeListItem>? {
        return calendarItems
    }

}
