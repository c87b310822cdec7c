// Another version's recipient picker over PaymentCreationViewModel, kept out of the build: moved from the piece PaymentRecipientPickerScreenKt.3.kt (PaymentCreationViewModel, PaymentRailReduced, RecipientFilter, CustomScreen, FilteredPaymentsScreen and others exist nowhere); its repeat of PaymentRecipientPickerTab dropped: PaymentRecipientPickerTab.kt holds the fuller one.
package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.FilteredPaymentScreen
import com.evnorix.rbcz.composable.common.components.FilteredPaymentsScreen
import com.evnorix.rbcz.composable.common.components.PaymentItemCallback
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.PaymentListItemStyle
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Generic screen that serves as a picker. The screen provides means to select existing recipients,
 * own accounts, or templates.
 */
@Composable
fun PaymentRecipientPickerScreen(
    controller: NavHostController,
    maxInitValue: Int,
    initSelectedTab: PaymentRecipientPickerTab,
    title: String,
    withTemplatesTab: Boolean,
    withTemplatesSepaTab: Boolean,
    withTemplatesFpoTab: Boolean,
    withRecipientsTab: Boolean,
    withOwnAccountsTab: Boolean,
    templatesFilter: PaymentTemplateFilter,
    onTemplatePicked: (PaymentOrderTemplate) -> Unit,
    onRecipientPicked: (PaymentRecipient?) -> Unit,
    viewModel: PaymentCreationViewModel,
    onAccountPicked: (BankAccount) -> Unit,
    onBack: () -> Unit
) {
    // Reads the view model's paymentRailReduced LiveData as Compose state; until it emits, SEPA is
    // used, so the first template queries below are built for SEPA and a later emission recomposes
    // this screen.
    val selectedPaymentRail by viewModel.paymentRailReduced.observeAsState(PaymentRailReduced.SEPA)
    // Caller-side record of the selected tab: it starts at initSelectedTab and is rewritten
    // through the onTabSetupSelected lambda passed below. Plain remember keeps it across
    // recompositions only.
    var tab by remember { mutableStateOf(initSelectedTab) }
    // Only the template lists key remember, and only on the rail. Later changes to the filter or
    // maxInitValue do not re-query any list here.
    val recipients = remember {
        // Built once when the screen enters composition, for the domestic single-recipient filter
        // with maxInitValue as the size argument. The same Flow instance is handed on at every
        // recomposition.
        viewModel.getRecipientList(
            RecipientFilter.SINGLE_RECIPIENTS_DOMESTIC,
            maxInitValue
        )
    }

    // Built once in the same way as recipients, with the FPO domestic recipient filter.
    val recipientsFpo = remember {
        viewModel.getRecipientList(
            RecipientFilter.FPO_RECIPIENTS_DOMESTIC,
            maxInitValue
        )
    }

    // These template queries are keyed on the rail, so a later rail emission builds new flows
    // with the current rail.
    val templatesAll = remember(selectedPaymentRail) {
        // The all-templates list uses the caller's templatesFilter; the SEPA and FPO lists below
        // use the fixed Sepa and FpoFilter values with the same rail.
        viewModel.getTemplateList(
            templatesFilter,
            selectedPaymentRail
        )
    }
    val templatesSepa = remember(selectedPaymentRail) {
        viewModel.getTemplateList(
            Sepa,
            selectedPaymentRail
        )
    }
    val templatesFpo = remember(selectedPaymentRail) {
        viewModel.getTemplateList(
            FpoFilter,
            selectedPaymentRail
        )
    }

    // Arguments are positional and five of them are Booleans, so order carries meaning. The
    // internal signature takes withRecipientsTab and withOwnAccountsTab before the three template
    // flags, which differs from this function's own parameter order. Swapping two flags would
    // still compile but show other tabs. tab goes in as initTab, and the lambda writes each pick
    // back into tab.
    PaymentRecipientPickerScreenInternal(
        controller, initSelectedTab, title, withRecipientsTab, withOwnAccountsTab,
        withTemplatesTab, withTemplatesSepaTab, withTemplatesFpoTab, recipients, templatesAll, templatesSepa, templatesFpo,
        viewModel, tab, onTemplatePicked, onRecipientPicked, onAccountPicked, { tab = it }, onBack
    )
}

