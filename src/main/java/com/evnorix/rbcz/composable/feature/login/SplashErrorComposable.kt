/*
 * Renders the splash error screen by choosing an icon, heading, caption and button labels from the
 * SplashStatus subtype, then drawing a headline group and one or two stacked buttons. Defaults are
 * read first, and each when branch overwrites only the values that differ for its status. The
 * number of buttons depends only on whether secondaryTitle ends up set. Button clicks forward to
 * the nullable callbacks and do nothing when a callback is null.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.informational.HeadingIconErrorAnimated
import com.garmeren.mobrix.design.informational.HeadingIconExclamationMarkAnimated
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import cz.rb.app.smartphonebanking.R

/**
 * Presents splash screen error message.
 * Error message can occur on various different scenarios
 * e.g. App does not match version, maintenance, unknown error
 * which comes with displaying message or downloading new version - update.
 *
 * @param status                    depending on type different composable displayed.
 * @param onPrimaryButtonClicked    primary button action.
 * @param onSecondaryButtonClicked  secondary button action.
 */
@Composable
fun SplashErrorComposable(
    status: SplashStatus?,
    onPrimaryButtonClicked: (() -> Unit)?,
    onSecondaryButtonClicked: (() -> Unit)?
) {
    // Children stack from the top; the heading icon is centred on its own through Modifier.align,
    // while the headline and buttons span the full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Spacer comes first so the icon is not flush with the top edge.
        Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.large))

        //these variables might get some non-default values
        var heading = stringResource(id = R.string.error)
        // Defaults apply to any status no branch overrides, including a null status, which falls
        // into the empty else branch and draws no icon at all.
        var subHeading = stringResource(id = R.string.unknown_error_occurred)
        var primaryTitle = stringResource(id = R.string.login_failed_button_try_again)
        // A null secondaryTitle selects the single-button layout below; only the UnknownError and
        // Offline branches set it.
        var secondaryTitle: String? = null
        // Read only in the two-button layout.
        var secondaryIcon: Int? = null
        // Read only in the single-button layout; only the Maintenance and Throttling branches set
        // it, and neither sets secondaryTitle.
        var primaryIcon: Int? = null

        // Each branch emits its icon directly into the Column, so the icon renders above the
        // headline group that follows the when.
        when (status) {
            is SplashStatus.UnknownError -> {
                HeadingIconExclamationMarkAnimated(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    null,
                    icon = R.drawable.ui_ic_warning_exclamation
                )

                // UnknownError keeps the default heading and try-again label and adds a second
                // button, giving the two-button layout.
                secondaryTitle = stringResource(id = R.string.login_failed_button_RB_key)
                secondaryIcon = R.drawable.ui_ic_doc_sign
                // A null message becomes an empty caption rather than the default unknown-error
                // text.
                subHeading = status.message ?: ""
            }
            is SplashStatus.Maintenance -> {
                HeadingIconErrorAnimated(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    null,
                    icon = R.drawable.ui_ic_in_progress
                )

                heading = stringResource(id = R.string.spb_planned_outage_title)
                // Assigned without a fallback, so status.message must be a non-null String for the
                // String-typed subHeading to accept it.
                subHeading = status.message
                // Maintenance offers one button, which carries the label and icon that other
                // statuses use for their secondary button.
                primaryTitle = stringResource(id = R.string.login_failed_button_RB_key)
                primaryIcon = R.drawable.ui_ic_doc_sign
            }
            is SplashStatus.OnboardingError -> {
                HeadingIconExclamationMarkAnimated(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    null,
                    icon = R.drawable.ui_ic_warning_exclamation
                )

                heading = stringResource(id = R.string.onb_error_no_data_heading)
                subHeading = stringResource(id = R.string.onb_error_no_data_text)
                // primaryIcon stays null, so the single retry button has no leading icon.
                primaryTitle = stringResource(id = R.string.onb_error_no_data_button_retry)
            }
            is SplashStatus.Offline -> {
                HeadingIconExclamationMarkAnimated(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    null,
                    icon = R.drawable.ui_ic_no_internet
                )

                heading = stringResource(id = R.string.spb_alert_no_data_title)
                subHeading = stringResource(id = R.string.spb_alert_no_data_text)
                primaryTitle = stringResource(id = R.string.login_failed_button_try_again)
                // Offline is the second status that produces two buttons.
                secondaryTitle = stringResource(id = R.string.login_failed_button_RB_key)
                secondaryIcon = R.drawable.ui_ic_doc_sign
            }
            is SplashStatus.Throttling -> {
                HeadingIconExclamationMarkAnimated(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    null,
                    icon = R.drawable.ui_ic_no_internet
                )

                heading = stringResource(id = R.string.login_alert_failed_429)
                // Throttling shows only a heading with an empty caption.
                subHeading = ""
                primaryTitle = stringResource(id = R.string.login_failed_button_RB_key)
                primaryIcon = R.drawable.ui_ic_doc_sign
            }
            is SplashStatus.UpdateRequired -> {
                HeadingIconErrorAnimated(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    null,
                    icon = R.drawable.ui_ic_in_progress
                )

                heading = stringResource(id = R.string.common_version_check_alert_title)
                subHeading = stringResource(id = R.string.common_version_check_alert)
                // UpdateRequired leaves primaryIcon null, so the download button has no icon.
                primaryTitle = stringResource(id = R.string.common_version_check_button_download)
            }
            else -> {}
        }

        // The caption is rich text styled with the accent colour attribute; heading and caption
        // are centred.
        HeadlineGroup(
            heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(heading),
            caption = HeadlineGroupCaption.RichText(subHeading,
                attributes = listOf(RichTextAttributes.accentColorAttribute())),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    UnifiedDesignSystemTheme.spaces.medium
                ),
            alignment = HeadlineGroupAlignment.Center,
        )

        // secondaryTitle is a local var, so Kotlin smart-casts it to String inside this branch.
        if (secondaryTitle != null) {
            // The primary button here gets no leadingIcon; no branch that sets secondaryTitle sets
            // primaryIcon, so nothing is dropped.
            ButtonStack(
                orientation = ButtonStackOrientation.Vertical,
                content = ButtonStackUDSContent(
                    label = primaryTitle,
                    onClick = { onPrimaryButtonClicked?.invoke() }
                ),
                secondContent = ButtonStackUDSContent(
                    label = secondaryTitle,
                    leadingIcon = secondaryIcon,
                    onClick = { onSecondaryButtonClicked?.invoke() }
                )
            )
        } else {
            // Orientation is left to the ButtonStack default because only one button is shown.
            ButtonStack(
                content = ButtonStackUDSContent(
                    label = primaryTitle,
                    leadingIcon = primaryIcon,
                    onClick = { onPrimaryButtonClicked?.invoke() }
                )
            )
        }
    }
}
