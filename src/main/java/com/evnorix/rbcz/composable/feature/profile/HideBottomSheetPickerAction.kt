/*
 * Wraps a callback as a function object that forwards each invocation to it.
 */
package com.evnorix.rbcz.composable.feature.profile

class HideBottomSheetPickerAction(
    private val onHideBottomSheetPicker: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onHideBottomSheetPicker()
    }
}
