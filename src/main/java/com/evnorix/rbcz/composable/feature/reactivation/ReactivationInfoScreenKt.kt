/*
 * Builds the reactivation introduction screen: a scaffold with a title, back navigation and a
 * continue button, wrapping a body with an outlined warning cell and a large header that holds
 * three numbered step cells. ReactivationInfoScreen supplies the scaffold and navigation,
 * ReactivationInfoContent lays out the body, and Step turns one string and a step character into a
 * design-system step cell. Two previews render the whole screen in dark and light themes, each
 * with its own remembered nav controller.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.tables.ListCellStepState
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.stepLongTextCell
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

import cz.rb.app.smartphonebanking.R

@Composable
internal fun ReactivationInfoContent() {
    Column {
        ContainedCellUDS(
            stringResource(R.string.spb_reactivation_intro_warning),
            style = ContainedCellUDSDefaults.warningOutlineStyle(),
        )
        HeaderWidget(
            stringResource(R.string.spb_reactivation_intro_hader),
            null,
            size = WidgetHeaderSize.Large,
            showDivider = false,
        ) {
            // Only step '1' passes firstStep as true and only step '3' passes lastStep as true;
            // adding a step means moving the lastStep flag to the new final call.
            Step(stringResource(R.string.spb_reactivation_intro_step_1), '1', firstStep = true, lastStep = false)
            Step(stringResource(R.string.spb_reactivation_intro_step_2), '2', firstStep = false, lastStep = false)
            Step(stringResource(R.string.spb_reactivation_intro_step_3), '3', firstStep = false, lastStep = true)
        }
    }
}

@DarkThemePreview
@Composable
private fun ReactivationInfoPreviewDark() {
    designSystemTheme(true) {
        ReactivationInfoScreen(rememberNavController())
    }
}

@LightThemePreview
@Composable
private fun ReactivationInfoPreviewLight() {
    designSystemTheme(false) {
        ReactivationInfoScreen(rememberNavController())
    }
}

@Composable
fun ReactivationInfoScreen(navController: NavHostController) {
    RbScaffold(
        navigateUp = true,
        scrollable = false,
        navController = navController,
        title = stringResource(R.string.spb_reactivation_title),
        footer = {
            ScaffoldMainButton(stringResource(R.string.spb_reactivation_button_continue)) {
                // The continue button is the only forward action defined on this screen; it hands
                // the current controller to navigateTo with the credentials screen as the target.
                navigateTo(navController, NavigationScreen.ReactivationCredentials)
            }
        },
    ) {
        ReactivationInfoContent()
    }
}

@Composable
internal fun Step(text: String, step: Char, firstStep: Boolean, lastStep: Boolean) {
    // The step label is a Char, so this helper only fits one-character labels such as '1' to '9';
    // description and onClick are passed as null, so each cell carries only its text and step
    // state.
    stepLongTextCell(
        RichText(text),
        description = null,
        state = ListCellStepState.Current(step, firstStep, lastStep),
        onClick = null,
    )
}
