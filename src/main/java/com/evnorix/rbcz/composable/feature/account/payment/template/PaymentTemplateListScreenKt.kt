/*
 * Shows saved payment templates in a paged list split by tab, with a full-screen search mode and
 * row actions to open, use or edit a template. The stateful overload reads LiveData and state from
 * the view model, turns a pending domestic or international template into a one-shot navigation,
 * and passes plain values and callbacks to the stateless overload. The stateless overload switches
 * between a filtered search screen and a scaffold holding the tabs, the list and an optional
 * create button. Templates, the account and a reload flag move between screens through the shared
 * AccountPaymentsScreenData holder, which must be filled before navigating.
 */
package com.evnorix.rbcz.composable.feature.account.payment.template

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.FilteredPaymentsScreen
import com.evnorix.rbcz.composable.common.components.PaymentItemCallback
import com.evnorix.rbcz.composable.common.components.PaymentList
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.PaymentListItemStyle
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentDefault
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.session.AnalyticsManager
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData

import cz.rb.app.smartphonebanking.R

import strings.StringLookup

import kotlinx.coroutines.flow.Flow

@Composable
fun PaymentTemplateListScreen(navController: NavHostController, viewModel: PaymentTemplateListViewModel = hiltViewModel(), initWithFpo: Boolean = false) {

    // The tab reads DPO until the LiveData emits, so with initWithFpo the first frame can show DPO
    // before the effect below switches to FPO.
    val tabData by viewModel.tab.observeAsState(initial = PaymentTemplateTab.DPO)
    val templatesData = viewModel.templates
    val busyData by viewModel.busy.observeAsState(initial = false)
    val isProcessingData = viewModel.processing
    val useTemplateData = viewModel.domesticTemplate
    val editTemplateData = viewModel.internationalTemplate
    val accountData = viewModel.account
    // Set to true once a template is picked for use or edit, and nothing in this function sets it
    // back, so the loading overlay stays on until this remembered state is recreated.
    val isEditModeActive = remember { mutableStateOf(false) }
    val fullTextData by viewModel.searchText.observeAsState()
    // Reading the delegated search text inside derivedStateOf subscribes to it, so the flag
    // follows the text: null or "  " gives false, "rent" gives true.
    val areTemplatesFiltered = remember {
        derivedStateOf {
            val fullText = fullTextData
            fullText.isNullOrBlank().not()
        }
    }

    // configure initial tab
    if (initWithFpo) {
        // Keyed on the flag, so the switch to FPO runs once when the screen enters composition,
        // not on every recomposition.
        LaunchedEffect(initWithFpo) {
            viewModel.setTab(PaymentTemplateTab.FPO, false)
        }
    }

    // attach lifecycle listener
    initLifecycleEventObserver { event ->
        when (event) {
            // Every resume resets the payment screen data, but templates are reloaded only when
            // secondFlag is set; the flag is cleared first so a later resume does not reload
            // again.
            Lifecycle.Event.ON_RESUME -> {
                PaymentScreenData.reset(navController)
                if (AccountPaymentsScreenData.secondFlag) {
                    AccountPaymentsScreenData.secondFlag = false
                    viewModel.invalidateTemplates()
                }
            }

            else -> {}
        }
    }

    // observe for navigation to DPO
    val useTemplate = useTemplateData.value
    if (useTemplate != null) {
        // Written during composition, so the same frame that sees the template already shows
        // loading.
        isEditModeActive.value = true
        // Keyed on the template; the view model value is cleared first so a recomposition or
        // return does not navigate twice, and navigation happens only when the shared template
        // list has an account, otherwise loading stays on.
        LaunchedEffect(useTemplate) {
            AnalyticsManager.requireIdentifier(StringLookup.get(1550))
            viewModel.domesticTemplate.value = null
            // navigate to DPO
            AccountPaymentsScreenData.paymentTemplateList?.account?.let {
                // isEditing takes the processing value at the moment the effect runs.
                navigateDpoPayment(
                    it, useTemplate, isEditing = isProcessingData.value, navController = navController
                )
            }
        }
    }

    // observe for navigation to FPO/SEPA
    val editTemplate = editTemplateData.value
    if (editTemplate != null) {
        isEditModeActive.value = true
        // Same pattern as the domestic branch, but the FPO/SEPA route gets no editing flag.
        LaunchedEffect(editTemplate) {
            AnalyticsManager.requireIdentifier(StringLookup.get(2289))
            viewModel.internationalTemplate.value = null
            // navigate to FPO/SEPA
            AccountPaymentsScreenData.paymentTemplateList?.account?.let {
                navigateFpoSepaPayment(it, editTemplate, navController)
            }
        }
    }

    // A local copy of the tab, so the DPO check and the lambdas below use one value; on the FPO
    // tab onCreateTemplate is null and no create button appears.
    val tabId = tabData
    PaymentTemplateListScreen(
        navController = navController,
        tab = tabId,
        account = accountData,
        onTabSelected = { viewModel.setTab(it) },
        templates = templatesData,
        onUseTemplate = { viewModel.useTemplate(it) },
        onEditTemplate = { viewModel.editTemplate(it) },
        onCreateTemplate = if (tabId == PaymentTemplateTab.DPO) ({ // create a DPO
            // Set before leaving so the ON_RESUME handler above reloads the templates when the
            // user comes back from creating a payment.
            AccountPaymentsScreenData.secondFlag = true
            navigateToDomesticPaymentDefault(navController)
        }) else null,
        areTemplatesFiltered = areTemplatesFiltered.value,
        loading = busyData || isEditModeActive.value,
        onFullTextSearch = { viewModel.setSearchText(it) },
        onResetSearch = { viewModel.clearSearch() })
}

