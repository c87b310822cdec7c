/*
 * Declares getting and setting one nullable array of CodeListItem for calendar use.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.CodeListItem

interface CalendarLocalSource {

    fun setCalendarItems(items: Array<CodeListItem>?)

    fun getCalendarItems(): Array<CodeListItem>?

}
