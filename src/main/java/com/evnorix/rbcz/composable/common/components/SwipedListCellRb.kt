/*
 * Wraps a swipeable list cell so cells sharing one group list close each other. While composed,
 * each cell keeps its swipe state in the shared list, and any touch on one cell animates the
 * group's other open cells back to default. Without a group list, it is a plain swipeable cell.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellButtonUDS
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.tables.swipe.rememberSwipedListCellUDSState
import com.garmeren.mobrix.design.tables.swipe.swipedListCell
import com.evnorix.rbcz.util.modifyIfNotNull
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SwipedListCellRb(
    modifier: Modifier = Modifier,
    startSwipeButtons: List<SwipedListCellButtonUDS> = emptyList(),
    endSwipeButtons: List<SwipedListCellButtonUDS> = emptyList(),
    groupStates: MutableList<SwipedListCellUDSState>? = null,
    state: SwipedListCellUDSState = rememberSwipedListCellUDSState(),
    listCell: @Composable () -> Unit
) {
  val coroutineScope = rememberCoroutineScope()

  // Keyed on state, so a new state object is added and the old one removed on disposal, keeping
  // the group list to live cells.
  DisposableEffect(state) {
    groupStates?.add(state)
    onDispose { groupStates?.remove(state) }
  }

  swipedListCell(
      modifier = modifier.modifyIfNotNull(groupStates) { currentModifier, listToClose ->
        // On touch, close the other swiped cells of the group; the event is not consumed.
        currentModifier.pointerInteropFilter {
          // A cell counts as open when currentSwipeDirection() is non-null, and the touched cell
          // is skipped.
          listToClose.filter { cellState -> cellState != state && cellState.currentSwipeDirection() != null }.forEach { cellToClose ->
            coroutineScope.launch { cellToClose.animateToDefault() }
          }
          false
        }
      },
      state = state,
      startSwipeButtons = startSwipeButtons,
      endSwipeButtons = endSwipeButtons,
      listCell = listCell)
}
