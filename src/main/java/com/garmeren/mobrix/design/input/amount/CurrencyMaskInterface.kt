/*
 * Contract for masks that render raw amount text or a BigDecimal as styled text; formatText can
 * swap the parsed unit while keeping the number.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.text.AnnotatedString
import java.math.BigDecimal

interface CurrencyMaskInterface {
    fun formatText(
        text: String,
        replaceUnit: Boolean = false,
        unit: String? = null,
    ): AnnotatedString

    fun formatDecimal(
        decimal: BigDecimal,
        prefix: String?,
        suffix: String?,
        grouping: Boolean,
    ): AnnotatedString
}
