package com.evnorix.rbcz.composable.feature.card

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.evnorix.rbcz.composable.common.components.LazyListHeaderColumn
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import com.evnorix.rbcz.composable.common.components.TransactionsCommonKt_movementsPagingSection_2_1
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CardTransaction
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.util.FormattingUtils
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import cz.rb.app.smartphonebanking.R

/**
 * The detail of the card chosen in CardScreenData: its transactions, the repayments of a credit
 * card, its settings (each opening its own screen) and the products tied to it.
 */
@Composable
fun CardDetailScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: CardDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val loading = viewModel.loading.observeAsState(true)
    val card = viewModel.cardLiveData.observeAsState()
    val navigation = viewModel.navigation.observeAsState()
    val businessBanking = viewModel.businessBanking.observeAsState(false)
    val bonusesShown = viewModel.bonusesShown.observeAsState(false)
    val dccEnabled = viewModel.dccEnabled.observeAsState(false)
    val plasticClaimStatus = viewModel.plasticClaimStatus.observeAsState()
    val linkedAccount = viewModel.linkedAccount.observeAsState()
    val productBanner = viewModel.productBanner.observeAsState()
    val airportLounges = viewModel.airportLounges.observeAsState()
    val secondaryLoading = viewModel.secondaryLoading.observeAsState(false)
    val transactions = viewModel.transactions.collectAsLazyPagingItems()
    val (selectedTab, onTabSelected) = rememberSaveable { mutableStateOf(CardDetailTabType.Transactions) }

    LaunchedEffect(viewModel) {
        viewModel.initCard()
        (context as? Activity)?.let { viewModel.initWallet(it) }
    }
    navigation.value?.let { screen ->
        LaunchedEffect(screen) {
            navController.navigate(screen.route)
            viewModel.clearNavigation()
        }
    }

    val current = card.value
    RbScaffold(
        navController = navController,
        title = current?.let { it.nickName ?: it.defaultNickName ?: it.cardTypeName },
        loading = loading.value,
        pageId = viewModel.pageId,
    ) {
        if (current != null) {
            val listState = rememberLazyListState()
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                if (current.isAnyActive()) {
                    // The card's action: block it when it is lost, stolen or misused.
                    item {
                        ScaffoldTextButton(
                            text = stringResource(R.string.debitcards_block_button_block),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = CardActionButtonClick(current, navController),
                        )
                    }
                }
                // A new or renewed card's delivery: its banner opens the tracking screen.
                item { with(TrackingStatusItem(current, navController)) { trackingStatusItem() } }
                item { CardDetailTabs(current is DebitCard, selectedTab, onTabSelected) }
                when (selectedTab) {
                    CardDetailTabType.Transactions -> cardTransactions(
                        transactions,
                        // Debit cards list the amounts merchants hold on them on their own screen.
                        if (current is DebitCard) TransactionsCommonKt_movementsPagingSection_2_1(current, navController) else null,
                    ) { transaction ->
                        CardScreenData.cardTransaction = transaction
                        CardScreenData.card = current
                        navController.navigate(NavigationScreen.CardTransactionDetail.route)
                    }
                    CardDetailTabType.Repayments -> {
                        item { viewModel.creditCard?.let { CardDetailRepaymentsScreen(it) } }
                        // The card's repayment: a payment to its instalment account.
                        viewModel.creditCard?.let { creditCard ->
                            item {
                                ScaffoldTextButton(
                                    text = stringResource(R.string.widget_creditcard_button_instalment),
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = CardRepaymentPaymentClick(navController, creditCard),
                                )
                            }
                        }
                    }
                    CardDetailTabType.Settings -> item {
                        cardSettings(
                            navController, viewModel, current, businessBanking.value, bonusesShown.value,
                            dccEnabled.value, plasticClaimStatus.value, linkedAccount.value,
                        )
                    }
                    CardDetailTabType.Products -> item {
                        CardDetailProductsScreen(
                            card = current,
                            productBanner = productBanner.value,
                            airportLounges = airportLounges.value?.filterNotNull(),
                            productsLoading = secondaryLoading.value,
                            loadBanners = { viewModel.loadProductBanner() },
                            loadAirportLounges = { viewModel.loadAirportLounges() },
                            onBannerClick = { viewModel.onBannerAction(it) },
                            onBannerDisplay = { viewModel.trackBannerView(it) },
                            navController = navController,
                            insurances = if (viewModel.isDebit) viewModel.debitCardInsurances else viewModel.creditCardInsurances,
                            isDarkMode = isDarkModeState.value,
                        )
                    }
                }
            }
        }
    }

    logPageView(viewModel.pageId)
}

