package com.garmeren.mobrix.virtualassistant.ui

// Header: Callback for closing the virtual assistant screen.
// Description: Invoke onClose with all arguments set to null.
// Usage: May be used for handling the close action.
internal fun CloseCallback(
    onClose: (
        sessionId: Int?,
        feedbackAction: String?,
        settingsAction: String?,
        logAction: String?,
    ) -> Unit,
): () -> Unit {
    return {
        // Every argument is null, so this path passes onClose no session id and no actions.
        onClose.invoke(null, null, null, null)
    }
}