/**
 * Generic screen that serves as a picker. The screen provides means to select existing recipients,
 * own accounts, or templates.
 */
@Composable
fun PaymentRecipientPickerContactsPhoneScreen(
    controller: NavHostController,
    title: String,
    withTemplatesTab: Boolean,
    withTemplatesSepaTab: Boolean,
    withTemplatesFpoTab: Boolean,
    withRecipientsTab: Boolean,
    withOwnAccountsTab: Boolean,
    templatesFilter: PaymentTemplateFilter,
    viewModel: PaymentCreationViewModel,
    onTemplatePicked: (PaymentOrderTemplate) -> Unit,
    onRecipientPicked: (PaymentRecipient?) -> Unit,
    onAccountPicked: (BankAccount) -> Unit,
    maxInitValue: Int,
    initSelectedTab: PaymentRecipientPickerTab,
    onBack: () -> Unit
) {
    // Same rail observation as in PaymentRecipientPickerScreen; here it only matters for the first
    // composition, since the template flows below take no keys.
    val selectedPaymentRail by viewModel.paymentRailReduced.observeAsState(PaymentRailReduced.SEPA)
    var tab by remember { mutableStateOf(initSelectedTab) }
    // These flows are held with rememberSaveable through DataSaver.dataFlowSaver() and have no
    // input keys. A later rail emission or a new templatesFilter does not rebuild them, so the
    // rail seen at first composition (SEPA if nothing has emitted yet) stays in effect.
    val recipientsPhone by rememberSaveable(saver = DataSaver.dataFlowSaver()) {
        mutableStateOf(
            viewModel.getRecipientListPhoneContacts(
                phoneNumber,
                RecipientFilterPhone
            )
        )
    }

    // Uses the caller's templatesFilter, read only when the state is first created.
    val templatesAll by rememberSaveable(saver = DataSaver.dataFlowSaver()) {
        mutableStateOf(
            viewModel.getTemplateList(
                templatesFilter,
                selectedPaymentRail
            )
        )
    }
    val templatesSepa by rememberSaveable(saver = DataSaver.dataFlowSaver()) {
        mutableStateOf(
            viewModel.getTemplateList(
                Sepa,
                selectedPaymentRail
            )
        )
    }
    val templatesFpo by rememberSaveable(saver = DataSaver.dataFlowSaver()) {
        mutableStateOf(
            viewModel.getTemplateList(
                FpoFilter,
                selectedPaymentRail
            )
        )
    }

    // recipientsPhone fills the recipients slot, so the RECIPIENTS tab of this variant lists the
    // phone-contact query results.
    PaymentRecipientPickerScreenInternal(
        controller, initSelectedTab, title, withRecipientsTab, withOwnAccountsTab,
        withTemplatesTab, withTemplatesSepaTab, withTemplatesFpoTab, recipientsPhone, templatesAll, templatesSepa, templatesFpo,
        viewModel, tab, onTemplatePicked, onRecipientPicked, onAccountPicked, { tab = it }, onBack
    )
}

/**
 * Preview of the tab bar alone, with all five tabs enabled and RECIPIENTS selected; the empty
 * onTabSelected makes taps do nothing.
 */
@Composable
@Preview(widthDp = 350)
private fun PreviewTabs() {
    UnifiedDesignSystemTheme {
        SegmentedTab(
            withRecipientsTab = true,
            withOwnAccountsTab = true,
            withTemplatesTab = true,
            withTemplatesSepaTab = true,
            withTemplatesFpoTab = true,
            tab = PaymentRecipientPickerTab.RECIPIENTS,
            onTabSelected = {}
        )
    }
}

/**
 * Lays out the title bar, tab bar, search field and the list for the current tab.
 * navHostController and paymentCreationViewModel may be null; with no view model, the own-accounts
 * list stays empty.
 */
