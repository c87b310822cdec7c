/*
 * Bundles the start of a new withdrawal into one callable. It collapses the bottom sheet through
 * the given scaffold state and coroutine scope. Then it navigates to the first page of the new
 * withdrawal flow.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.navigateToNewWithdrawalPage1
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class OnNewWithdrawalAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        navController.navigateToNewWithdrawalPage1()
    }
}
