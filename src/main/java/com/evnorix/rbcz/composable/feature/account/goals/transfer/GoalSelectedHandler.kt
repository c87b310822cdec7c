/*
 * Handles a goal picked from the bottom sheet by reporting its id together with the goal type held
 * in selectedBottomSheetType, then collapsing the sheet.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer

import com.evnorix.rbcz.api.model.goals.GoalType

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class GoalSelectedHandler(
    private val onGoalSelected: (GoalType, Long) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val selectedBottomSheetType: MutableState<GoalType>
) : (Long) -> Unit {
    override fun invoke(goalId: Long) {
        // The type is read from the MutableState at call time, so it reflects the value set most
        // recently, not one fixed when the handler was built.
        onGoalSelected(selectedBottomSheetType.value, goalId)
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