@Composable
private fun PaymentRecipientPickerScreenInternal(
    navHostController: NavHostController?,
    initSelectedTab: PaymentRecipientPickerTab,
    title: String,
    withRecipientsTab: Boolean,
    withOwnAccountsTab: Boolean,
    withTemplatesTab: Boolean,
    withTemplatesSepaTab: Boolean,
    withTemplatesFpoTab: Boolean,
    recipients: Flow<PagingData<PaymentListItem<PaymentRecipient>>>,
    templates: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    templatesSepa: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    templatesFpo: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    paymentCreationViewModel: PaymentCreationViewModel?,
    initTab: PaymentRecipientPickerTab,
    onTemplatePicked: (PaymentOrderTemplate) -> Unit,
    onRecipientPicked: (PaymentRecipient?) -> Unit,
    onAccountPicked: (BankAccount) -> Unit,
    onTabSetupSelected: (PaymentRecipientPickerTab) -> Unit,
    onBack: () -> Unit
) {
    // Local selected tab, seeded once from initTab. A selection updates this value first and then
    // reports it to the caller, so both records move together.
    var tab by remember { mutableStateOf(initTab) }
    // Search text shared by the search view and the list screens; null means nothing typed yet.
    var searchGlobal by remember { mutableStateOf<String?>(null) }
    // Runs on every recomposition and always assigns initSelectedTab, not the currently selected
    // tab.
    ReloadLogic.currentTab = initSelectedTab
    // Remembered without keys, so the first view model's account flow is kept. If the view model
    // or ownAccountList is null, flow {} completes without emitting and the state stays at the
    // empty-list initial value. Collection runs only while the lifecycle is at least STARTED.
    val ownAccounts by remember { paymentCreationViewModel?.ownAccountList?.filterSelection() ?: flow<List<PaymentListItem<BankAccount>>>{} }.collectAsStateWithLifecycle(
        listOf<PaymentListItem<BankAccount>>()
    )
    // The back action in the title bar and the lists' onBack both end in the same caller-supplied
    // onBack.
    CustomScreen(
        title = title,
        onBack = { onBack() }) {
        // Children stack top to bottom: tab bar, search field, then the selected list.
        Column {
            // The flags are passed positionally in SegmentedTab's own order: recipients, own
            // accounts, templates, SEPA, FPO.
            SegmentedTab(
                withRecipientsTab,
                withOwnAccountsTab,
                withTemplatesTab,
                withTemplatesSepaTab,
                withTemplatesFpoTab,
                tab,
                { tab = it; onTabSetupSelected(it) }
            )
            // The search view writes its text into searchGlobal and gets it back as
            // initialFilterText, so the typed text persists when this composable recomposes.
            SearchSetupView(onFilter = {
                searchGlobal = it
            }, initialFilterText = searchGlobal)
            // setFullText here is the same writer of searchGlobal, so typing in a list screen also
            // updates the search view's initial text.
            SearchContent(
                tab,
                navHostController,
                recipients,
                templates,
                templatesSepa,
                templatesFpo,
                ownAccounts,
                onRecipientPicked,
                onTemplatePicked,
                onAccountPicked,
                { searchGlobal = it },
                onBack
            )
        }
    }
}

/**
 * Only the branch for the current tab runs. Its paging items are collected only while that tab is
 * shown, and switching away discards them.
 */
