/*
 * Provides a RowScope composable lambda for button content that renders the localized confirm
 * string in upper case.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R
import java.util.Locale

/**
 * As a singleton, every caller shares one lambda, and Locale.ROOT avoids locale-specific case
 * mappings in the label.
 */
internal object DatePickerConfirmButton {

    // Button content: the localized "confirm" label in upper case.
    val instance: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_confirm).uppercase(Locale.ROOT))
    }
}