/** The settings tab: each item opens the screen of that setting for this card. */
@Composable
private fun cardSettings(
    navController: NavHostController,
    viewModel: CardDetailViewModel,
    card: Card,
    isBusinessBanking: Boolean,
    showBonuses: Boolean,
    showDcc: Boolean,
    plasticClaimStatus: PlasticClaimStatus?,
    linkedAccountState: com.evnorix.rbcz.composable.feature.account.LinkedAccountState?,
) {
    val isDebit = viewModel.isDebit
    CardDetailSettingsScreen(
        card = card,
        isBusinessBanking = isBusinessBanking,
        showBonuses = showBonuses,
        showDcc = showDcc,
        plasticClaimStatus = plasticClaimStatus,
        linkedAccountState = linkedAccountState,
        onChangeEcommerce = if (isDebit) DebitCardEcommerceAction(navController, card) else CreditCardEcommerceClick(navController, card),
        onActivate = if (isDebit) DebitCardActivationIntroAction(card, navController) else CreditCardActivationIntroAction(card, navController),
        onChangeName = if (isDebit) DebitCardNicknameAction(card, navController) else CreditCardNicknameAction(card, navController),
        onShowBonuses = if (isDebit) null else CreditCardBonusesAction(card, viewModel, navController),
        onOpenStatements = if (isDebit) null else CreditCardStatementsAction(card, navController),
        onShowLimits = if (isDebit) DebitCardLimitsAction(card, navController) else CreditCardEmptyAction(),
        onDisplayPin = if (isDebit) DebitCardPinAction(card, navController) else CreditCardPinAction(card, navController),
        onOpenStatistic = if (isDebit) DebitCardTransactionStatisticsAction(card, navController) else CreditCardTransactionStatisticsAction(card, navController),
        onShowMerchantTokens = if (isDebit) DebitCardMerchantTokensAction(card, viewModel, navController) else CreditCardMerchantTokensAction(card, viewModel, navController),
        onShowCardInfo = if (isDebit) DebitCardInfoCertificationAction(card, navController) else CreditCardCertificationClick(card, navController),
        onShowDcc = if (isDebit) DebitCardDccAction(card, navController) else null,
        onClaimPlasticCard = if (isDebit) DebitCardClaimPlasticAction(card, navController) else null,
        onLinkedAccountClick = if (isDebit) DebitCardLinkedAccountAction(navController) else null,
    )
}

/** The transactions tab: date headers and one row per card transaction, newest first. */
private fun LazyListScope.cardTransactions(
    transactions: LazyPagingItems<TransactionWrapper>,
    onHoldsClick: (() -> Unit)?,
    onTransactionClick: (CardTransaction) -> Unit,
) {
    if (onHoldsClick != null) {
        item {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.debitcard_holds_title_holds)),
                trailing = ListCellUDSTrailing.Picker(),
                modifier = Modifier.fillMaxWidth(),
                onListCellClick = onHoldsClick,
            )
        }
    }
    items(transactions.itemCount) { index ->
        when (val item = transactions[index]) {
            is TransactionWrapper.DateItem -> LazyListHeaderColumn(headerText = item.dateStr)
            is TransactionWrapper.CardTransactionDataItem -> {
                val transaction = item.transaction
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.LabelCaption(
                        transaction.merchantName ?: transaction.description.orEmpty(),
                        transaction.transactionDate?.let { FormattingUtils.formatDate(it) }.orEmpty(),
                    ),
                    trailing = ListCellUDSTrailing.LabelCaption(
                        FormattingUtils.formatWithSuffix(transaction.transactionAmount, transaction.transactionCurrency),
                        transaction.note.orEmpty(),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onListCellClick = { onTransactionClick(transaction) },
                )
            }
            else -> Column {}
        }
    }
}

internal fun setFirstFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setSecondFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}
