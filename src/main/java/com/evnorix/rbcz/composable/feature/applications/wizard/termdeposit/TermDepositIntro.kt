package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.DescriptionInfoItem
import com.evnorix.rbcz.composable.common.components.InfoDescriptionItem
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import cz.rb.app.smartphonebanking.R

/**
 * Step 0 of the term deposit wizard: what a term deposit gives, then on to the deposit's form
 * (step 1).
 */
@Composable
fun TermDepositIntro(
    controller: NavHostController,
    onNavigateToStep: (Int) -> Unit,
) {
    RbScaffold(
        scrollable = true,
        navController = controller,
        title = stringResource(R.string.application_name_14_term_deposit),
        footer = {
            ScaffoldMainButton(
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                text = stringResource(R.string.applications_wizard_button),
                onClick = {
                    ApplicationStepScreenData.step = 1
                    onNavigateToStep(1)
                },
            )
        },
    ) { scrollState ->
        TermDepositIntroComposableSingletons.introBoxLambda(this, scrollState)
    }
}

@Composable
internal fun termDepositIntroContent() = TermDepositIntroComposableSingletons.introContentLambda()

@Composable
internal fun header() = ListSubHeaderUDS(
    title = stringResource(R.string.application_name_14_term_deposit),
    size = ListSubHeaderSize.Large,
)

@Composable
internal fun descriptionItem(titleRes: Int, descriptionRes: Int, iconRes: Int, showDividerComposable: Boolean) =
    DescriptionInfoItem(
        item = InfoDescriptionItem(stringResource(titleRes), stringResource(descriptionRes), iconRes),
        showDivider = showDividerComposable,
    )
