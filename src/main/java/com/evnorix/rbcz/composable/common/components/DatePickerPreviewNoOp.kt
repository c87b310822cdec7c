/*
 * Singleton zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.common.components

private object DatePickerPreviewNoOp : () -> Unit {
    override fun invoke() {
        // No-op for preview
    }
}
