/*
 * Draws the close icon at a fixed size inside a Box, labelled for accessibility. Because it is a
 * BoxScope extension, it can only be called from a Box's content lambda.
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

internal class ClearIconContent(
    private val contentDescription : String?
) {
    @Composable
    fun BoxScope.renderCloseIcon() {
        Icon(
            modifier = Modifier.size(defaultSize),
            painter = painterResource(R.drawable.ui_ic_close),
            contentDescription = contentDescription ?: stringResource(R.string.ui_label_close)
        )
    }
}
