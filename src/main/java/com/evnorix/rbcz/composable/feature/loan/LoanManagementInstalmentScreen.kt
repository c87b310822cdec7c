package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Changes the day of month of the loan's instalment (loan held by LoanDetailScreenData).
 */
@Composable
fun LoanManagementInstalmentScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: LoanManagementInstalmentViewModel = hiltViewModel(),
) {
    val loan = viewModel.loan.observeAsState()
    val loading = viewModel.loading.observeAsState(true)
    val initialDay = viewModel.initialDay.observeAsState(1)
    val selectedDay = viewModel.selectedDay.observeAsState(1)
    val maxDay = viewModel.maxDay.observeAsState(20)
    val success = viewModel.success.observeAsState(false)
    val error = viewModel.error.observeAsState(false)

    showLoanManagementInstalmentScreenContent(
        navController,
        isDarkModeState.value,
        loan.value,
        loading.value,
        initialDay.value,
        selectedDay.value,
        maxDay.value,
        success.value,
        error.value,
        { viewModel.setSelectedDay(it) },
        { viewModel.nextMonthStartDate },
        { viewModel.saveNewDay() },
    )
}

/**
 * The form while nothing is saved, then the done or error screen; both close the screen.
 */
@Composable
fun showLoanManagementInstalmentScreenContent(
    navController: NavHostController,
    isDarkMode: Boolean,
    loan: Loan?,
    loading: Boolean,
    currentDay: Int,
    days: Int,
    maxDay: Int,
    success: Boolean,
    error: Boolean,
    setDays: (Int) -> Unit,
    getDateForChange: () -> String,
    onSave: () -> Unit,
) {
    when {
        success -> DoneScreen(
            isDarkMode = isDarkMode,
            title = stringResource(R.string.loan_management_instalment_title),
            header = stringResource(R.string.loan_management_instalment_result_ok_title),
            text = stringResource(R.string.loan_management_instalment_result_ok),
            mainButtonText = stringResource(R.string.button_close),
            onMainButtonClicked = { navController.popBackStack() },
            pageId = PageId.APP_LOAN_MANAGEMENT_INSTALMENT_SUCCESS,
        )
        error -> ErrorScreenWithFooterButtons(
            isDarkMode = isDarkMode,
            title = stringResource(R.string.loan_management_instalment_title),
            message = stringResource(R.string.loan_management_instalment_result_nok),
            primaryButtonText = stringResource(R.string.button_close),
            onPrimaryButtonClick = { navController.popBackStack() },
        )
        else -> RbScaffold(
            scrollable = true,
            navController = navController,
            title = stringResource(R.string.loan_management_instalment_title),
            loading = loading,
            pageId = PageId.APP_LOAN_MANAGEMENT_INSTALMENT_FORM,
            footer = {
                ScaffoldSwiperButton(
                    text = stringResource(R.string.loan_management_instalment_button_confirm),
                    enabled = days != currentDay,
                    onClick = onSave,
                )
            },
        ) {
            loan?.let {
                LoanManagementInstalmentContentLambda(it, currentDay, getDateForChange, days, maxDay, setDays)()
            }
        }
    }
}
