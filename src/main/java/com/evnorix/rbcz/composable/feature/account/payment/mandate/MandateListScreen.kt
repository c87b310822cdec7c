/*
 * Shows the mandate list for one account, with the loading flag and list items coming from the
 * view model's LiveData. The screen observes both and refreshes the list on resume only when the
 * shared AccountPaymentsScreenData.firstFlag is set. It then passes plain values to a stateless
 * content composable. Item taps either show an info alert for SIPO entries or open another screen,
 * mostly by storing its input in AccountPaymentsScreenData first. Actions that leave to create or
 * change a mandate set firstFlag, so the list reloads when the user returns.
 */
package com.evnorix.rbcz.composable.feature.account.payment.mandate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.PaymentItemCallback
import com.evnorix.rbcz.composable.common.components.PaymentListStatic
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToMandatePayment
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToMandatePaymentDetail
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MandateSipoResponse

@Composable
fun MandateListScreen
        (
        navController: NavHostController,
        viewModel : MandateListViewModel = hiltViewModel(),
) {
    // With these initial values the first frame shows no spinner and an empty list until the
    // LiveData emits.
    val showLoader = viewModel.loading.observeAsState(initial = false)
    val mandateItems = viewModel.mandateItems.observeAsState(initial = emptyList())



    // Every resume resets the payment screen data for this controller. The fetch runs only when
    // firstFlag is true, and the flag is cleared first, so later resumes without a new flag keep
    // the current list.
    initLifecycleEventObserver { event ->
        if (event == Lifecycle.Event.ON_RESUME){
            PaymentScreenData.reset(navController)
            if (AccountPaymentsScreenData.firstFlag) {
                AccountPaymentsScreenData.firstFlag = false
                viewModel.fetchMandateSipoList()
            }
        }
    }
    // The account is read once per composition from the view model and is not observed, unlike
    // loading and items.
    val account = viewModel.account
    MandateListContent(
       navController = navController,
        account = account,
       mandateSipoList = readMandateList(mandateItems),
       loading = readLoadingState(showLoader),
     )


}

/**
 * Reading State.value here during composition makes MandateListScreen recompose whenever the
 * observed LiveData changes.
 */
private fun readLoadingState(state: State<Boolean>) : Boolean {
    return state.value
}

private fun readMandateList(state: State<List<PaymentListItem<MandateSipoResponse>>>) =
    state.value

@Composable
private fun MandateListContent
        (
        navController: NavHostController,
        account: BankAccountWithCurrency,
 mandateSipoList :List<PaymentListItem <MandateSipoResponse>>,
        loading : Boolean,
 ) {

    RbScaffold(
        title = stringResource(R.string.mandates_title),
        navController = navController,
        backgroundColor = PageBackgroundColor.SurfaceBackground,
        pageId = PageId.APP_MANDATES_LIST,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.mandates_button_new),
                icon = R.drawable.ui_ic_add,
                onClick = {
                    AccountPaymentsScreenData.firstFlag = true
                    navigateToMandatePayment(navController, account)
                }
            )
        },
       ) {
        // Alert visibility is local to this content and starts hidden, and remember does not keep
        // it across activity recreation.
        var showSipoAlert by remember {
            mutableStateOf(false)
        }

        // While loading, only the spinner is composed, so the list and the alert are both absent.
        if (loading)
            loadingSpinnerItem()
        else {
            // Handlers ignore items whose mandate is null. onDelete sets firstFlag and opens the
            // mandate payment detail for the item, passing the mandate and account directly
            // instead of through shared data.
            PaymentListStatic(
                headerText = null,
                data = mandateSipoList,
                emptyText = stringResource(R.string.mandates_label_no_mandates),
                callback = PaymentItemCallback<MandateSipoResponse>(
                    onAccept = {
                        item ->
                            val mandate = item.mandate
                            if (item.entryType == "SIPO") {
                                // SIPO entries open no screen and only reveal the info alert below
                                // the list.
                                showSipoAlert = true
                            } else {
                                if (mandate != null) {
                                    // The detail screen takes its input from this shared object,
                                    // so it must be set before navigating. returnScreen points
                                    // back to this list.
                                    AccountPaymentsScreenData.mandateDetail = AccountPaymentsScreenData.MandateDetailData(
                                        mandate = mandate,
                                        accountWithCurrency = account,
                                        returnScreen = NavigationScreen.MandateList
                                    )
                                    // Only the route is passed here, and the mandate travels
                                    // through AccountPaymentsScreenData.
                                    navigateTo(navController, NavigationScreen.MandateDetail.route)
                                }
                            }



                    },
                    onDelete = {
                            item ->
                        AccountPaymentsScreenData.firstFlag = true
                        val mandate = item.mandate
                        if (mandate != null)
                            navigateToMandatePaymentDetail(navController, mandate, account)
                    },
                    onEdit = {
                            item ->
                        val mandate = item.mandate
                        if (mandate != null) {
                            // The onEdit action fills the shared cancel-certification data with
                            // the payer account, the mandate and the return screen before opening
                            // that screen.
                            AccountPaymentsScreenData.cancelMandateCertification = AccountPaymentsScreenData.CancelMandateCertificationData(
                                payerAccount = account,
                                mandate = mandate,
                                returnScreen = NavigationScreen.MandateList
                            )
                            // The cancel-certification screen is reached by route alone and reads
                            // the object stored just above.
                            navigateTo(navController, NavigationScreen.MandateCancelCertification.route)
                        }
                    }
                )
            )

            // The alert stays in the composition whenever the list is shown, and its visibility
            // follows showSipoAlert. Tapping the trailing icon hides it again.
            AlertBoxUDS(
                text = stringResource(R.string.mandates_alert_SIPO),
                style = AlertUDSDefaults.infoStyle(),
                visible = showSipoAlert,
                trailingType = AlertTrailingType.Icon,
                onTrailingClick = { showSipoAlert = false }
            )
        }
    }
}
