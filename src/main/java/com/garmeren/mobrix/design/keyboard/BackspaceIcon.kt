/*
 * Draws a clear icon from a drawable resource at the shared default size, inside a box scope. It
 * labels the icon for accessibility with the caller's description, or with a localized clear-input
 * label when none is given.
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

/**
 * The only state is the optional description, fixed when the instance is built.
 */
internal class BackspaceIcon(
    private val contentDescription: String?,
) {

    @Composable
    fun drawClearIcon(scope: BoxScope) {
        // A null description becomes the localized label, so Icon always gets text; an empty
        // string is passed through unchanged.
        Icon(
            modifier =
                Modifier
                    .size(defaultSize),
            painter = painterResource(R.drawable.ui_ic_clear_rec),
            contentDescription = contentDescription
                ?: stringResource(R.string.ui_label_clear_input)
        )
    }

}
