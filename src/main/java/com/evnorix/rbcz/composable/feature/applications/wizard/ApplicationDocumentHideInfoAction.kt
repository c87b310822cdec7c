/*
 * Callback that hides the info text by setting the shared Compose Boolean state to false.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.MutableState

internal class ApplicationDocumentHideInfoAction(
    private val showInfoText: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showInfoText.value = false
    }
}
