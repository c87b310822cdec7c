/*
 * Renders the first step of the account-cancellation wizard: a non-clickable card of
 * important-information items taken from the view model, followed by a swipe button that confirms.
 * The title, this content, the nav controller, the view model and the step callbacks are all
 * handed to ApplicationStepScreen. Advancing is left to the view model's goToNextStep. An empty
 * decoration box is passed.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.DescriptionInfoItem
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreen
import cz.rb.app.smartphonebanking.R

/**
 * The view model defaults to a Hilt-provided instance, so a caller can supply its own.
 * onNavigateToStep and totalSteps are forwarded unchanged to ApplicationStepScreen.
 */
@Composable
fun CloseAccountStep1(
    navController: NavHostController,
    viewModel: CloseAccountStep1ViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {
    val title = stringResource(id = R.string.applications_wizard_step01_account_cancellation_title)
    val infoItems = viewModel.infoItems

    ApplicationStepScreen(
        navController,
        viewModel,
        title,
        content = {
            Column {
                WidgetUDSCard(widgetStyle = WidgetStyle.Card, isClickable = false, content = {
                    Column {
                        ListSubHeaderUDS(
                            title = stringResource(id = R.string.applications_wizard_step01_account_cancellation_label_important_info),
                            size = ListSubHeaderSize.Large
                        )
                        // Every item except the last gets a divider. With three items, indices 0
                        // and 1 show one and index 2 does not. An empty list renders only the
                        // subheader, since the loop never runs.
                        infoItems.forEachIndexed { index: Int, item ->
                            DescriptionInfoItem(
                                item = item,
                                showDivider = index != infoItems.lastIndex
                            )
                        }
                    }
                })
                // Swiping does not navigate here directly; it only asks the view model to move to
                // the next step.
                ScaffoldSwiperButton(
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomPadding),
                    text = stringResource(id = R.string.applications_wizard_step01_account_cancellation_button_confirm),
                    onClick = {
                        viewModel.goToNextStep()
                    }
                )
            }

        },
        onNavigateToStep = onNavigateToStep,
        totalSteps = totalSteps,
        decorationBox = { }
    )
}
