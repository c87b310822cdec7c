package com.ralderel.sdk.core.internal.ui.composables

import android.view.View
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableFloatState
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lambda that hides the [ModalBottomSheet] when called with true, otherwise resets its target offset
 *
 * @param maxHeight - the maximum height for the [ModalBottomSheet]
 * @param ralderelView - the view of the ralderel module
 * @param coroutineScope - the coroutine scope for the [ModalBottomSheet]
 * @param modalBottomSheetState - the state of the [ModalBottomSheet]
 * @param targetOffsetY - the target vertical offset of the [ModalBottomSheet]
 */
private class ModalSheetVisibilityHandler(
    private val maxHeight: Float,
    private val ralderelView: View,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val targetOffsetY: MutableFloatState,
) : (Boolean) -> Unit {

    override fun invoke(isInputBarHidden: Boolean) {
        if (isInputBarHidden) {
            // The offset jumps to the full height at once, before the hide animation starts.
            targetOffsetY.floatValue = UiUtil.toPx(maxHeight, ralderelView.context)
            // hide() is a suspend call, so it needs the coroutine; the offset change above does
            // not wait for it.
            coroutineScope.launch {
                modalBottomSheetState.hide()
            }
        } else {
            // Otherwise the sheet snaps back to its rest position.
            targetOffsetY.floatValue = 0f
        }
    }
}