@Composable
private fun SearchContent(
    tab: PaymentRecipientPickerTab,
    controller: NavHostController?,
    recipients: Flow<PagingData<PaymentListItem<PaymentRecipient>>>,
    templates: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    templatesSepa: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    templatesFpo: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    ownAccounts: List<PaymentListItem<BankAccount>>?,
    onRecipientPicked: (PaymentRecipient?) -> Unit,
    onTemplatePicked: (PaymentOrderTemplate) -> Unit,
    onAccountPicked: (BankAccount) -> Unit,
    setFullText: (String?) -> Unit,
    onBack: () -> Unit
) {
    when (tab) {
        // Recipients use the default list style; every other branch passes
        // PaymentListItemStyle.TWO_LINE.
        PaymentRecipientPickerTab.RECIPIENTS -> {
            FilteredPaymentsScreen(
                controller, stringResource(R.string.payment_templatefrompayment_title),
                stringResource(R.string.payment_templatepicker_beneficiaries),
                stringResource(R.string.recipients_list_label_no_beneficiaries),
                recipients.collectAsLazyPagingItems(),
                PaymentItemCallback(onAccept = onRecipientPicked), onFilter = setFullText, onBack = onBack
            )
        }

        // Templates from the caller's filter, the first of three template branches that share
        // title, labels and empty-list text and differ only in the flow they collect.
        PaymentRecipientPickerTab.TEMPLATES -> FilteredPaymentsScreen(
            controller, stringResource(R.string.payment_templatefrompayment_title),
            stringResource(R.string.payment_templatepicker_templates),
            stringResource(R.string.payment_templates_list_label_no_templates),
            templates.collectAsLazyPagingItems(),
            PaymentItemCallback(onAccept = onTemplatePicked),
            style = PaymentListItemStyle.TWO_LINE, onFilter = setFullText, onBack = onBack
        )
        // Own accounts are a plain, possibly null list rather than paging data, so this branch
        // uses FilteredPaymentScreen and supplies its own search placeholder.
        PaymentRecipientPickerTab.OWN -> FilteredPaymentScreen(
            controller, stringResource(R.string.payment_templatefrompayment_title),
            stringResource(R.string.payment_templatepicker_accounts),
            stringResource(R.string.payment_templatepicker_accounts_label_no_accounts),
            ownAccounts,
            callback = PaymentItemCallback(onAccept = onAccountPicked), searchLabel = stringResource(R.string.payment_templatepicker_accounts_searchbar_placeholder),
            style = PaymentListItemStyle.TWO_LINE,
            onFilter = setFullText,
            onBack = onBack
        )

        // Same labels as TEMPLATES, over the list built with the Sepa filter.
        PaymentRecipientPickerTab.TEMPLATES_SEPA -> FilteredPaymentsScreen(
            controller, stringResource(R.string.payment_templatefrompayment_title),
            stringResource(R.string.payment_templatepicker_templates),
            stringResource(R.string.payment_templates_list_label_no_templates),
            templatesSepa.collectAsLazyPagingItems(),
            PaymentItemCallback(onAccept = onTemplatePicked),
            style = PaymentListItemStyle.TWO_LINE, onFilter = setFullText, onBack = onBack
        )

        // Same labels as TEMPLATES, over the list built with FpoFilter.
        PaymentRecipientPickerTab.TEMPLATES_FPO -> FilteredPaymentsScreen(
            controller, stringResource(R.string.payment_templatefrompayment_title),
            stringResource(R.string.payment_templatepicker_templates),
            stringResource(R.string.payment_templates_list_label_no_templates),
            templatesFpo.collectAsLazyPagingItems(),
            PaymentItemCallback(onAccept = onTemplatePicked),
            style = PaymentListItemStyle.TWO_LINE, onFilter = setFullText, onBack = onBack
        )
    }
}

/**
 * Tab bar showing only the enabled tabs; the selection is reported upward and not stored here.
 */
@Composable
private fun SegmentedTab(
    withRecipientsTab: Boolean,
    withOwnAccountsTab: Boolean,
    withTemplatesTab: Boolean,
    withTemplatesSepaTab: Boolean,
    withTemplatesFpoTab: Boolean,
    tab: PaymentRecipientPickerTab,
    onTabSelected: (PaymentRecipientPickerTab) -> Unit
) {
    // Display order is fixed as RECIPIENTS, TEMPLATES, OWN, SEPA, FPO whatever the flag order. For
    // example, with only recipients and own accounts enabled the array is [RECIPIENTS, OWN], and
    // OWN sits at index 1.
    val tabs = listOfNotNull(
        PaymentRecipientPickerTab.RECIPIENTS.takeIf { withRecipientsTab },
        PaymentRecipientPickerTab.TEMPLATES.takeIf { withTemplatesTab },
        PaymentRecipientPickerTab.OWN.takeIf { withOwnAccountsTab },
        PaymentRecipientPickerTab.TEMPLATES_SEPA.takeIf { withTemplatesSepaTab },
        PaymentRecipientPickerTab.TEMPLATES_FPO.takeIf { withTemplatesFpoTab }
    ).toTypedArray()

    // Each TabUDS takes its label from the tab's title resource, and its click reports that tab.
    // startingIdentifier is the selected tab's index in the enabled array, and indexOf gives -1
    // when that tab is not enabled.
    SegmentedTabUDS(tabs = tabs.map { TabUDS({
        onTabSelected(it)
    }, stringResource(it.title)) }, false, modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = UnifiedDesignSystemTheme.spaces.bottomSpace),
        startingIdentifier = tabs.indexOf(tab)
    )
}
