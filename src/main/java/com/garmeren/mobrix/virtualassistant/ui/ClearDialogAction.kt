package com.garmeren.mobrix.virtualassistant.ui

import androidx.compose.runtime.MutableState

// Header: Action when dialog is cleared.
// Description: Clear the dialog via view model and request a check of the internet connection.
// Usage: May be used for handling clear dialog action.
internal fun ClearDialogAction(
    viewModel: VirtualAssistantViewModel,
    checkInternetConnection: MutableState<Boolean>,
): () -> Unit {
    return {
        viewModel.clearDialog()
        // This runs after clearDialog is called, and writing the state notifies whatever reads
        // checkInternetConnection.
        checkInternetConnection.value = true
    }
}
