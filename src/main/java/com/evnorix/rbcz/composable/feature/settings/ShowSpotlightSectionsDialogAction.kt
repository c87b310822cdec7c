/*
 * Opens the spotlight sections dialog by setting the Compose state it observes to true.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.MutableState

internal class ShowSpotlightSectionsDialogAction(
    private val showSpotlightSectionsDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showSpotlightSectionsDialog.value = true
    }
}
