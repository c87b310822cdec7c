/*
 * Closes the spotlight sections dialog by setting the Compose state it observes to false.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.MutableState

internal class HideSpotlightSectionsDialogAction(
    private val showSpotlightSectionsDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showSpotlightSectionsDialog.value = false
    }
}
