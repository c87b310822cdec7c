package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.slider.SliderUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * First step of the building-savings wizard: the variant picked on a slider over the offered ones (by target
 * amount), its monthly deposit, fee and rates, and whether state support is asked for.
 */
@Composable
fun RstsStepProductParams(
    navController: NavHostController,
    viewModel: RstsStepProductParamsViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
) {
    val variant by viewModel.selectedVariant.observeAsState()
    val selectedIndex by viewModel.selectedIndex.observeAsState(0)
    val variantCount by viewModel.variantCount.observeAsState(0)
    val stateSupport by viewModel.stateSupport.observeAsState(true)
    val minAmount by viewModel.minAmount.observeAsState()
    val maxAmount by viewModel.maxAmount.observeAsState()

    RstsStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(R.string.rsts_title),
        totalSteps = totalSteps,
        content = {
            variant?.let { shown ->
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_rsts_label_target_amount)),
                    trailing = ListCellUDSTrailing.Value(FormattingUtils.formatSigned(shown.targetAmount.amount, shown.targetAmount.currencyId, true)),
                )
                if (variantCount > 1) {
                    SliderUDS(
                        value = selectedIndex.toFloat(),
                        onValueChange = RstsStep1VariantChange(RstsStepProductParamsVariantSelect(viewModel)),
                        valueRange = 0f..(variantCount - 1).toFloat(),
                        stepValue = 1f,
                        modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                        leftLabel = minAmount?.let { FormattingUtils.formatSigned(it.amount, it.currencyId, true) },
                        rightLabel = maxAmount?.let { FormattingUtils.formatSigned(it.amount, it.currencyId, true) },
                    )
                }
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_rsts_label_monthly_deposit)),
                    trailing = ListCellUDSTrailing.Value(FormattingUtils.formatSigned(shown.monthlyDeposit.amount, shown.monthlyDeposit.currencyId, true)),
                    showDivider = true,
                )
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_rsts_label_fee)),
                    trailing = ListCellUDSTrailing.Label(FormattingUtils.formatSigned(shown.contractFee.amount, shown.contractFee.currencyId, true)),
                    showDivider = true,
                )
                shown.depositInterestRate?.let {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_rsts_label_rate)),
                        trailing = ListCellUDSTrailing.Label(FormattingUtils.formatRate(it) + stringResource(R.string.applications_annual_percent)),
                        showDivider = true,
                    )
                }
                shown.loanInterestRate?.let {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_rsts_label_loan_rate)),
                        trailing = ListCellUDSTrailing.Label(FormattingUtils.formatRate(it) + stringResource(R.string.applications_annual_percent)),
                        showDivider = true,
                    )
                }
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step05_rsts_label_state_support)),
                    trailing = ListCellUDSTrailing.Switch(stateSupport),
                    onListCellClick = RstsStep1StateSupportToggle(RstsStepProductParamsStateSupport(viewModel), stateSupport),
                )
            }
        },
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.applications_wizard_button),
                onClick = RstsStepProductParamsNext(viewModel),
            )
        },
    )
}
