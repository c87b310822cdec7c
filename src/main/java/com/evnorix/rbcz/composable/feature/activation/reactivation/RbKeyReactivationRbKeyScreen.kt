/*
 * Shows the reactivation step that asks whether to set this key as preferred, with a dismissible
 * success alert above a yes/no footer. Two pieces of local Compose state drive it. One chooses
 * between this question and the shared success screen, and the other controls the alert. "Yes"
 * hands control to the certification route through the nav controller. "No" flips local state so
 * the same composable re-renders as the success screen, without navigating.
 */
package com.evnorix.rbcz.composable.feature.activation.reactivation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.activity.BaseActivityViewModelDelegate
import com.evnorix.rbcz.composable.activity.PreviewBaseActivityViewModelDelegateImpl
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.activation.common.showSuccessScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.RbKeyAdvantagesTable
import com.evnorix.rbcz.composable.utils.NavigationScreen

import cz.rb.app.smartphonebanking.R

/**
 * The whole screen is one composable whose output depends only on its two remembered flags.
 * Callers supply navigation, the activity delegate and the theme mode.
 */
@Composable
fun RbKeyReactivationRbKeyScreen(
    navController: NavHostController,
    baseActivityViewModelDelegate: BaseActivityViewModelDelegate,
    isDarkMode: Boolean,
) {
    // Held with remember, so it survives recomposition but not recreation of the activity. Once
    // set to true nothing in this composable sets it back to false.
    var showSuccessScreen by remember { mutableStateOf(false) }
    // Starts true so the success alert is visible on first composition. Only the alert's trailing
    // icon clears it.
    var showPinSetMessage by remember { mutableStateOf(true) }

    // When the flag is true, the scaffold, its content and its footer are all left out of
    // composition, and only the success screen is drawn.
    if (showSuccessScreen) {
        // Receives the delegate and dark-mode flag unchanged, with endActivationEvent passed as
        // false on this path.
        showSuccessScreen(baseActivityViewModelDelegate, isDarkMode, endActivationEvent = false)
    } else {
        // The back action navigates up rather than using the close style, so the top bar's back
        // action is a back arrow.
        RbScaffold(
            title = stringResource(id = R.string.activations_new_title),
            navController = navController,
            navigateUp = true,
            useCloseStyleAsBackAction = false,
            content = { _ ->
                Column(
                    modifier = Modifier
                        .padding(top = UnifiedDesignSystemTheme.spaces.contentTop())
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The label and body text use theme text padding, all sides for the label and
                    // horizontal only for the body, and both are centred within their own bounds.
                    Text(
                        text = stringResource(R.string.reactivation_label_set_preferred),
                        modifier = Modifier.padding(all = UnifiedDesignSystemTheme.spaces.textPadding()),
                        textAlign = TextAlign.Center,
                        style = UnifiedDesignSystemTheme.typography.labelStyle(),
                    )

                    Text(
                        text = stringResource(R.string.reactivation_text_set_preferred),
                        modifier = Modifier.padding(
                            horizontal = UnifiedDesignSystemTheme.spaces.textPadding()
                        ),
                        textAlign = TextAlign.Center,
                        style = UnifiedDesignSystemTheme.typography.textStyle(),
                    )


                    // Placed last in the column, below the explanatory text, and taken without
                    // parameters.
                    RbKeyAdvantagesTable()

                }

                AlertBoxUDS(
                    text = stringResource(R.string.reactivation_label_result_ok),
                    style = AlertUDSDefaults.successStyle(),
                    trailingType = AlertTrailingType.Icon,
                    isVisible = showPinSetMessage,
                    onTrailingClick = {
                        showPinSetMessage = false
                    },
                )
            },
            footer = {
                Footer(
                    onYesClick = {
                        navController.navigate(
                            NavigationScreen.RbKeyReactivationRbKeyCertification.route
                        )
                    },
                    // Declining leads straight to the success screen
                    onNoClick = {
                        showSuccessScreen = true
                    }
                )
            }
        )
    }
}


/**
 * Renders the question branch with a throwaway nav controller and a preview delegate, because both
 * flags start in their initial state.
 */
@Composable
@Preview
fun RbKeyReactivationRbKeyScreenPreview() {
    // The final false fills isDarkMode by position after the named arguments, so the preview uses
    // light mode.
    RbKeyReactivationRbKeyScreen(
        navController = rememberNavController(),
        baseActivityViewModelDelegate = PreviewBaseActivityViewModelDelegateImpl(),
        false,
    )
}

/**
 * Both buttons' behaviour comes from the caller. Yes is the first content and No the second, laid
 * out side by side in a horizontal stack.
 */
@Composable
private fun Footer(
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
) {
    ButtonStack(
        orientation = ButtonStackOrientation.Horizontal,
        content = ButtonStackUDSContent(
            label = stringResource(id = R.string.value_yes),
            onClick = onYesClick,
        ),
        secondContent = ButtonStackUDSContent(
            label = stringResource(id = R.string.value_no),
            onClick = onNoClick,
        ),
    )
}
