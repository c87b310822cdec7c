package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.collapseBottomSheet
import cz.rb.app.smartphonebanking.R
import java.util.Date

/**
 * Shows one of three screens chosen by success: the form while there is no result, then a done or
 * error screen that both close by popping the back stack.
 */
@Composable
fun LoanBalanceConfirmationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: LoanBalanceConfirmationViewModel = hiltViewModel()
) {

    // Create a CoroutineScope that is bound to the lifecycle of this composable function.
    val scope = rememberCoroutineScope()

    // Remember and create a UDS for the bottom sheet scaffold state, initially hidden.
    val bottomSheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden)
    )

    // Until the loan arrives, no bottom sheet config or sheet content is built.
    val loan by viewModel.loan.observeAsState()
    val selectedDate by viewModel.confirmationDate.observeAsState(initial = Date())
    // The initial false keeps the loading indicator off before the view model emits.
    val loading by viewModel.loading.observeAsState(initial = false)
    // There is no initial value, so success stays null until the view model posts a result, and
    // null keeps the confirmation form on screen.
    val success by viewModel.success.observeAsState()

    // Observe the success state of the ViewModel:
    when (success) {
        true -> {
            // The operation was successful
            DoneScreen(
                darkMode = isDarkMode,
                doneScreenTitle = stringResource(R.string.loan_management_statement_title),
                doneScreenTextOne = stringResource(R.string.loan_management_statement_result_ok_title),
                doneScreenTextOnePar = stringResource(R.string.loan_management_statement_result_ok),
                doneButtonText = stringResource(R.string.button_close),
                doneButtonAction = { navController.popBackStack() },
                omniPageId = PageId.APP_LOAN_MANAGEMENT_STATEMENT_SUCCESS
            )
        }
        // Only an explicit false shows the error; null falls through to the form below.
        false -> {
            // The operation failed, display an error screen
            ErrorScreenWithFooterButtons(
                darkMode = isDarkMode,
                stringResource(R.string.loan_management_statement_title),
                errorText = stringResource(R.string.loan_management_statement_result_nok),
                closeButtonText = stringResource(R.string.button_close),
                closeAction = {
                    navController.popBackStack()
                }
            )
        }
        null -> {
            // No result yet, show the confirmation form
            RbScaffold(
                isLoading = loading ?: false,
                title = stringResource(id = R.string.loan_management_statement_title),
                isVertical = true,
                isAlphaTablet = false,
                currentNavController = navController,
                showFooterAndGreyBackground = true,
                bottomSheetProperty = loan?.let {
                    // onSelect collapses the sheet for every callback, but only a non-null date
                    // replaces the stored confirmation date.
                    buildBottomSheetConfig(
                        it,
                        selectedDate!!,
                        bottomSheetState,
                        onSelect = { date ->
                            collapseBottomSheet(
                                loanDetailsBottomSheetState = bottomSheetState,
                                coroutineScope = scope
                            )
                            date?.let {
                                // Store the newly selected statement date.
                                viewModel.updateConfirmationDate(date)
                            }
                        },
                        onDismiss = {
                            collapseBottomSheet(
                                loanDetailsBottomSheetState = bottomSheetState,
                                coroutineScope = scope
                            )
                        }
                    )
                },
                omniPageId = PageId.APP_LOAN_MANAGEMENT_STATEMENT_FORM,
                actionButton = {
                    // Footer button confirming the balance statement request.
                    ScaffoldSwiperButton(
                        text = stringResource(R.string.loan_management_statement_button_confirm)
                    ) {
                        confirmLoanBalanceAction(viewModel)
                    }
                },
                bottomSheetContent = {
                    loan?.let {
                        // The trailing lambda collapses the sheet with the same state and scope as
                        // onDismiss.
                        LoanBalanceConfirmationContent(
                            it,
                            selectedDate
                        ) {
                            collapseBottomSheet(
                                loanDetailsBottomSheetState = bottomSheetState,
                                coroutineScope = scope
                            )
                        }
                    }
                }
            )
        }
    }
}