/**
 * Stateless form: all data comes in as parameters and every user action goes out through a
 * callback, except tapping a row, which navigates to the detail directly.
 */
@Composable
fun PaymentTemplateListScreen(
    navController: NavHostController,
    tab: PaymentTemplateTab,
    account: BankAccount?,
    onTabSelected: (PaymentTemplateTab) -> Unit,
    templates: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    onUseTemplate: (PaymentOrderTemplate) -> Unit,
    onEditTemplate: (PaymentOrderTemplate) -> Unit,
    onCreateTemplate: (() -> Unit)?,
    areTemplatesFiltered: Boolean,
    loading: Boolean,
    onFullTextSearch: (String) -> Unit,
    onResetSearch: () -> Unit,
) {
    val title = stringResource(R.string.payment_templates_list_title)
    // rememberSaveable keeps search mode across configuration changes, and while it is on the
    // filtered screen replaces the whole scaffold.
    val isSearchMode = rememberSaveable { mutableStateOf(false) }

    if (isSearchMode.value) {
        // Each branch collects the flow with its own collectAsLazyPagingItems, so switching modes
        // starts a new collection of the same flow.
        FilteredPaymentsScreen(navController = navController,
            title = title,
            header = headerText(tab),
            emptyText = emptyText(tab),
            data = templates.collectAsLazyPagingItems(),
            callback = paymentItemCallback(
                navController, account, onUseTemplate, onEditTemplate,
            ),
            style = if (tab == PaymentTemplateTab.FPO) PaymentListItemStyle.TWO_LINE_TEMPLATE else PaymentListItemStyle.TWO_LINE,
            onFullTextSubmit = onFullTextSearch,
            isDataFiltered = areTemplatesFiltered,
            onBack = remember(isSearchMode, onResetSearch) {
                {
                    // Search mode is left first and then the view model clears its text, which
                    // also flips areTemplatesFiltered back to false.
                    isSearchMode.value = false
                    onResetSearch()
                }
            })
    } else {
        // loading covers both the view model's busy state and a pending template navigation from
        // the stateful screen.
        RbScaffold(
            title = title,
            navController = navController,
            loading = loading,
            footer = onCreateTemplate?.let {
                {
                    // The footer lambda exists only when onCreateTemplate is non-null, and the
                    // button's click is that same callback.
                    ScaffoldMainButton(
                        text = stringResource(R.string.payment_templates_button_new),
                        icon = R.drawable.ui_ic_add,
                        onClick = it
                    )
                }
            },
        ) {
            PaymentList(
                headerText = headerText(tab),
                emptyText = emptyText(tab),
                items = templates.collectAsLazyPagingItems(),
                callback = paymentItemCallback(
                    navController, account, onUseTemplate, onEditTemplate,
                ),
                fullTextPlaceholder = stringResource(R.string.payment_templates_list_searchbar_placeholder),
                style = if (tab == PaymentTemplateTab.FPO) PaymentListItemStyle.TWO_LINE_TEMPLATE else PaymentListItemStyle.TWO_LINE,
                onSearch = remember(isSearchMode) { { isSearchMode.value = true } },
            ) {
                // Labels and selection both follow the enum order: with DPO declared first and FPO
                // second, selecting FPO gives selectedTab 1.
                SegmentedTabUDS(
                    tabs = PaymentTemplateTab.values().map { tabItem ->
                        TabUDS(
                            onClick = { onTabSelected(tabItem) },
                            label = stringResource(tabItem.title),
                        )
                    },
                    false,
                    Modifier
                        .background(UnifiedDesignSystemTheme.colors.tabBackground)
                        .fillMaxWidth()
                        .padding(bottom = UnifiedDesignSystemTheme.spaces.tabBottomPadding),
                    selectedTab = PaymentTemplateTab.values().indexOf(tab),
                )
            }
        }
    }
}

@Composable
private fun emptyText(tabId: PaymentTemplateTab) =
    if (tabId == PaymentTemplateTab.DPO) {
        // Only DPO gets the domestic empty text; every other tab falls back to the SEPA string.
        stringResource(R.string.payment_templates_list_label_no_templates)
    } else {
        stringResource(R.string.SEPA_payment_templates_list_label_no_templates)
    }

@Composable
private fun headerText(tabId: PaymentTemplateTab) =
    if (tabId == PaymentTemplateTab.DPO) {
        // Only DPO gets the domestic header; every other tab falls back to the FPO label.
        stringResource(R.string.payment_templates_list_label)
    } else {
        stringResource(R.string.FPO_payment_templates_list_label)
    }

/**
 * A new callback object is built on every call; account may be null when the view model has none,
 * and the detail data then carries a null bankAccount.
 */
@Composable
private fun paymentItemCallback(
    navController: NavHostController,
    account: BankAccount?,
    onUseTemplate: (PaymentOrderTemplate) -> Unit,
    onEditTemplate: (PaymentOrderTemplate) -> Unit,
): PaymentItemCallback<PaymentOrderTemplate> {
    // The template and account are stored in the shared holder before navigating, so they are set
    // when the detail route opens.
    // A tap opens the detail; the row's edit button reports through onDelete and its use button
    // through onConfirm (see swipeButtons).
    return PaymentItemCallback(onAccept = { template: PaymentOrderTemplate ->
        AccountPaymentsScreenData.paymentTemplateDetail =
            AccountPaymentsScreenData.PaymentTemplateDetailData(
                paymentOrderTemplate = template, bankAccount = account
            )
        navController.navigate(NavigationScreen.PaymentTemplateDetail.route)
    }, onDelete = { template -> onEditTemplate(template) }, onConfirm = { template ->
        onUseTemplate(template)
    })
}
