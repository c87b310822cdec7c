/*
 * Draws a fingerprint icon from a drawable resource at the shared default size, inside a box
 * scope. It labels the icon for accessibility with the caller's description, or with a localized
 * use-biometry label when none is given.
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
internal class BiometryIcon(
    private val contentDescription: String?,
) {

    @Composable
    fun drawBiometryIcon(scope: BoxScope) {
        // A null description becomes the localized biometry label, read from resources at
        // composition time; a non-null value, even an empty one, is used as given.
        Icon(
            modifier =
                Modifier
                    .size(defaultSize),
            painter = painterResource(id = R.drawable.ui_ic_fingerprint_2),
            contentDescription = contentDescription
                ?: stringResource(R.string.ui_label_use_biometry)
        )
    }

}
