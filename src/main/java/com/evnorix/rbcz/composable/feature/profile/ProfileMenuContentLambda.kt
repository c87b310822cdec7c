/*
 * Renders the profile menu as one column with a row of optional quick-action buttons, an optional
 * dismissible tooltip, optional links, and a social media section at the end. Each optional part
 * is gated by a Boolean passed to the constructor, so the caller decides which entries exist. The
 * class holds no state of its own and reads these values on each composition. Clicks either call
 * the supplied callbacks or go to action objects built around navController. The tooltip flag also
 * changes the button row's bottom padding.
 */
package com.evnorix.rbcz.composable.feature.profile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.button.IconButtonWithTextUDS
import com.garmeren.mobrix.design.tables.tooltip.PointerPosition
import com.garmeren.mobrix.design.tables.tooltip.TipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipAppearance
import com.garmeren.mobrix.design.tables.tooltip.TooltipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDS
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDSRight
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.menuItem

import cz.rb.app.smartphonebanking.R

/**
 * All inputs are private vals fixed per instance, so showing different items or hiding the tooltip
 * needs a new instance with different values.
 */
internal class ProfileMenuContentLambda(
    private val shouldShowProfileWithdrawalsTooltip: Boolean,
    private val onHideWithdrawalsTooltip: () -> Unit,
    private val isAppointmentsEnabled: Boolean,
    private val isRstsContactsEnabled: Boolean,
    private val isBankContactsEnabled: Boolean,
    private val context: Context,
    private val isChatEnabled: Boolean,
    private val onOpenChat: () -> Unit,
    private val isChatButtonEnabled: Boolean,
    private val isCallEnabled: Boolean,
    private val onOpenAppointmentsPicker: () -> Unit,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
        ) {

            // quick action buttons
            Row(
                modifier = Modifier.fillMaxWidth().padding(
                    start = UnifiedDesignSystemTheme.spaces.horizontalPadding(),
                    end = UnifiedDesignSystemTheme.spaces.horizontalPadding(),
                    top = UnifiedDesignSystemTheme.spaces.verticalPadding(),
                    bottom = if (shouldShowProfileWithdrawalsTooltip) 0.dp else UnifiedDesignSystemTheme.spaces.verticalPadding(),
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each visible button has weight 1 with fill, so the row splits its width evenly:
                // three buttons take a third each, and a single button spans the full row.
                // isChatEnabled controls whether the chat button is present, while
                // isChatButtonEnabled controls whether it can be clicked, so it can appear but not
                // respond.
                if (isChatEnabled) {
                    IconButtonWithTextUDS(
                        left = R.drawable.ui_ic_chat_2,
                        text = stringResource(R.string.profile_menu_button_chat),
                        onClick = onOpenChat,
                        enabled = isChatButtonEnabled,
                        modifier = Modifier.weight(1f, true),
                        colors = IconButtonUDSDefaults.colors(),
                    )
                }

                // A new OpenClientCenterIntro is built on every composition and passed directly as
                // the click handler.
                if (isCallEnabled) {
                    IconButtonWithTextUDS(
                        left = R.drawable.ui_ic_call_out,
                        text = stringResource(R.string.profile_menu_button_call),
                        onClick = OpenClientCenterIntro(navController),
                        modifier = Modifier.weight(1f, true),
                        colors = IconButtonUDSDefaults.colors(),
                    )
                }

                // Unlike the call button, this one goes through the caller's
                // onOpenAppointmentsPicker callback rather than an object built from
                // navController.
                if (isAppointmentsEnabled) {
                    IconButtonWithTextUDS(
                        left = R.drawable.ui_ic_branch,
                        text = stringResource(R.string.profile_menu_button_appointment),
                        onClick = onOpenAppointmentsPicker,
                        modifier = Modifier.weight(1f, true),
                        colors = IconButtonUDSDefaults.colors(),
                    )
                }
            }

            // When this shows, the row above has zero bottom padding, so the tooltip sits directly
            // under the buttons. The close button only calls onHideWithdrawalsTooltip. The tooltip
            // stays until an instance is built with the flag false.
            if (shouldShowProfileWithdrawalsTooltip) {
                TooltipUDS(
                    TooltipContent(
                        appearance = TooltipAppearance.Info,
                        pointerPosition = PointerPosition.TOP_RIGHT,
                        tip = TipContent(
                            text = RichText(text = stringResource(R.string.profile_menu_button_appointment_tooltip)),
                            title = RichText(
                                text = stringResource(
                                    R.string.profile_menu_button_appointment_tooltip_heading,
                                ),
                            ),
                        ),

                        ),
                    trail = TooltipUDSRight.Close(onClick = onHideWithdrawalsTooltip),
                )
            }

            // A link gets a divider only when another link follows it. The appointments link gets
            // one if either contacts link is on, and the bank link only if the RSTS link follows.
            // For example, with appointments and RSTS on and bank off, the only divider is under
            // the appointments link.
            if (isAppointmentsEnabled) {
                menuItem(
                    stringResource(R.string.profile_link_appointments_list),
                    icon = R.drawable.ui_ic_branch,
                    showDivider = isRstsContactsEnabled || isBankContactsEnabled,
                    onClick = OpenWithdrawalsAppointments(navController),
                )
            }

            // Shown on its own flag, independent of the appointments flag.
            if (isBankContactsEnabled) {
                menuItem(
                    stringResource(R.string.profile_link_banker_rb),
                    icon = R.drawable.ui_ic_consultation,
                    showDivider = isRstsContactsEnabled,
                    onClick = OpenBankContactsWithoutUpload(navController),
                )
            }

            // Always last among the links, so it never draws a divider. It differs from the bank
            // link in its text and in the action object built for its click.
            if (isRstsContactsEnabled) {
                menuItem(
                    stringResource(R.string.profile_link_banker_rsts),
                    icon = R.drawable.ui_ic_consultation,
                    showDivider = false,
                    onClick = OpenBankContactsWithUpload(navController),
                )
            }

            // Rendered whatever the flags are, using the context given at construction.
            SocialMediaSection(context)
        }
    }
}
