/*
 * Collapses the bottom sheet in the given coroutine scope, then navigates to the first
 * new-appointment page.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.appointments.create.appointment.navigateToNewAppointmentPage1
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class NewAppointmentAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Collapse is requested first through the supplied scope, so the sheet starts closing
        // before navigation begins in the same call.
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
        navController.navigateToNewAppointmentPage1()
    }
}
