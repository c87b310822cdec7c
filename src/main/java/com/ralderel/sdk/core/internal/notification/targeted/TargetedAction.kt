package com.ralderel.sdk.core.internal.notification.targeted

/**
 * The answer chosen on a targeted notification, with the texts shown for it and the label and
 * id of the request it answers.
 */
sealed class TargetedAction(
    val primaryText: String?,
    val secondaryText: String?,
    val tertiaryText: String?,
    val label: String?,
    val id: String?,
) {
    class AcceptAction(primaryText: String?, secondaryText: String?, tertiaryText: String?, label: String?, id: String?) :
        TargetedAction(primaryText, secondaryText, tertiaryText, label, id)

    class DeclineAction(primaryText: String?, secondaryText: String?, tertiaryText: String?, label: String?, id: String?) :
        TargetedAction(primaryText, secondaryText, tertiaryText, label, id)

    class IgnoreAction(primaryText: String?, secondaryText: String?, tertiaryText: String?, label: String?, id: String?) :
        TargetedAction(primaryText, secondaryText, tertiaryText, label, id)
}
