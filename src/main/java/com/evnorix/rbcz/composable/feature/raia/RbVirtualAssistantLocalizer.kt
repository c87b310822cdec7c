/*
 * Assembles the localized texts that the virtual assistant library's chat screen, dialogs, socket
 * error messages and feedback UI receive. The public method builds a fresh
 * VirtualAssistantLocalizer on each call. A private helper builds the rating labels, and the
 * result embeds them twice. Most texts are passed as Res values that hold an app string resource
 * id. The feedback dialog and rating labels are Text values holding strings already fetched
 * through the caller's getString function. Each instance of this class creates one system error
 * dialog configuration and reuses it inside every localizer it produces.
 */
package com.evnorix.rbcz.composable.feature.raia

import com.garmeren.mobrix.design.chat.CharTimestampLocalization
import com.garmeren.mobrix.design.feedback.FeedbackUDSLocalizer
import com.garmeren.mobrix.design.util.Localizer.Res
import com.garmeren.mobrix.design.util.Localizer.Text
import com.garmeren.mobrix.virtualassistant.ChatScreenLocalization
import com.garmeren.mobrix.virtualassistant.FeedbackDialogLocalizer
import com.garmeren.mobrix.virtualassistant.FeedbackScreenLocalizer
import com.garmeren.mobrix.virtualassistant.NoInternetConnectionErrorDialogLocalization
import com.garmeren.mobrix.virtualassistant.RecordAudioPermissionDialogLocalization
import com.garmeren.mobrix.virtualassistant.ResendMessageDialogLocalization
import com.garmeren.mobrix.virtualassistant.SessionExpireDialogLocalization
import com.garmeren.mobrix.virtualassistant.SocketErrorMessageLocalizer
import com.garmeren.mobrix.virtualassistant.SystemErrorDialogLocalization
import com.garmeren.mobrix.virtualassistant.VirtualAssistantLocalizer

import cz.rb.app.smartphonebanking.R
import java.util.Locale

/**
 * Holds no state besides the shared system error dialog configuration, so one instance can produce
 * any number of localizers. The only input that varies between calls is the getString function.
 */
class RbVirtualAssistantLocalizer {

    /**
     * Built once when the class is constructed and passed by reference to two places: the
     * top-level system error dialog slot and the feedback screen's systemErrorDialog. Both
     * therefore show the same title, caption, icon description and close label, and changing a
     * resource id here changes both.
     */
    private val systemErrorDialogLocalization = SystemErrorDialogLocalization(
        title = Res(R.string.raia_sdk_system_error_dialog_title),
        caption = Res(R.string.raia_sdk_system_error_dialog_caption),
        iconContentDescription = Res(R.string.raia_sdk_system_error_dialog_icon_content_description),
        closeButtonTitle = Res(R.string.raia_sdk_system_error_dialog_close_button_title),
    )

