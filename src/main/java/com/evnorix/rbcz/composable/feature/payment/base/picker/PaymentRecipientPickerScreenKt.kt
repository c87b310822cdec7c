package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.PagingData
import com.evnorix.rbcz.composable.common.components.PaymentItemCallback
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.PaymentListItemStyle
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow

// Without an explicit tab, recipients come first, then templates, then own accounts.
private fun selectInitialTab(
    tab: PaymentRecipientPickerTab?,
    withRecipientsTab: Boolean,
    withTemplatesTab: Boolean,
): PaymentRecipientPickerTab {
    // An explicit tab is returned as given, even when its own flag is false, so the caller must
    // pass only a tab that is enabled.
    return tab ?: when {
        withRecipientsTab -> PaymentRecipientPickerTab.RECIPIENTS
        withTemplatesTab -> PaymentRecipientPickerTab.TEMPLATES
        else -> PaymentRecipientPickerTab.OWN
    }
}

@Composable
private fun Content(
    tab: PaymentRecipientPickerTab,
    onFullText: () -> Unit,
    recipients: Flow<PagingData<PaymentListItem<PaymentRecipient>>>,
    onRecipientPicked: (PaymentRecipient) -> Unit,
    onTabSelected: (PaymentRecipientPickerTab) -> Unit,
    withRecipientsTab: Boolean,
    withOwnAccountsTab: Boolean,
    withTemplatesTab: Boolean,
    withTemplatesSepaTab: Boolean,
    withTemplatesFpoTab: Boolean,
    templates: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    templatesSepa: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    templatesFpo: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    onTemplatePicked: (PaymentOrderTemplate) -> Unit,
    ownAccounts: List<PaymentListItem<BankAccount>>,
    onAccountPicked: (BankAccount) -> Unit,
) {
    // Each tab value has its own branch, so a new tab needs a branch here. The withTemplates*
    // flags affect only which switches are offered, not which content is drawn.
    when (tab) {
        PaymentRecipientPickerTab.RECIPIENTS -> {
            // The three-line style is used only for recipients; the template branches pass null.
            PaymentRecipientTabContent(
                onFullText = onFullText,
                recipients = recipients,
                callback = PaymentItemCallback(onRecipientPicked),
                tab = tab,
                onTabSelected = onTabSelected,
                style = PaymentListItemStyle.THREE_LINE_RECIPIENT,
                label = stringResource(R.string.recipients_list_label_no_beneficiaries),
                placeholder = stringResource(R.string.recipients_fulltext_placeholder),
                withRecipientsTab = withRecipientsTab,
                withOwnAccountsTab = withOwnAccountsTab,
                withTemplatesTab = withTemplatesTab,
                withTemplatesSepaTab = false,
                withTemplatesFpoTab = false
            )
        }

        PaymentRecipientPickerTab.TEMPLATES -> {
            // All three template tabs share onTemplatePicked and the same empty label and search
            // placeholder; they differ only in the flow they page from.
            PaymentRecipientTabContent(
                onFullText = onFullText,
                recipients = templates,
                callback = PaymentItemCallback(onTemplatePicked),
                tab = tab,
                onTabSelected = onTabSelected,
                style = null,
                label = stringResource(R.string.payment_templates_list_label_no_templates),
                placeholder = stringResource(R.string.payment_templates_list_searchbar_placeholder),
                withRecipientsTab = withRecipientsTab,
                withOwnAccountsTab = withOwnAccountsTab,
                withTemplatesTab = withTemplatesTab,
                withTemplatesSepaTab = false,
                withTemplatesFpoTab = false
            )
        }

        PaymentRecipientPickerTab.OWN -> {
            // Own accounts come as a plain list rather than a paging flow, so they go through
            // tabContentAccounts, which takes no style.
            tabContentAccounts(
                onFullText = onFullText,
                ownAccounts = ownAccounts,
                callback = PaymentItemCallback(onAccountPicked),
                tab = tab,
                onTabSelected = onTabSelected,
                label = stringResource(R.string.payment_templatepicker_accounts_label_no_accounts),
                placeholder = stringResource(R.string.payment_templatepicker_accounts_searchbar_placeholder),
                withRecipientsTab = withRecipientsTab,
                withOwnAccountsTab = withOwnAccountsTab,
                withTemplatesTab = withTemplatesTab,
                withTemplatesSepaTab = false,
                withTemplatesFpoTab = false
            )
        }

        // Only the SEPA and FPO tabs pass their own flags through; every other branch passes false
        // for both, so those two tab switches appear only while one of them is selected. Keep
        // these two branches in step with each other.
        PaymentRecipientPickerTab.TEMPLATES_SEPA -> {
            PaymentRecipientTabContent(
                onFullText = onFullText,
                recipients = templatesSepa,
                callback = PaymentItemCallback(onTemplatePicked),
                tab = tab,
                onTabSelected = onTabSelected,
                style = null,
                label = stringResource(R.string.payment_templates_list_label_no_templates),
                placeholder = stringResource(R.string.payment_templates_list_searchbar_placeholder),
                withRecipientsTab = withRecipientsTab,
                withOwnAccountsTab = withOwnAccountsTab,
                withTemplatesTab = withTemplatesTab,
                withTemplatesSepaTab = withTemplatesSepaTab,
                withTemplatesFpoTab = withTemplatesFpoTab
            )
        }

        PaymentRecipientPickerTab.TEMPLATES_FPO -> {
            PaymentRecipientTabContent(
                onFullText = onFullText,
                recipients = templatesFpo,
                callback = PaymentItemCallback(onTemplatePicked),
                tab = tab,
                onTabSelected = onTabSelected,
                style = null,
                label = stringResource(R.string.payment_templates_list_label_no_templates),
                placeholder = stringResource(R.string.payment_templates_list_searchbar_placeholder),
                withRecipientsTab = withRecipientsTab,
                withOwnAccountsTab = withOwnAccountsTab,
                withTemplatesTab = withTemplatesTab,
                withTemplatesSepaTab = withTemplatesSepaTab,
                withTemplatesFpoTab = withTemplatesFpoTab
            )
        }
    }
}
