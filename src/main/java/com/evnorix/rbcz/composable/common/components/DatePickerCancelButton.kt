/*
 * Supplies a RowScope composable lambda, usable as button content, that shows the upper-cased
 * localized cancel string.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R
import java.util.Locale

/**
 * Locale.ROOT keeps upper-casing independent of the device locale's case rules, and the object
 * creates the lambda only once.
 */
internal object DatePickerCancelButton {

    // Button content: the localized "cancel" label in upper case.
    val instance: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_cancel).uppercase(Locale.ROOT))
    }
}