    /**
     * getString must map an Android string resource id to its text, and it must be usable at the
     * moment this method runs. It is invoked during this call: three times for the feedback dialog
     * plus six per rating helper call, so fifteen lookups in total. Those results are frozen into
     * the returned object. If the app language changes afterwards, those Text entries keep the old
     * wording, whereas the Res entries hold only ids.
     */
    fun createVirtualAssistantLocalizer(getString: (Int) -> String): VirtualAssistantLocalizer {
        // The timestamp configuration captures Locale.getDefault() when this runs, so a later
        // locale change is not seen by the returned object until a new one is built.
        // createFeedbackUdsLocalizer is called separately for the feedback dialog and the feedback
        // screen. That gives two distinct instances built from the same resource ids, unlike the
        // system error dialog, which is the single shared field.
        return VirtualAssistantLocalizer(
            chatScreenLocalization = ChatScreenLocalization(
                toolbarTitle = Res(R.string.raia_sdk_chat_screen_topbar_title),
                toolbarChatBotName = Res(R.string.raia_sdk_chat_screen_chat_bot_name),
                toolbarCloseActionLabel = Res(R.string.raia_sdk_chat_screen_topbar_close_action_label),
                toolbarMoreActionLabel = Res(R.string.raia_sdk_chat_screen_topbar_more_action_label),
                statusMessageLabel = Res(R.string.raia_sdk_chat_screen_status_label),
                footerSendTextIconContentDescription = Res(R.string.raia_sdk_chat_screen_send_text_icon_content_description),
                chatBotIconLeadingIcon1ContentDescription = Res(R.string.raia_sdk_chat_screen_show_toolbar_icon_content_description),
                chatBotIconLeadingIcon2ContentDescription = Res(R.string.raia_sdk_chat_screen_leading_icon1_content_description),
                deepLinkButtonLabel = Res(R.string.raia_sdk_chat_screen_deeplink_tap_to_open_label),
                chatTopAppBarDescriptionText = Res(R.string.raia_sdk_chat_screen_chat_toolbar_active_text),
                chatTopAppBarDescriptionTextSpeaking = Res(R.string.raia_sdk_chat_screen_chat_toolbar_speaking_text),
                chatTopAppBarDescriptionTextListening = Res(R.string.raia_sdk_chat_screen_chat_toolbar_listening_text),
                chatTopAppBarDescriptionTextProcessing = Res(R.string.raia_sdk_chat_screen_chat_toolbar_processing_text),
                chatTopAppBarDescriptionTextConnecting = Res(R.string.raia_sdk_chat_screen_chat_toolbar_connecting_text),
                chatFooterDescriptionText = Res(R.string.raia_sdk_chat_screen_chat_footer_active_text),
                chatFooterDescriptionTextSpeaking = Res(R.string.raia_sdk_chat_screen_chat_footer_speaking_text),
                chatFooterDescriptionTextListening = Res(R.string.raia_sdk_chat_screen_chat_footer_listening_text),
                chatFooterDescriptionTextProcessing = Res(R.string.raia_sdk_chat_screen_chat_footer_fetch_audio_text),
                chatFooterDescriptionTextConnecting = Res(R.string.raia_sdk_chat_screen_chat_footer_connecting_text),
                charTimestampLocalization = CharTimestampLocalization(
                    locale = Locale.getDefault(),
                    todayLocalizer = Res(R.string.designsystem_sdk_chat_screen_chat_timestamp_today),
                    yesterdayLocalizer = Res(R.string.designsystem_sdk_chat_screen_chat_timestamp_yesterday)
                ),
                charBubbleRetryButtonLabel = Res(R.string.raia_sdk_chat_screen_chat_bubble_retry)
            ),
            sessionExpireDialogLocalization = SessionExpireDialogLocalization(
                title = Res(R.string.raia_sdk_session_expire_dialog_title),
                caption = Res(R.string.raia_sdk_session_expire_dialog_caption),
                iconContentDescription = Res(R.string.raia_sdk_session_expire_dialog_icon_content_description),
                closeButtonTitle = Res(R.string.raia_sdk_session_expire_dialog_close_button_title),
            ),
            noInternetConnectionErrorDialogLocalization = NoInternetConnectionErrorDialogLocalization(
                dialogTitle = Res(R.string.raia_sdk_no_internet_connection_dialog_dialog_title),
                caption = Res(R.string.raia_sdk_no_internet_connection_dialog_caption),
                iconContentDescription = Res(R.string.raia_sdk_no_internet_connection_dialog_icon_content_description),
                closeButtonTitle = Res(R.string.raia_sdk_no_internet_connection_dialog_close_button_title),
                tryAgainButtonTitle = Res(R.string.raia_sdk_no_internet_connection_dialog_try_again_button_title),
            ),
            systemErrorDialogLocalization = systemErrorDialogLocalization,
            resendMessageDialogLocalization = ResendMessageDialogLocalization(
                title = Res(R.string.raia_sdk_resend_message_dialog_title),
                caption = Res(R.string.raia_sdk_resend_message_dialog_caption),
                iconContentDescription = Res(R.string.raia_sdk_resend_message_dialog_icon_content_description),
                tryAgainButtonTitle = Res(R.string.raia_sdk_resend_message_dialog_try_again_button_title),
                closeButtonTitle = Res(R.string.raia_sdk_resend_message_dialog_close_button_title),
            ),
            recordAudioPermissionDialogLocalization = RecordAudioPermissionDialogLocalization(
                title = Res(R.string.raia_sdk_record_audio_permission_dialog_title),
                caption = Res(R.string.raia_sdk_record_audio_permission_dialog_caption),
                iconContentDescription = Res(R.string.raia_sdk_record_audio_permission_dialog_icon_content_description),
                notNowButton = Res(R.string.raia_sdk_record_audio_permission_dialog_not_now_button_title),
                goSettingsButton = Res(R.string.raia_sdk_record_audio_permission_dialog_go_settings_button_title),
            ),
            socketErrorMessageLocalizer = SocketErrorMessageLocalizer(
                connectionErrorMessage = Res(R.string.raia_sdk_socket_connection_error_message),
                unexpectedErrorMessage = Res(R.string.raia_sdk_socket_error_message),
                disconnectionErrorMessage = Res(R.string.raia_sdk_socket_disconnection_error_message)
            ),
            feedbackDialogLocalizer = FeedbackDialogLocalizer(
                title = Text(getString(R.string.raia_sdk_feedback_dialog_title)),
                caption = Text(getString(R.string.raia_sdk_feedback_dialog_caption)),
                notNowButtonLabel = Text(getString(R.string.raia_sdk_feedback_dialog_not_now_button_label)),
                udsLocalizer = createFeedbackUdsLocalizer(getString)
            ),
            feedbackScreenLocalizer = FeedbackScreenLocalizer(
                title = Res(R.string.raia_sdk_feedback_screen_title),
                caption = Res(R.string.raia_sdk_feedback_screen_caption),
                udsLocalizer = createFeedbackUdsLocalizer(getString),
                inputTitle = Res(R.string.raia_sdk_feedback_screen_input_title),
                inputPlaceholder = Res(R.string.raia_sdk_feedback_screen_input_placeholder),
                inputCounterInfoLabel = Res(R.string.raia_sdk_feedback_screen_input_counter_info_label),
                didWeSolveIssueLabel = Res(R.string.raia_sdk_feedback_screen_did_we_solve_your_issue_label),
                yesLabel = Res(R.string.raia_sdk_feedback_screen_did_we_solve_your_issue_yes_label),
                noLabel = Res(R.string.raia_sdk_feedback_screen_did_we_solve_your_issue_no_label),
                closeButtonLabel = Res(R.string.raia_sdk_feedback_screen_close_button_label),
                sendFeedbackButtonLabel = Res(R.string.raia_sdk_feedback_screen_send_feedback_button_label),
                systemErrorDialog = systemErrorDialogLocalization,
            ),
        )
    }

    /**
     * Builds the labels for one star rating and five face ratings, from angry to excited, each
     * resolved immediately through getString and wrapped in a Text. Nothing is cached, so calling
     * it twice, as createVirtualAssistantLocalizer does, repeats all six lookups.
     */
    private fun createFeedbackUdsLocalizer(getString: (Int) -> String): FeedbackUDSLocalizer {
        return FeedbackUDSLocalizer(
            feedbackRatingStar = Text(getString(R.string.designsystem_sdk_feedback_rating_star)),
            feedbackRatingAngryFace = Text(getString(R.string.designsystem_sdk_feedback_rating_angry_face)),
            feedbackRatingSadFace = Text(getString(R.string.designsystem_sdk_feedback_rating_sad_face)),
            feedbackRatingNeutralFace = Text(getString(R.string.designsystem_sdk_feedback_rating_neutral_face)),
            feedbackRatingHappyFace = Text(getString(R.string.designsystem_sdk_feedback_rating_happy_face)),
            feedbackRatingExcitedFace = Text(getString(R.string.designsystem_sdk_feedback_rating_excited_face))
        )
    }

}
