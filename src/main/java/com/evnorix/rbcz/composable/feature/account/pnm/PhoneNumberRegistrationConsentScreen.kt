/*
 * Builds the consent step of phone number registration. The screen wraps a scaffold around a
 * shared content block, and the footer's swipe button moves on to the certification screen. The
 * content shows the current step cell above a non-clickable card holding ConsentScreenLambda2.
 * Keeping the content apart from the scaffold lets the preview render it without a
 * NavHostController.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.tables.ListCellStepState
import com.garmeren.mobrix.design.tables.stepLongTextCell
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

import cz.rb.app.smartphonebanking.R

@Suppress("LongMethod")
@Composable
internal fun PhoneNumberRegistrationConsentContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Marks this as the current step with the character '4'. No description or click handler
        // is passed.
        stepLongTextCell(
            text = RichText(
                stringResource(R.string.pnm_registration_consent_label_confirm)
            ),
            description = null,
            state = ListCellStepState.Current(step = '4'),
            onClick = null,
        )
        // The card is padded from the step cell by the theme's medium space, and isClickable is
        // false.
        WidgetUDSCard(
            Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium),
            isClickable = false
        ) {
            ConsentScreenLambda2()
        }
    }
}

@Suppress("LongMethod")
@Composable
fun PhoneNumberRegistrationConsentScreen(navController: NavHostController) {

    // The title reads AccountScreenData.instance.isUpdate() when composed. True selects the update
    // title and false selects the plain registration title, so the shared singleton must be set
    // before this screen is shown.
    RbScaffold(
        scrollable = true,
        contentAlignment = Alignment.TopCenter,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = if (AccountScreenData.instance.isUpdate()) {
            stringResource(R.string.pnm_registration_update_title)
        } else {
            stringResource(R.string.pnm_registration_title)
        },
        content = {
            PhoneNumberRegistrationConsentContent()
        },
        footer = {
            ScaffoldSwiperButton(
                text = stringResource(R.string.pnm_registration_consent_button_confirm),
                modifier = Modifier.fillMaxWidth(0.6666667f),
            ) {
                // Swiping the footer button calls navigateTo with the same navController given to
                // the scaffold and passes no arguments to the certification screen.
                navigateTo(navController, NavigationScreen.PhoneNumberRegistrationCertification.instance)
            }
        }
    )
}

@LightThemePreview
@Composable
private fun PhoneNumberRegistrationConsentScreenPreview() {
    // Only the content is themed here, because the scaffold would require a NavHostController.
    designSystemTheme {
        PhoneNumberRegistrationConsentContent()
    }
}
