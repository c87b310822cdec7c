package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow

@Composable
fun PaymentRecipientPickerScreen(
    navController: NavHostController,
    startingTab: PaymentRecipientPickerTab,
    recipients: Flow<PagingData<PaymentListItem<PaymentRecipient>>>,
    templates: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    templatesSepa: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    templatesFpo: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    ownAccounts: List<PaymentListItem<BankAccount>>,
    withRecipientsTab: Boolean = true,
    withOwnAccountsTab: Boolean = true,
    withTemplatesTab: Boolean = true,
    withTemplatesSepaTab: Boolean = false,
    withTemplatesFpoTab: Boolean = false,
    onRecipientPicked: (PaymentRecipient) -> Unit,
    onTemplatePicked: (PaymentOrderTemplate) -> Unit,
    onAccountPicked: (BankAccount) -> Unit,
    setFullText: (fullText: String?, PaymentRecipientPickerTab) -> Unit,
) {
    // initial tab
    val selectedTab = rememberSaveable {
        // Saveable, so the chosen tab survives recreation; the initial tab is computed once, and a
        // later startingTab does not move it.
        mutableStateOf(
            selectInitialTab(
                startingTab = startingTab,
                withRecipientsTab = withRecipientsTab,
                withTemplatesTab = withTemplatesTab,
            )
        )
    }
    // Switching tabs clears any full-text filter for the newly selected tab.
    val onTabSelected: (PaymentRecipientPickerTab) -> Unit = {
        selectedTab.value = it
        setFullText(null, it)
    }

    // Starts outside search and, like the tab, survives recreation.
    val searchMode = rememberSaveable { mutableStateOf(false) }

    // While searching, the search content replaces the whole scaffold, so the title, close button
    // and page id are not shown.
    if (searchMode.value) {
        val tab = selectedTab.value

        // Reads the tab at call time rather than the captured value.
        val onSearchChanged: (String?) -> Unit = { setFullText(it, selectedTab.value) }

        // Clears the filter before leaving search, so the normal list is not left filtered by the
        // last query.
        val onSearchClosed: () -> Unit =
            {
                setFullText(null, selectedTab.value)
                searchMode.value = false
            }

        SearchContent(
            tab = tab,
            navController = navController,
            recipients = recipients,
            templates = templates,
            templatesSepa = templatesSepa,
            templatesFpo = templatesFpo,
            ownAccounts = ownAccounts,
            onRecipientPicked = onRecipientPicked,
            onTemplatePicked = onTemplatePicked,
            onAccountPicked = onAccountPicked,
            onSearchChanged = onSearchChanged,
            onSearchClosed = onSearchClosed,
        )
    } else {
        // The title switches whenever either the SEPA or the FPO templates tab is enabled,
        // regardless of the selected tab.
        val title =
            stringResource(
                id =
                    if (withTemplatesSepaTab || withTemplatesFpoTab) {
                        R.string.FPO_templates_picker_title
                    } else {
                        R.string.payment_templatefrompayment_title
                    },
            )
        // Only the recipients, templates and own-accounts tabs have their own page id; any other
        // tab reports PageId.EMPTY.
        val pageId =
            when (selectedTab.value) {
                PaymentRecipientPickerTab.RECIPIENTS -> PageId.APP_PAYMENT_RECIPIENT_RECIPIENT
                PaymentRecipientPickerTab.TEMPLATES -> PageId.APP_PAYMENT_RECIPIENT_TEMPLATES
                PaymentRecipientPickerTab.OWN -> PageId.APP_PAYMENT_RECIPIENT_OWN
                else -> PageId.EMPTY
            }
        RbScaffold(
            title = title,
            scrollable = false,
            navController = navController,
            topStartAction = {
                ScaffoldSubButton(
                    text = stringResource(id = R.string.button_close),
                    onClick = { navController.popBackStack() },
                )
            },
            pageId = pageId,
            body = {
                PaymentRecipientPickerScreen(
                    currentTab = selectedTab.value,
                    { searchMode.value = true },
                    recipients = recipients,
                    onRecipientPicked = onRecipientPicked,
                    onTabSelected = onTabSelected,
                    withRecipientsTab = withRecipientsTab,
                    withOwnAccountsTab = withOwnAccountsTab,
                    withTemplatesTab = withTemplatesTab,
                    withTemplatesSepaTab = withTemplatesSepaTab,
                    withTemplatesFpoTab = withTemplatesFpoTab,
                    templates = templates,
                    templatesSepa = templatesSepa,
                    templatesFpo = templatesFpo,
                    onTemplatePicked = onTemplatePicked,
                    ownAccounts = ownAccounts,
                    onAccountPicked = onAccountPicked,
                )
            },
        )
    }
}
