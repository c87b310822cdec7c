package com.evnorix.rbcz.composable.common.components

// Default no-op handler for picker mode changes.
internal object HeaderMenuWrapperModeValidatorB : (PickerMode) -> Unit {
    override fun invoke(mode: PickerMode) {
        validateMode(mode)
    }

    /**
     * The empty body accepts every mode, so invoke has no effect.
     */
    private fun validateMode(mode: PickerMode) {}
}
