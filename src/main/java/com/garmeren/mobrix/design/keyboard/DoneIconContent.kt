/*
 * Draws the outlined checkmark icon at a fixed size inside a Box. It mirrors the close-icon class
 * but uses a different drawable and a different fallback label.
 */
package com.garmeren.mobrix.design.keyboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.R

internal class DoneIconContent(
    private val contentDescription : String?
) {
    @Composable
    fun BoxScope.renderCheckmarkIcon() {
        Icon(
            modifier = Modifier.size(defaultSize),
            painter = painterResource(R.drawable.ui_ic_checkmark_outlined),
            contentDescription = contentDescription ?: stringResource(R.string.ui_label_confirm)
        )
    }
}
