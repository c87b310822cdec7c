/*
 * Defines the two segmented tabs of the appointments list, Open and Closed, each titled by a
 * string resource.
 */
package com.evnorix.rbcz.composable.feature.appointments.list

import com.evnorix.rbcz.composable.common.components.SegmentedTabItem
import cz.rb.app.smartphonebanking.R

enum class AppointmentsListTabType(override val title: Int):SegmentedTabItem {

    Open(title = R.string.appointments_menu_future),
    Closed(title = R.string.appointments_menu_past)
}
