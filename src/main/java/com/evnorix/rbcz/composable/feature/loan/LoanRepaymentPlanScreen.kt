package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.data.mch.model.PageId
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Asks the bank to generate the loan's repayment (amortization) plan; the plan is then delivered
 * to the client's documents.
 */
@Composable
fun LoanRepaymentPlanScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: LoanRepaymentPlanViewModel = hiltViewModel(),
) {
    val loading = viewModel.loading.observeAsState(false)
    val completed = viewModel.completed.observeAsState(false)
    val failed = viewModel.failed.observeAsState(false)

    when {
        completed.value -> DoneScreen(
            isDarkMode = isDarkModeState.value,
            title = stringResource(R.string.loan_management_repayment_plan_title),
            header = stringResource(R.string.loan_management_repayment_plan_result_ok_title),
            text = stringResource(R.string.loan_management_repayment_plan_result_ok),
            mainButtonText = stringResource(R.string.button_close),
            onMainButtonClicked = { navController.popBackStack() },
            pageId = PageId.APP_LOAN_MANAGEMENT_REPAYMENT_SUCCESS,
        )
        failed.value -> ErrorScreenWithFooterButtons(
            isDarkMode = isDarkModeState.value,
            title = stringResource(R.string.loan_management_repayment_plan_title),
            message = stringResource(R.string.loan_management_repayment_plan_result_nok),
            primaryButtonText = stringResource(R.string.button_close),
            onPrimaryButtonClick = { navController.popBackStack() },
        )
        else -> RbScaffold(
            scrollable = true,
            navController = navController,
            title = stringResource(R.string.loan_management_repayment_plan_title),
            loading = loading.value,
            pageId = PageId.APP_LOAN_MANAGEMENT_REPAYMENT_FORM,
            footer = {
                ScaffoldSwiperButton(
                    text = stringResource(R.string.loan_management_repayment_plan_button_generate),
                    onClick = GenerateLoanRepaymentPlanAction(viewModel),
                )
            },
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                LoanRepaymentPlanDetails(viewModel)()
                Text(
                    text = stringResource(R.string.loan_management_repayment_plan_text),
                    modifier = Modifier.fillMaxWidth().padding(UnifiedDesignSystemTheme.spaces.horizontal()),
                    style = UnifiedDesignSystemTheme.typography.body(),
                )
            }
        }
    }
}

/** One label/value row of the loan management screens. */
@Composable
fun displayLoanManagementItem(label: String, value: String?, showDivider: Boolean = false) {
    rowValueListItem(label, value.orEmpty(), showDivider)
}
