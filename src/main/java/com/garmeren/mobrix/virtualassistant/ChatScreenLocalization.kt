package com.garmeren.mobrix.virtualassistant

import com.garmeren.mobrix.design.chat.CharTimestampLocalization
import com.garmeren.mobrix.design.util.Localizer

/**
 * The chat screen's texts: top bar, status lines for each state of the voice mode (active,
 * speaking, listening, processing, connecting) in the top bar and the footer, icon descriptions,
 * the deep link button, timestamps and the retry label of a failed bubble.
 */
data class ChatScreenLocalization(
    val toolbarTitle: Localizer,
    val toolbarChatBotName: Localizer,
    val toolbarCloseActionLabel: Localizer,
    val toolbarMoreActionLabel: Localizer,
    val statusMessageLabel: Localizer,
    val footerSendTextIconContentDescription: Localizer,
    val chatBotIconLeadingIcon1ContentDescription: Localizer,
    val chatBotIconLeadingIcon2ContentDescription: Localizer,
    val deepLinkButtonLabel: Localizer,
    val chatTopAppBarDescriptionText: Localizer,
    val chatTopAppBarDescriptionTextSpeaking: Localizer,
    val chatTopAppBarDescriptionTextListening: Localizer,
    val chatTopAppBarDescriptionTextProcessing: Localizer,
    val chatTopAppBarDescriptionTextConnecting: Localizer,
    val chatFooterDescriptionText: Localizer,
    val chatFooterDescriptionTextSpeaking: Localizer,
    val chatFooterDescriptionTextListening: Localizer,
    val chatFooterDescriptionTextProcessing: Localizer,
    val chatFooterDescriptionTextConnecting: Localizer,
    val charTimestampLocalization: CharTimestampLocalization,
    val charBubbleRetryButtonLabel: Localizer,
)
