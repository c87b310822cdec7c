/*
 * Shows one account's standing orders as a paged list, with a footer button for a new order, and
 * sends each item action to another screen. The public composable passes the view model's account
 * and paging flow to the private layout and builds the item callbacks. Those callbacks hand data
 * to the next screen through fields of AccountPaymentsScreenData before navigating.
 * AccountPaymentsScreenData.firstFlag links the screens: the new-order button and onDelete set it,
 * and the next ON_RESUME here clears it and invalidates the list, so coming back from those flows
 * reloads the orders.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.evnorix.rbcz.composable.common.components.PaymentItemCallback
import com.evnorix.rbcz.composable.common.components.PaymentList
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToStandingOrder
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToStandingOrderDetail
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.StandingOrder

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.flow.Flow

@Composable
fun StandingOrderListScreen(
    controller: NavHostController,
    model: StandingOrderListViewModel = hiltViewModel()
) {
    val account = model.account

    // This observer runs PaymentScreenData.reset on every resume, while the reload only happens
    // when firstFlag was set beforehand.
    initLifecycleEventObserver { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                PaymentScreenData.reset(controller)
                if (AccountPaymentsScreenData.firstFlag) {
                    AccountPaymentsScreenData.firstFlag = false
                    model.invalidateStandingOrders()
                }
            }
            else -> Unit
        }
    }

    // onAccept and onRemove pass the chosen order and account to the next screen through
    // AccountPaymentsScreenData and name this list as the return screen. onAccept requires the
    // order's paymentId to be non-null.
    StandingOrderListScreen(
        controller = controller,
        currency = account,
        standingOrdersFlow = model.standingOrders,
        callback = PaymentItemCallback(
            onAccept = { standingOrder ->
                val id = standingOrder.paymentId
                AccountPaymentsScreenData.standingOrderDetail = AccountPaymentsScreenData.StandingOrderDetailData(
                    paymentId = id!!,
                    accountWithCurrency = account,
                    returnScreen = NavigationScreen.StandingOrderList.instance,
                )
                controller.navigate(NavigationScreen.StandingOrderDetail.instance.route)
            },
            onDelete = { standingOrder ->
                AccountPaymentsScreenData.firstFlag = true
                navigateToStandingOrderDetail(controller, standingOrder, account)
            },
            onRemove = { standingOrder ->
                AccountPaymentsScreenData.cancelStandingOrderCertification =
                    AccountPaymentsScreenData.CancelStandingOrderCertificationData(
                        standingOrder, account, NavigationScreen.StandingOrderList.instance
                    )
                controller.navigate(NavigationScreen.StandingOrderCancelCertification.instance.route)
            }
        )
    )
}

/**
 * This stateless layout is a scaffold with up navigation, a title and a footer button, with the
 * paged list as its content.
 */
@Composable
private fun StandingOrderListScreen(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    standingOrdersFlow: Flow<PagingData<PaymentListItem<StandingOrder>>>,
    callback: PaymentItemCallback<StandingOrder>,
) {
    // The footer button sets firstFlag before navigating, so returning to this screen triggers one
    // reload.
    RbScaffold(
        navigateUp = true,
        navController = controller,
        title = stringResource(R.string.standing_orders_title),
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.standing_orders_button_new),
                icon = R.drawable.ui_ic_add,
                onClick = {
                    AccountPaymentsScreenData.firstFlag = true
                    navigateToStandingOrder(controller, currency)
                }
            )
        }
    ) {
        // collectAsLazyPagingItems collects the flow while this content stays in composition and
        // feeds the loaded pages to PaymentList.
        PaymentList(
            null,
            items = standingOrdersFlow.collectAsLazyPagingItems(),
            callback = callback,
            emptyText = stringResource(R.string.standing_orders_label_no_standing_orders)
        )
    }
}
