package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentDetail
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToSepaPaymentDetail
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.util.FormattingUtils
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * The payments of the account and status held in AccountPaymentsScreenData.paymentList, with a
 * full-text search. A domestic payment opens its detail; a SEPA or foreign one first loads its
 * detail from the bank and then opens it in the foreign payment form. [isFpo] is the list opened
 * from the foreign payments, which its details return to.
 */
@Composable
fun PaymentListScreen(navController: NavHostController, isFpo: Boolean = false) {
    val viewModel: PaymentListViewModel = hiltViewModel()
    val loading = viewModel.loadingLiveData.observeAsState(false)
    val sepaDetail = viewModel.sepaPaymentOrderDetailLiveData.observeAsState()
    val fpoDetail = viewModel.fpoPaymentOrderDetailLiveData.observeAsState()
    val payments = viewModel.paymentsFlow.collectAsLazyPagingItems()
    val query = remember { mutableStateOf(viewModel.searchQueryLiveData.value.orEmpty()) }
    val openedOrder = remember { mutableStateOf<PaymentOrder?>(null) }
    val returnScreen = if (isFpo) NavigationScreen.PaymentForeignList else NavigationScreen.PaymentList

    LaunchedEffect(sepaDetail.value) {
        val detail = sepaDetail.value ?: return@LaunchedEffect
        openedOrder.value?.let { navigateToSepaPaymentDetail(navController, viewModel.bankAccount, it, detail) }
        openedOrder.value = null
    }
    LaunchedEffect(fpoDetail.value) {
        val detail = fpoDetail.value ?: return@LaunchedEffect
        openedOrder.value?.let { navigateToFpoPaymentDetail(navController, viewModel.bankAccount, it, detail) }
        openedOrder.value = null
    }

    val onPaymentClick: (PaymentOrder) -> Unit = { order ->
        openedOrder.value = order
        when {
            order.isSepa == true -> viewModel.loadSepaDetail(order)
            order.isFpo == true -> viewModel.loadFpoDetail(order)
            else -> {
                AccountPaymentsScreenData.paymentDetail = AccountPaymentsScreenData.PaymentDetailData(
                    paymentOrder = order,
                    accountWithCurrency = viewModel.bankAccount,
                    returnScreen = returnScreen,
                )
                navController.navigate(NavigationScreen.PaymentDetail.route)
            }
        }
    }

    RbScaffold(
        navController = navController,
        title = stringResource(if (isFpo) R.string.payments_list_title_foreign else R.string.payments_list_title),
        loading = loading.value,
        pageId = PageId.APP_ACCOUNTS_PAYMENTS,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                TextInputUDS(
                    value = query.value,
                    onValueChange = {
                        query.value = it
                        viewModel.setSearchQuery(it.ifBlank { null })
                    },
                    label = stringResource(R.string.payments_list_label_search),
                    modifier = Modifier.fillMaxWidth().padding(UnifiedDesignSystemTheme.spaces.horizontal()),
                )
            }
            items(payments.itemCount) { index ->
                val item = payments[index] ?: return@items
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.LabelCaption(item.title.orEmpty(), item.subtitle.orEmpty()),
                    trailing = ListCellUDSTrailing.LabelCaption(
                        FormattingUtils.formatWithSuffix(item.amount, item.currency),
                        item.date?.let { FormattingUtils.formatDate(it) }.orEmpty(),
                    ),
                    showDivider = index < payments.itemCount - 1,
                    onListCellClick = { onPaymentClick(item.payload) },
                )
            }
        }
    }
}
