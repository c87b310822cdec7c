package com.garmeren.mobrix.virtualassistant

import com.garmeren.mobrix.design.util.Localizer

/**
 * Every text the assistant's screens and dialogs show, supplied by the host app.
 */
class VirtualAssistantLocalizer(
    val chatScreenLocalization: ChatScreenLocalization,
    val sessionExpireDialogLocalization: SessionExpireDialogLocalization,
    val noInternetConnectionErrorDialogLocalization: NoInternetConnectionErrorDialogLocalization,
    val systemErrorDialogLocalization: SystemErrorDialogLocalization,
    val resendMessageDialogLocalization: ResendMessageDialogLocalization,
    val recordAudioPermissionDialogLocalization: RecordAudioPermissionDialogLocalization,
    val socketErrorMessageLocalizer: SocketErrorMessageLocalizer,
    val feedbackDialogLocalizer: FeedbackDialogLocalizer,
    val feedbackScreenLocalizer: FeedbackScreenLocalizer,
)

/** The dialog shown when the assistant's session has expired. */
data class SessionExpireDialogLocalization(
    val title: Localizer,
    val caption: Localizer,
    val iconContentDescription: Localizer,
    val closeButtonTitle: Localizer,
)

/** The messages shown when the chat socket fails to connect, fails, or disconnects. */
data class SocketErrorMessageLocalizer(
    val connectionErrorMessage: Localizer,
    val unexpectedErrorMessage: Localizer,
    val disconnectionErrorMessage: Localizer,
) {
    fun getConnectionMessage(): Localizer = connectionErrorMessage
    fun getDisconnectionMessage(): Localizer = disconnectionErrorMessage
    fun getSocketMessage(): Localizer = unexpectedErrorMessage
}
