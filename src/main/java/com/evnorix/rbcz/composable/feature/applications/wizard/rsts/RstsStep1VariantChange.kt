/*
 * Turns a Float value into an Int variant by rounding before forwarding it.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import kotlin.math.roundToInt

internal class RstsStep1VariantChange(
    private val onVariantChange: (Int) -> Unit,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Ties round up, so 2.5 gives 3 and 2.4 gives 2; NaN throws.
        onVariantChange(value.roundToInt())
    }
}
