/*
 * Shows a summary of a phone-number registration for the user to check before going on to consent.
 * The public screen reads the registration response, the selected account and the renew flag from
 * the shared AccountScreenData and formats the phone number. It passes these as plain values to
 * Content, which lays them out and logs a page view. Because Content takes no shared state, the
 * preview can render it with fixed strings and a fresh nav controller.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.tables.ListCellStepState
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.stepLongTextCell
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.formatPhoneNumber

import cz.rb.app.smartphonebanking.R

@Composable
fun PhoneNumberRegistrationSummaryScreen(navController: NavHostController) {
    // Every lookup is null-safe, so without a registration response the number, name and phone are
    // null and their rows are skipped. The display name instead comes from the selected account,
    // not from the response.
    val accountNumber = AccountScreenData.registerPhoneNumberResponse()?.accountNumber?.formattedAccount
    val accountDisplayName =AccountScreenData.selectedAccount()?.account?.displayName
    val accountName = AccountScreenData.registerPhoneNumberResponse()?.accountName
    // The raw phone number may already be null here, when there is no response; the phone row
    // appears only if the formatted result is non-null.
    val phoneNumber = formatPhoneNumber(AccountScreenData.registerPhoneNumberResponse()?.phoneNumber)
    // This flag only changes the wording of the step heading; the rows and the button stay the
    // same.
    val isPhoneNumberRenew = AccountScreenData.isPhoneNumberRenew()

    Content(navController, accountNumber, accountDisplayName, accountName, phoneNumber, isPhoneNumberRenew)
}

@Composable
internal fun Content(
    navController: NavHostController,
    accountNumber: String?,
    accountDisplayName: String?,
    accountName: String?,
    phoneNumber: String?,
    isPhoneNumberRenew: Boolean
) {
    // The toolbar title is always the step-3 summary title, whether or not this is a renewal.
    val title = stringResource(R.string.pnm_registration_step3_summary_title)
    RbScaffold(
        navigateUp = true,
        contentAlignment = Alignment.TopCenter,
        scrollable = false,
        navController = navController,
        title = title,
        content = { _ ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The step cell is marked as the current step '3'. Its heading uses the update
                // label when isPhoneNumberRenew is true and the step-3 label when it is false.
                stepLongTextCell(
                    text = RichText(
                        stringResource(
                            if (isPhoneNumberRenew)
                                R.string.pnm_registration_update_label_summary
                            else
                                R.string.pnm_registration_step3_label_summary
                        )
                    ),
                    description = null,
                    state = ListCellStepState.Current(step = '3'),
                    onClick = null,
                )
                WidgetUDSCard(widgetStyle = WidgetStyle.Default) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The account row pairs the display name as a caption with the formatted
                        // number. A missing display name becomes an empty string, but a missing
                        // number hides the row. In the preview this gives "Bezny" over
                        // "1234567890".
                        accountNumber?.let {
                            ListCellUDSLocalized(
                                label = createLabel(stringResource(R.string.pnm_registration_step3_label_summary_account)),
                                trailing = ListCellUDSTrailing.CaptionLabel(
                                    accountDisplayName.orEmpty(),
                                    it
                                ),
                                showDivider = true
                            )
                        }
                        accountName?.let {
                            ListCellUDSLocalized(
                                label = createLabel(stringResource(R.string.pnm_registration_step3_label_summary_name)),
                                trailing = ListCellUDSTrailing.Label(
                                    it
                                ),
                                showDivider = true
                            )
                        }
                        // The phone row is drawn last, so it turns its divider off. If the phone
                        // number is null, the card ends on the name row, whose divider stays on.
                        phoneNumber?.let {
                            ListCellUDSLocalized(
                                label = createLabel(stringResource(R.string.pnm_registration_step3_label_summary_phone)),
                                trailing = ListCellUDSTrailing.Label(
                                    it
                                ),
                                showDivider = false
                            )
                        }
                    }
                }
            }
        },
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.pnm_registration_step3_button_summary_continue),
                onClick = {
                    navController.navigateTo(
                        NavigationScreen.PhoneNumberRegistrationConsent
                    )
                }
            )
        }
    )
    // This call sits in the composable body after the scaffold. It therefore runs on each
    // composition of Content, not only on the first display.
    logPageView(PageId.APP_PNM_REGISTRATION_SUMMARY)
}

@Preview
@Composable
private fun ContentPreview() {
    designSystemTheme {
        // The preview passes false for the renew flag, so it shows the step-3 heading, and all
        // three rows appear because every value is non-null.
        Content(rememberNavController(), "1234567890", "Bezny", "Výpisový účet", "+420777000000", false)
    }
}
