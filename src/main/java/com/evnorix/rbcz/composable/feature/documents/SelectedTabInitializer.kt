/*
 * Builds the selected-tab state from a tab request held in the shared DocumentsScreenData
 * instance, defaulting to FromBank.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SelectedTabInitializer : () -> MutableState<DocumentsListTabType> {

    override fun invoke(): MutableState<DocumentsListTabType> {
        val selectedListTabTypeAppData = DocumentsScreenData.instance
        val selectedTab = selectedListTabTypeAppData.listTab ?: DocumentsListTabType.FromBank
        val state = mutableStateOf(selectedTab)

        // Clearing the request after reading it makes later calls fall back to FromBank unless a
        // new tab is set.
        selectedListTabTypeAppData.listTab = null

        return state
    }
}
