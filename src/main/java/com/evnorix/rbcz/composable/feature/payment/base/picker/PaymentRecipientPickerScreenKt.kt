/*
 * Renders, with Jetpack Compose, a picker where the user chooses a payment recipient, a payment
 * template (general, SEPA or FPO) or one of their own bank accounts. PaymentRecipientPickerContent
 * keeps two saveable states, the selected tab and a search-mode flag, and shows either
 * SearchContent or the tabbed Content inside RbScaffold. Content maps each tab to its data and
 * strings: paged flows go to PaymentRecipientTabContent, and the plain own-account list goes to
 * TabContentAccounts, which draws PaymentRecipientPickerTabBar above its rows. Tab switches and
 * search text go back to the caller through setFullText, always paired with a tab, and picks leave
 * through the three onXxxPicked callbacks. The file also has private functions that fill character
 * arrays by chained XOR from an integer argument.
 */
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
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.FilteredPaymentScreen
import com.evnorix.rbcz.composable.common.components.FilteredPaymentsScreen
import com.evnorix.rbcz.composable.common.components.SegmentedTab
import androidx.paging.compose.collectAsLazyPagingItems
import com.evnorix.rbcz.composable.common.components.LazyListHeaderColumn
import com.evnorix.rbcz.composable.common.components.PaymentItem
import com.evnorix.rbcz.composable.common.components.SearchBarPlaceholder
import com.evnorix.rbcz.util.modifyIf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.data.mch.model.PageId

// Without an explicit tab, recipients come first, then templates, then own accounts.
internal fun selectInitialTab(
    tab: PaymentRecipientPickerTab?,
    withRecipientsTab: Boolean,
    withTemplatesTab: Boolean,
): PaymentRecipientPickerTab {
    // An explicit tab is returned as it is, even when its own with...Tab flag is false; the flags
    // count only when tab is null. Example: tab = null, withRecipientsTab = false,
    // withTemplatesTab = true gives TEMPLATES.
    return tab ?: when {
        withRecipientsTab -> PaymentRecipientPickerTab.RECIPIENTS
        // This function never picks TEMPLATES_SEPA or TEMPLATES_FPO. OWN is the fallback whenever
        // both flags are false, and withOwnAccountsTab is not checked, because this function does
        // not receive it.
        withTemplatesTab -> PaymentRecipientPickerTab.TEMPLATES
        else -> PaymentRecipientPickerTab.OWN
    }
}

/**
 * Tabbed body shown inside the scaffold while search mode is off. It passes the same five
 * visibility flags to every branch, so the tab bar each branch draws offers the same tabs
 * whichever tab is active. onFullText comes from PaymentRecipientPickerContent and turns search
 * mode on.
 */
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
    // Each of the five enum constants has its own branch. A new constant also needs a branch in
    // SearchContent, an entry in PaymentRecipientPickerTabBar and, if it should have its own page
    // id, a case in the pageId mapping.
    when (tab) {
        // Recipients are the only list here drawn with THREE_LINE_RECIPIENT. The pick lambda is
        // wrapped in PaymentItemCallback and reaches onRecipientPicked.
        PaymentRecipientPickerTab.RECIPIENTS -> {
            PaymentRecipientTabContent(
                onFullText = onFullText,
                data = recipients,
                callback = PaymentItemCallback(onRecipientPicked),
                tab = tab,
                onTabSelected = onTabSelected,
                style = PaymentListItemStyle.THREE_LINE_RECIPIENT,
                emptyText = stringResource(R.string.recipients_list_label_no_beneficiaries),
                fullTextPlaceholder = stringResource(R.string.recipients_fulltext_placeholder),
                withRecipientsTab = withRecipientsTab,
                withOwnAccountsTab = withOwnAccountsTab,
                withTemplatesTab = withTemplatesTab,
                withTemplatesSepaTab = withTemplatesSepaTab,
                withTemplatesFpoTab = withTemplatesFpoTab
            )
        }

        // The general, SEPA and FPO template branches pass identical arguments, including style =
        // null, except for the flow they read.
        PaymentRecipientPickerTab.TEMPLATES -> {
            PaymentRecipientTabContent(
                onFullText = onFullText,
                data = templates,
                callback = PaymentItemCallback(onTemplatePicked),
                tab = tab,
                onTabSelected = onTabSelected,
                style = null,
                emptyText = stringResource(R.string.payment_templates_list_label_no_templates),
                fullTextPlaceholder = stringResource(R.string.payment_templates_list_searchbar_placeholder),
                withRecipientsTab = withRecipientsTab,
                withOwnAccountsTab = withOwnAccountsTab,
                withTemplatesTab = withTemplatesTab,
                withTemplatesSepaTab = withTemplatesSepaTab,
                withTemplatesFpoTab = withTemplatesFpoTab
            )
        }

        // Own accounts are a plain List and not a paging Flow, so they go through
        // TabContentAccounts, which builds its own rows, and not through
        // PaymentRecipientTabContent.
        PaymentRecipientPickerTab.OWN -> {
            TabContentAccounts(
                onFullText = onFullText,
                list = ownAccounts,
                callback = PaymentItemCallback(onAccountPicked),
                tab = tab,
                onTabSelected = onTabSelected,
                emptyText = stringResource(R.string.payment_templatepicker_accounts_label_no_accounts),
                fullTextPlaceholder = stringResource(R.string.payment_templatepicker_accounts_searchbar_placeholder),
                withRecipientsTab = withRecipientsTab,
                withOwnAccountsTab = withOwnAccountsTab,
                withTemplatesTab = withTemplatesTab,
                withTemplatesSepaTab = withTemplatesSepaTab,
                withTemplatesFpoTab = withTemplatesFpoTab
            )
        }

        // Every branch passes the SEPA and FPO flags through, so those two tab switches stay
        // offered whichever tab is selected. Keep these two branches in step with each other.
        PaymentRecipientPickerTab.TEMPLATES_SEPA -> {
            // Reads templatesSepa and reuses the general templates' empty text and search
            // placeholder.
            PaymentRecipientTabContent(
                onFullText = onFullText,
                data = templatesSepa,
                callback = PaymentItemCallback(onTemplatePicked),
                tab = tab,
                onTabSelected = onTabSelected,
                style = null,
                emptyText = stringResource(R.string.payment_templates_list_label_no_templates),
                fullTextPlaceholder = stringResource(R.string.payment_templates_list_searchbar_placeholder),
                withRecipientsTab = withRecipientsTab,
                withOwnAccountsTab = withOwnAccountsTab,
                withTemplatesTab = withTemplatesTab,
                withTemplatesSepaTab = withTemplatesSepaTab,
                withTemplatesFpoTab = withTemplatesFpoTab
            )
        }

        // Reads templatesFpo. Like the SEPA branch it sends picks to onTemplatePicked, so the
        // callback alone does not show which template tab a template came from.
        PaymentRecipientPickerTab.TEMPLATES_FPO -> {
            PaymentRecipientTabContent(
                onFullText = onFullText,
                data = templatesFpo,
                callback = PaymentItemCallback(onTemplatePicked),
                tab = tab,
                onTabSelected = onTabSelected,
                style = null,
                emptyText = stringResource(R.string.payment_templates_list_label_no_templates),
                fullTextPlaceholder = stringResource(R.string.payment_templates_list_searchbar_placeholder),
                withRecipientsTab = withRecipientsTab,
                withOwnAccountsTab = withOwnAccountsTab,
                withTemplatesTab = withTemplatesTab,
                withTemplatesSepaTab = withTemplatesSepaTab,
                withTemplatesFpoTab = withTemplatesFpoTab
            )
        }
    }
}

/**
 * Lays out the own-account tab: the tab bar, then either the empty-state text or a search bar
 * followed by one row per account. Content always passes all five flags, so the default values on
 * the last four are not relied on from this file.
 */
@Composable
private fun TabContentAccounts(
    onFullText: () -> Unit,
    list: List<PaymentListItem<BankAccount>>,
    callback: PaymentItemCallback<BankAccount>,
    tab: PaymentRecipientPickerTab,
    onTabSelected: (PaymentRecipientPickerTab) -> Unit,
    emptyText: String,
    fullTextPlaceholder: String,
    withRecipientsTab: Boolean,
    withOwnAccountsTab: Boolean = true,
    withTemplatesTab: Boolean = true,
    withTemplatesSepaTab: Boolean = false,
    withTemplatesFpoTab: Boolean = false,
) {
    // fillMaxSize comes before the bottom padding, so the padding is taken out of the full-screen
    // area instead of being added to it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .modifyIf(list.isNotEmpty()) {
                // focusGroup is handed to modifyIf together with list.isNotEmpty() as its
                // condition, so it depends on whether any accounts are present.
                focusGroup()
            }
            .padding(bottom = UnifiedDesignSystemTheme.spaces.contentBottom),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tab bar is drawn in both the empty and the non-empty case, so the user can still
        // switch away from an empty account list. The arguments are positional and must match
        // PaymentRecipientPickerTabBar's parameter order, which puts withOwnAccountsTab before
        // withTemplatesTab.
        PaymentRecipientPickerTabBar(withRecipientsTab, withOwnAccountsTab, withTemplatesTab, withTemplatesSepaTab, withTemplatesFpoTab, tab, onTabSelected)
        when {
            // With an empty list only emptyText is shown and no search bar, so search mode cannot
            // be entered from this tab while there are no accounts.
            list.isEmpty() -> EmptyState(text = emptyText)
            else -> {
                // The search bar scrolls together with the account rows
                LazyListHeaderColumn(true) {
                    // The search bar and the rows share one LazyListHeaderColumn, so it is the
                    // first child, before any account. Tapping it calls onFullText, which in
                    // PaymentRecipientPickerContent switches the screen to SearchContent.
                    SearchBarPlaceholder(
                        Modifier
                            .padding(top = UnifiedDesignSystemTheme.spaces.headerTop),
                        fullTextPlaceholder,
                        onFullText,
                    )
                    // isLast compares each index with list.lastIndex. For three accounts, indices
                    // 0, 1 and 2 give false, false and true, so only the final row gets
                    // isLastIndex = true.
                    list.forEachIndexed { index, paymentItem ->
                        val isLast = index == list.lastIndex
                        // Own-account rows use TWO_LINE here and in the own-account search screen,
                        // while the recipient tab uses THREE_LINE_RECIPIENT.
                        PaymentItem(paymentItem, callback, PaymentListItemStyle.TWO_LINE, isLastIndex = isLast)
                    }
                }
            }
        }
    }
}

// Character tables built by chained XOR from a seed value.

private fun xorDecodeChars101(i: Int): CharArray {

    val chars = CharArray(101)

    // The argument is used only here. Slot 80 is the constant XOR i, cut to its low 16 bits by
    // toChar. Every other slot is a chain of XORs back to slot 80, so flipping one of the low 16
    // bits of i flips that same bit in every slot derived from it.
    chars[80] = (0x7878 xor i) .toChar()

    chars[60] = (chars[80].code xor 0x11).toChar()

    chars[39] = (chars[80].code xor 0x19).toChar()

    // XOR with 0x00 makes slot 9 a copy of slot 80, so the two always hold the same character.
    chars[9] = (chars[80].code xor 0x00).toChar()

    chars[84] = (chars[9].code xor 0x1f).toChar()

    // Slots are filled in a scattered order, not from 0 upward, and a line may read any slot
    // written before it, as slot 48 is read again for slot 23 just below.
    chars[48] = (chars[80].code xor 0x5a).toChar()

    chars[23] = (chars[48].code xor 0x4f).toChar()

    chars[8] = (chars[39].code xor 0x04).toChar()

    chars[25] = (chars[9].code xor 0x18).toChar()

    chars[1] = (chars[80].code xor 0x1b).toChar()

    chars[19] = (chars[80].code xor 0x19).toChar()

    chars[24] = (chars[80].code xor 0x16).toChar()

    chars[61] = (chars[39].code xor 0x03).toChar()

    chars[21] = (chars[25].code xor 0x03).toChar()

    chars[73] = (chars[9].code xor 0x11).toChar()

    chars[29] = (chars[8].code xor 0x0c).toChar()

    chars[68] = (chars[73].code xor 0x08).toChar()

    chars[17] = (chars[60].code xor 0x06).toChar()

    chars[5] = (chars[1].code xor 0x0a).toChar()

    chars[81] = (chars[73].code xor 0x35).toChar()

    chars[71] = (chars[21].code xor 0x1b).toChar()

    chars[65] = (chars[17].code xor 0x33).toChar()

    chars[41] = (chars[68].code xor 0x03).toChar()

    chars[92] = (chars[48].code xor 0x40).toChar()

    chars[57] = (chars[71].code xor 0x1b).toChar()

    chars[100] = (chars[65].code xor 0x79).toChar()

    chars[45] = (chars[57].code xor 0x0e).toChar()

    chars[99] = (chars[9].code xor 0x44).toChar()

    chars[33] = (chars[61].code xor 0x1c).toChar()

    chars[59] = (chars[60].code xor 0x11).toChar()

    chars[55] = (chars[73].code xor 0x4b).toChar()

    chars[37] = (chars[33].code xor 0x13).toChar()

    chars[49] = (chars[68].code xor 0x1d).toChar()

    chars[14] = (chars[33].code xor 0x11).toChar()

    chars[15] = (chars[99].code xor 0x4a).toChar()

    chars[90] = (chars[33].code xor 0x17).toChar()

    chars[12] = (chars[45].code xor 0x13).toChar()

    chars[10] = (chars[90].code xor 0x1c).toChar()

    chars[74] = (chars[84].code xor 0x08).toChar()

    chars[20] = (chars[14].code xor 0x13).toChar()

    chars[77] = (chars[71].code xor 0x1d).toChar()

    chars[11] = (chars[80].code xor 0x5a).toChar()

    chars[63] = (chars[48].code xor 0x0e).toChar()

    chars[54] = (chars[45].code xor 0x13).toChar()

    chars[6] = (chars[20].code xor 0x1e).toChar()

    chars[47] = (chars[10].code xor 0x1c).toChar()

    // Another zero XOR: slot 78 repeats slot 29, and slot 34 near the end does the same.
    chars[78] = (chars[29].code xor 0x00).toChar()

    chars[91] = (chars[63].code xor 0x45).toChar()

    chars[46] = (chars[63].code xor 0x53).toChar()

    chars[75] = (chars[68].code xor 0x04).toChar()

    chars[16] = (chars[17].code xor 0x4d).toChar()

    chars[70] = (chars[46].code xor 0x1d).toChar()

    chars[26] = (chars[39].code xor 0x08).toChar()

    chars[76] = (chars[29].code xor 0x15).toChar()

    chars[64] = (chars[41].code xor 0x46).toChar()

    chars[67] = (chars[77].code xor 0x10).toChar()

    chars[51] = (chars[100].code xor 0x4a).toChar()

    chars[2] = (chars[29].code xor 0x08).toChar()

    chars[32] = (chars[70].code xor 0x1b).toChar()

    chars[31] = (chars[12].code xor 0x06).toChar()

    chars[88] = (chars[55].code xor 0x4d).toChar()

    chars[93] = (chars[26].code xor 0x4b).toChar()

    chars[95] = (chars[70].code xor 0x1a).toChar()

    chars[69] = (chars[24].code xor 0x07).toChar()

    chars[22] = (chars[1].code xor 0x1c).toChar()

    chars[53] = (chars[20].code xor 0x15).toChar()

    chars[44] = (chars[95].code xor 0x16).toChar()

    chars[79] = (chars[17].code xor 0x0d).toChar()

    chars[18] = (chars[25].code xor 0x03).toChar()

    chars[4] = (chars[49].code xor 0x0a).toChar()

    chars[13] = (chars[24].code xor 0x00).toChar()

    chars[94] = (chars[59].code xor 0x1f).toChar()

    chars[0] = (chars[75].code xor 0x0a).toChar()

    chars[62] = (chars[60].code xor 0x11).toChar()

    chars[72] = (chars[46].code xor 0x21).toChar()

    chars[96] = (chars[88].code xor 0x59).toChar()

    chars[86] = (chars[76].code xor 0x02).toChar()

    chars[82] = (chars[16].code xor 0x47).toChar()

    chars[42] = (chars[33].code xor 0x06).toChar()

    chars[58] = (chars[33].code xor 0x1c).toChar()

    chars[36] = (chars[53].code xor 0x15).toChar()

    chars[27] = (chars[32].code xor 0x5b).toChar()

    chars[56] = (chars[6].code xor 0x2d).toChar()

    chars[52] = (chars[69].code xor 0x0e).toChar()

    chars[7] = (chars[79].code xor 0x1a).toChar()

    chars[28] = (chars[5].code xor 0x03).toChar()

    chars[40] = (chars[11].code xor 0x4b).toChar()

    chars[35] = (chars[99].code xor 0x1e).toChar()

    chars[50] = (chars[86].code xor 0x1b).toChar()

    chars[85] = (chars[62].code xor 0x11).toChar()

    chars[3] = (chars[72].code xor 0x7c).toChar()

    chars[87] = (chars[68].code xor 0x3e).toChar()

    chars[38] = (chars[39].code xor 0x14).toChar()

    chars[89] = (chars[11].code xor 0x5c).toChar()

    chars[34] = (chars[29].code xor 0x00).toChar()

    chars[43] = (chars[72].code xor 0x7c).toChar()

    chars[97] = (chars[75].code xor 0x5b).toChar()

    chars[66] = (chars[29].code xor 0x04).toChar()

    chars[98] = (chars[61].code xor 0x5e).toChar()

    chars[83] = (chars[84].code xor 0x08).toChar()

    chars[30] = (chars[22].code xor 0x12).toChar()

    // The array is handed back as it is, with no further processing.
    return chars

}

/**
 * Uses the same chained-XOR scheme as xorDecodeChars101 over 121 slots; slot 43 is the seed that
 * every other slot traces back to.
 */
private fun xorDecodeChars121(i: Int): CharArray {

    val chars = CharArray(121)

    // 0xffffcd92 is larger than Int.MAX_VALUE, so Kotlin types it as a Long and toInt() wraps it
    // to a negative Int. After the XOR with i, toChar keeps only the low 16 bits, so the sign and
    // the upper bits of both operands never reach the array.
    chars[43] = (0xffffcd92.toInt() xor i) .toChar()

    chars[22] = (chars[43].code xor 0x5d).toChar()

    chars[86] = (chars[22].code xor 0x23).toChar()

    chars[3] = (chars[22].code xor 0x5d).toChar()

    chars[23] = (chars[22].code xor 0x12).toChar()

    chars[19] = (chars[3].code xor 0x43).toChar()

    chars[44] = (chars[23].code xor 0x03).toChar()

    chars[52] = (chars[43].code xor 0x45).toChar()

    chars[76] = (chars[23].code xor 0x04).toChar()

    // A zero XOR makes slot 26 equal to slot 76. Slot 29 later copies slot 26, and slot 61 copies
    // slot 41, the same way.
    chars[26] = (chars[76].code xor 0x00).toChar()

    chars[30] = (chars[43].code xor 0x4f).toChar()

    chars[111] = (chars[44].code xor 0x07).toChar()

    chars[78] = (chars[30].code xor 0x32).toChar()

    chars[42] = (chars[111].code xor 0x11).toChar()

    chars[36] = (chars[43].code xor 0x5e).toChar()

    chars[107] = (chars[22].code xor 0x01).toChar()

    chars[50] = (chars[42].code xor 0x1d).toChar()

    chars[41] = (chars[78].code xor 0x3d).toChar()

    chars[55] = (chars[78].code xor 0x7d).toChar()

    chars[49] = (chars[30].code xor 0x11).toChar()

    chars[1] = (chars[23].code xor 0x0e).toChar()

    chars[31] = (chars[55].code xor 0x5a).toChar()

    chars[57] = (chars[26].code xor 0x04).toChar()

    chars[110] = (chars[52].code xor 0x19).toChar()

    chars[100] = (chars[19].code xor 0x03).toChar()

    chars[115] = (chars[23].code xor 0x0a).toChar()

    chars[119] = (chars[115].code xor 0x52).toChar()

    chars[60] = (chars[3].code xor 0x4b).toChar()

    chars[24] = (chars[100].code xor 0x0c).toChar()

    chars[117] = (chars[31].code xor 0x4e).toChar()

    chars[73] = (chars[31].code xor 0x1d).toChar()

    chars[61] = (chars[41].code xor 0x00).toChar()

    chars[95] = (chars[3].code xor 0x4d).toChar()

    chars[114] = (chars[49].code xor 0x5e).toChar()

    chars[102] = (chars[49].code xor 0x20).toChar()

    chars[64] = (chars[22].code xor 0x16).toChar()

    chars[98] = (chars[110].code xor 0x1b).toChar()

    chars[0] = (chars[86].code xor 0x33).toChar()

    chars[46] = (chars[60].code xor 0x16).toChar()

    chars[33] = (chars[114].code xor 0x5c).toChar()

    // Slot 16 is a plain copy of the seed slot 43, so it changes with i exactly as the seed does.
    chars[16] = (chars[43].code xor 0x00).toChar()

    chars[113] = (chars[22].code xor 0x1d).toChar()

    chars[11] = (chars[78].code xor 0x7d).toChar()

    chars[84] = (chars[23].code xor 0x41).toChar()

    chars[29] = (chars[26].code xor 0x00).toChar()

    chars[120] = (chars[24].code xor 0x4b).toChar()

    chars[37] = (chars[50].code xor 0x08).toChar()

    chars[6] = (chars[114].code xor 0x40).toChar()

    chars[27] = (chars[117].code xor 0x14).toChar()

    chars[9] = (chars[6].code xor 0x1a).toChar()

    chars[81] = (chars[24].code xor 0x07).toChar()

    chars[105] = (chars[81].code xor 0x0e).toChar()

    chars[17] = (chars[98].code xor 0x0a).toChar()

    chars[8] = (chars[110].code xor 0x1b).toChar()

    chars[7] = (chars[27].code xor 0x5a).toChar()

    chars[94] = (chars[17].code xor 0x06).toChar()

    chars[14] = (chars[105].code xor 0x08).toChar()

    chars[34] = (chars[23].code xor 0x04).toChar()

    chars[79] = (chars[42].code xor 0x17).toChar()

    chars[77] = (chars[8].code xor 0x1b).toChar()

    chars[13] = (chars[31].code xor 0x16).toChar()

    chars[51] = (chars[17].code xor 0x00).toChar()

    chars[96] = (chars[55].code xor 0x47).toChar()

    chars[48] = (chars[77].code xor 0x5c).toChar()

    chars[89] = (chars[19].code xor 0x00).toChar()

    chars[74] = (chars[11].code xor 0x4d).toChar()

    chars[91] = (chars[102].code xor 0x3e).toChar()

    chars[90] = (chars[84].code xor 0x45).toChar()

    chars[112] = (chars[102].code xor 0x35).toChar()

    chars[54] = (chars[43].code xor 0x5c).toChar()

    chars[68] = (chars[102].code xor 0x39).toChar()

    chars[108] = (chars[23].code xor 0x32).toChar()

    chars[21] = (chars[51].code xor 0x0c).toChar()

    chars[71] = (chars[94].code xor 0x11).toChar()

    chars[2] = (chars[57].code xor 0x0c).toChar()

    chars[40] = (chars[64].code xor 0x00).toChar()

    chars[45] = (chars[77].code xor 0x13).toChar()

    chars[92] = (chars[117].code xor 0x4e).toChar()

    chars[99] = (chars[79].code xor 0x06).toChar()

    chars[106] = (chars[102].code xor 0x35).toChar()

    chars[80] = (chars[7].code xor 0x06).toChar()

    chars[56] = (chars[92].code xor 0x24).toChar()

    chars[10] = (chars[0].code xor 0x1a).toChar()

    chars[20] = (chars[1].code xor 0x1f).toChar()

    chars[103] = (chars[11].code xor 0x47).toChar()

    chars[47] = (chars[20].code xor 0x15).toChar()

    chars[59] = (chars[13].code xor 0x0f).toChar()

    chars[116] = (chars[55].code xor 0x5a).toChar()

    chars[58] = (chars[24].code xor 0x1b).toChar()

    chars[65] = (chars[48].code xor 0x4d).toChar()

    chars[97] = (chars[23].code xor 0x11).toChar()

    chars[5] = (chars[30].code xor 0x04).toChar()

    chars[101] = (chars[68].code xor 0x1d).toChar()

    chars[18] = (chars[36].code xor 0x1f).toChar()

    chars[104] = (chars[22].code xor 0x10).toChar()

    chars[83] = (chars[79].code xor 0x0d).toChar()

    chars[25] = (chars[41].code xor 0x02).toChar()

    chars[75] = (chars[78].code xor 0x38).toChar()

    chars[12] = (chars[46].code xor 0x01).toChar()

    chars[15] = (chars[89].code xor 0x17).toChar()

    chars[87] = (chars[84].code xor 0x41).toChar()

    chars[63] = (chars[31].code xor 0x26).toChar()

    chars[28] = (chars[105].code xor 0x0d).toChar()

    chars[32] = (chars[102].code xor 0x25).toChar()

    chars[85] = (chars[8].code xor 0x41).toChar()

    chars[72] = (chars[78].code xor 0x03).toChar()

    chars[38] = (chars[68].code xor 0x10).toChar()

    chars[53] = (chars[11].code xor 0x4b).toChar()

    chars[118] = (chars[79].code xor 0x56).toChar()

    chars[70] = (chars[111].code xor 0x0b).toChar()

    chars[93] = (chars[80].code xor 0x20).toChar()

    chars[67] = (chars[9].code xor 0x04).toChar()

    chars[109] = (chars[102].code xor 0x33).toChar()

    chars[69] = (chars[91].code xor 0x0b).toChar()

    chars[39] = (chars[28].code xor 0x0b).toChar()

    chars[82] = (chars[106].code xor 0x00).toChar()

    chars[35] = (chars[118].code xor 0x1b).toChar()

    chars[4] = (chars[27].code xor 0x54).toChar()

    chars[62] = (chars[102].code xor 0x24).toChar()

    chars[66] = (chars[54].code xor 0x1b).toChar()

    chars[88] = (chars[17].code xor 0x1a).toChar()

    // No string is built here; the raw array goes back to the caller.
    return chars

}

// Builds an encoded 104-character table whose entries are derived by chained XORs from the given key.
private fun charTable104(key: Int): CharArray {
    // Built the same way: cs[15] is the only entry that depends on key, and each later line XORs
    // an entry filled earlier with a constant below 0x80.
    val cs = CharArray(104)
    // toChar keeps the low 16 bits of 0x425d xor key, so only those bits of key affect the table.
    cs[15] = (0x425d xor key).toChar()
    cs[83] = (cs[15].code xor 0xe).toChar()
    // cs[83] and cs[98] both come from cs[15] with the same constant 0xe, so they always hold
    // equal characters.
    cs[98] = (cs[15].code xor 0xe).toChar()
    cs[34] = (cs[83].code xor 0x11).toChar()
    cs[39] = (cs[15].code xor 0x17).toChar()
    cs[52] = (cs[15].code xor 0x11).toChar()
    cs[100] = (cs[83].code xor 0x47).toChar()
    cs[0] = (cs[52].code xor 8).toChar()
    cs[18] = (cs[39].code xor 2).toChar()
    cs[78] = (cs[98].code xor 0x1d).toChar()
    cs[64] = (cs[34].code xor 0xb).toChar()
    cs[38] = (cs[34].code xor 0x1c).toChar()
    cs[43] = (cs[39].code xor 0x43).toChar()
    cs[47] = (cs[0].code xor 6).toChar()
    cs[80] = (cs[100].code xor 0x5a).toChar()
    cs[20] = (cs[38].code xor 9).toChar()
    cs[2] = (cs[34].code xor 8).toChar()
    cs[14] = (cs[100].code xor 0x50).toChar()
    cs[25] = (cs[83].code xor 0x18).toChar()
    cs[65] = (cs[80].code xor 0x1d).toChar()
    cs[44] = (cs[15].code xor 0x18).toChar()
    cs[35] = (cs[98].code xor 0x5a).toChar()
    cs[42] = (cs[78].code xor 0x1d).toChar()
    cs[49] = (cs[25].code xor 0x1c).toChar()
    cs[81] = (cs[49].code xor 0x15).toChar()
    cs[74] = (cs[39].code xor 0x19).toChar()
    cs[13] = (cs[83].code xor 0x16).toChar()
    cs[57] = (cs[74].code xor 0x15).toChar()
    cs[75] = (cs[57].code xor 0x33).toChar()
    cs[88] = (cs[52].code xor 0xe).toChar()
    cs[94] = (cs[15].code xor 0x1f).toChar()
    cs[87] = (cs[65].code xor 0x1f).toChar()
    // A zero XOR copies cs[74] into cs[31]. Later lines copy entries the same way into cs[21],
    // cs[30], cs[76], cs[77], cs[40], cs[86] and cs[96].
    cs[31] = (cs[74].code xor 0).toChar()
    cs[29] = (cs[20].code xor 0x15).toChar()
    cs[46] = (cs[29].code xor 0x16).toChar()
    cs[21] = (cs[18].code xor 0).toChar()
    cs[11] = (cs[21].code xor 0x41).toChar()
    cs[73] = (cs[42].code xor 0x1a).toChar()
    cs[36] = (cs[75].code xor 0x22).toChar()
    cs[59] = (cs[11].code xor 0x6d).toChar()
    cs[32] = (cs[94].code xor 0x10).toChar()
    cs[69] = (cs[32].code xor 0x14).toChar()
    cs[37] = (cs[94].code xor 4).toChar()
    cs[41] = (cs[14].code xor 0xd).toChar()
    cs[30] = (cs[57].code xor 0).toChar()
    cs[84] = (cs[0].code xor 0x33).toChar()
    cs[23] = (cs[41].code xor 0xf).toChar()
    cs[101] = (cs[74].code xor 0x42).toChar()
    cs[5] = (cs[15].code xor 0x1f).toChar()
    cs[79] = (cs[100].code xor 0x43).toChar()
    cs[4] = (cs[23].code xor 0x1b).toChar()
    cs[17] = (cs[37].code xor 2).toChar()
    cs[27] = (cs[13].code xor 0x4c).toChar()
    cs[22] = (cs[75].code xor 0x21).toChar()
    cs[8] = (cs[64].code xor 7).toChar()
    cs[76] = (cs[29].code xor 0).toChar()
    cs[70] = (cs[32].code xor 0xc).toChar()
    cs[45] = (cs[81].code xor 4).toChar()
    cs[89] = (cs[25].code xor 0x1e).toChar()
    cs[58] = (cs[46].code xor 0x11).toChar()
    cs[93] = (cs[84].code xor 0x35).toChar()
    cs[85] = (cs[0].code xor 0xa).toChar()
    cs[67] = (cs[44].code xor 0x4a).toChar()
    cs[68] = (cs[74].code xor 0x24).toChar()
    cs[19] = (cs[101].code xor 0x5b).toChar()
    cs[16] = (cs[89].code xor 0x5c).toChar()
    cs[77] = (cs[14].code xor 0).toChar()
    cs[92] = (cs[45].code xor 0x13).toChar()
    cs[72] = (cs[64].code xor 0xb).toChar()
    cs[66] = (cs[37].code xor 0x41).toChar()
    cs[40] = (cs[88].code xor 0).toChar()
    cs[55] = (cs[40].code xor 0x4b).toChar()
    cs[7] = (cs[66].code xor 0x54).toChar()
    cs[61] = (cs[17].code xor 0xd).toChar()
    cs[26] = (cs[68].code xor 0x35).toChar()
    cs[91] = (cs[40].code xor 6).toChar()
    cs[6] = (cs[74].code xor 0x1a).toChar()
    cs[62] = (cs[26].code xor 0x11).toChar()
    cs[1] = (cs[13].code xor 0xd).toChar()
    cs[82] = (cs[34].code xor 0xb).toChar()
    cs[71] = (cs[93].code xor 8).toChar()
    cs[33] = (cs[19].code xor 0x1f).toChar()
    cs[53] = (cs[2].code xor 8).toChar()
    cs[103] = (cs[41].code xor 0x47).toChar()
    cs[102] = (cs[19].code xor 0x5e).toChar()
    cs[95] = (cs[14].code xor 0xd).toChar()
    cs[10] = (cs[20].code xor 9).toChar()
    cs[86] = (cs[14].code xor 0).toChar()
    cs[96] = (cs[55].code xor 0).toChar()
    cs[48] = (cs[84].code xor 0x7e).toChar()
    cs[60] = (cs[66].code xor 0x4f).toChar()
    cs[50] = (cs[96].code xor 0x47).toChar()
    cs[28] = (cs[49].code xor 0x16).toChar()
    cs[3] = (cs[41].code xor 0x40).toChar()
    cs[63] = (cs[100].code xor 0x56).toChar()
    cs[90] = (cs[20].code xor 0x23).toChar()
    cs[9] = (cs[80].code xor 0x1d).toChar()
    cs[97] = (cs[70].code xor 0x12).toChar()
    cs[99] = (cs[33].code xor 0x48).toChar()
    cs[51] = (cs[53].code xor 6).toChar()
    cs[12] = (cs[37].code xor 0x13).toChar()
    cs[24] = (cs[77].code xor 1).toChar()
    cs[54] = (cs[88].code xor 0x17).toChar()
    cs[56] = (cs[6].code xor 0x3a).toChar()
    // The filled array is returned to the caller as it is.
    return cs
}

// Builds an encoded 105-character table whose entries are derived by chained XORs from the given key.
private fun charTable105(key: Int): CharArray {
    // Built like charTable104 but over 105 entries, with cs[56] seeded from key and every other
    // entry chained from it.
    val cs = CharArray(105)
    // toChar cuts 0x5b1 xor key to 16 bits, so bits of key above the lowest 16 never reach the
    // table.
    cs[56] = (0x5b1 xor key).toChar()
    cs[45] = (cs[56].code xor 0x31).toChar()
    cs[6] = (cs[56].code xor 0x3e).toChar()
    cs[97] = (cs[6].code xor 0x40).toChar()
    cs[86] = (cs[56].code xor 0x39).toChar()
    cs[50] = (cs[97].code xor 0x47).toChar()
    cs[26] = (cs[86].code xor 0xc).toChar()
    // cs[70] is a zero-XOR copy of cs[45]. Later lines copy entries the same way into cs[34],
    // cs[83], cs[5], cs[85], cs[53] and cs[95].
    cs[70] = (cs[45].code xor 0).toChar()
    cs[66] = (cs[6].code xor 0x1d).toChar()
    cs[4] = (cs[6].code xor 0x14).toChar()
    // cs[40] here and cs[29] three lines down are both cs[45] xor 4, so they always hold the same
    // character.
    cs[40] = (cs[45].code xor 4).toChar()
    cs[94] = (cs[6].code xor 0xb).toChar()
    cs[18] = (cs[56].code xor 0x3f).toChar()
    cs[29] = (cs[45].code xor 4).toChar()
    cs[52] = (cs[56].code xor 0x3b).toChar()
    cs[23] = (cs[26].code xor 4).toChar()
    cs[2] = (cs[86].code xor 4).toChar()
    cs[88] = (cs[29].code xor 0xe).toChar()
    cs[34] = (cs[29].code xor 0).toChar()
    cs[48] = (cs[45].code xor 0x4f).toChar()
    cs[79] = (cs[4].code xor 0x13).toChar()
    cs[0] = (cs[70].code xor 2).toChar()
    cs[32] = (cs[29].code xor 0x10).toChar()
    cs[44] = (cs[40].code xor 7).toChar()
    cs[10] = (cs[50].code xor 0x10).toChar()
    cs[55] = (cs[45].code xor 0x4f).toChar()
    cs[103] = (cs[48].code xor 0x1c).toChar()
    cs[11] = (cs[79].code xor 0x47).toChar()
    cs[63] = (cs[48].code xor 0x7a).toChar()
    cs[9] = (cs[63].code xor 0x20).toChar()
    cs[69] = (cs[34].code xor 0x35).toChar()
    cs[3] = (cs[79].code xor 0x47).toChar()
    cs[36] = (cs[88].code xor 0x1b).toChar()
    cs[81] = (cs[97].code xor 0x47).toChar()
    cs[71] = (cs[50].code xor 0x10).toChar()
    cs[41] = (cs[71].code xor 0x17).toChar()
    cs[89] = (cs[71].code xor 0x1c).toChar()
    cs[33] = (cs[50].code xor 0x1b).toChar()
    cs[91] = (cs[55].code xor 0x7d).toChar()
    cs[74] = (cs[50].code xor 7).toChar()
    cs[57] = (cs[11].code xor 0x5c).toChar()
    cs[54] = (cs[2].code xor 0x1f).toChar()
    cs[98] = (cs[86].code xor 2).toChar()
    cs[93] = (cs[6].code xor 0x1c).toChar()
    cs[65] = (cs[79].code xor 0xb).toChar()
    cs[84] = (cs[4].code xor 0xe).toChar()
    cs[35] = (cs[26].code xor 0x4b).toChar()
    cs[47] = (cs[54].code xor 0x17).toChar()
    cs[1] = (cs[55].code xor 0x41).toChar()
    cs[43] = (cs[91].code xor 0x7d).toChar()
    cs[12] = (cs[103].code xor 0x40).toChar()
    cs[58] = (cs[63].code xor 0x31).toChar()
    cs[72] = (cs[84].code xor 0x19).toChar()
    cs[99] = (cs[74].code xor 0x1a).toChar()
    cs[8] = (cs[9].code xor 0x1d).toChar()
    cs[77] = (cs[65].code xor 7).toChar()
    cs[24] = (cs[10].code xor 0x1b).toChar()
    cs[61] = (cs[2].code xor 8).toChar()
    cs[46] = (cs[10].code xor 0xa).toChar()
    cs[104] = (cs[54].code xor 0x5b).toChar()
    cs[39] = (cs[18].code xor 2).toChar()
    cs[83] = (cs[74].code xor 0).toChar()
    cs[22] = (cs[63].code xor 0x27).toChar()
    cs[59] = (cs[58].code xor 0x13).toChar()
    cs[21] = (cs[24].code xor 0xd).toChar()
    cs[90] = (cs[23].code xor 0x13).toChar()
    cs[19] = (cs[40].code xor 8).toChar()
    cs[51] = (cs[9].code xor 0x17).toChar()
    cs[101] = (cs[10].code xor 0x4d).toChar()
    cs[7] = (cs[23].code xor 0x15).toChar()
    cs[13] = (cs[23].code xor 3).toChar()
    cs[76] = (cs[61].code xor 0x37).toChar()
    cs[102] = (cs[91].code xor 0x6a).toChar()
    cs[25] = (cs[2].code xor 1).toChar()
    cs[73] = (cs[97].code xor 0x4b).toChar()
    cs[5] = (cs[89].code xor 0).toChar()
    cs[75] = (cs[103].code xor 0x46).toChar()
    cs[28] = (cs[48].code xor 0x48).toChar()
    cs[85] = (cs[69].code xor 0).toChar()
    cs[64] = (cs[6].code xor 0xf).toChar()
    cs[14] = (cs[13].code xor 1).toChar()
    cs[20] = (cs[19].code xor 0x1d).toChar()
    cs[53] = (cs[89].code xor 0).toChar()
    cs[78] = (cs[4].code xor 0x19).toChar()
    cs[67] = (cs[99].code xor 0x54).toChar()
    cs[49] = (cs[5].code xor 0x15).toChar()
    cs[96] = (cs[76].code xor 0x3c).toChar()
    cs[37] = (cs[66].code xor 0x12).toChar()
    cs[31] = (cs[1].code xor 0x1b).toChar()
    cs[95] = (cs[94].code xor 0).toChar()
    cs[17] = (cs[102].code xor 0x5a).toChar()
    cs[92] = (cs[24].code xor 1).toChar()
    cs[42] = (cs[48].code xor 0x5a).toChar()
    cs[62] = (cs[6].code xor 0x19).toChar()
    cs[27] = (cs[45].code xor 0x4f).toChar()
    cs[15] = (cs[66].code xor 9).toChar()
    cs[87] = (cs[75].code xor 0x17).toChar()
    cs[82] = (cs[28].code xor 3).toChar()
    cs[16] = (cs[83].code xor 0x40).toChar()
    cs[80] = (cs[31].code xor 4).toChar()
    cs[30] = (cs[83].code xor 0xf).toChar()
    cs[100] = (cs[28].code xor 0x5c).toChar()
    cs[68] = (cs[48].code xor 6).toChar()
    cs[38] = (cs[16].code xor 0x57).toChar()
    cs[60] = (cs[0].code xor 0xa).toChar()
    // The array is returned as it is.
    return cs
}

/**
 * Public entry point. It keeps the selected tab and whether search is open in rememberSaveable
 * state, so both survive recreation, and draws either SearchContent or the scaffolded tabs.
 * setFullText is the only way filter text leaves this function, always paired with the tab it
 * belongs to; it is sent null whenever the tab changes or search closes.
 */
@Composable
fun PaymentRecipientPickerContent(
    navController: NavHostController,
    startingTab: PaymentRecipientPickerTab?,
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
        // The initializer runs only on the first composition, or is replaced by a restored value,
        // so a later change to startingTab or to the flags does not move the selected tab.
        mutableStateOf(
            selectInitialTab(
                tab = startingTab,
                withRecipientsTab = withRecipientsTab,
                withTemplatesTab = withTemplatesTab,
            )
        )
    }
    // Switching tabs also sends setFullText(null, newTab), so a filter typed for one tab is not
    // reported for the next. The state change and the clear happen in the same handler.
    val onTabSelected: (PaymentRecipientPickerTab) -> Unit = {
        selectedTab.value = it
        setFullText(null, it)
    }

    // Starts false, so the picker always opens on the tabbed view. Only the onFullText lambda
    // passed to Content sets it to true.
    val searchMode = rememberSaveable { mutableStateOf(false) }

    if (searchMode.value) {
        // No tab bar is shown in search mode, so the tab read here stays the same while search is
        // open.
        val tab = selectedTab.value

        // Reads selectedTab.value when called instead of using the captured tab, so the text is
        // always reported against the current selection.
        val onSearchChanged: (String?) -> Unit = { setFullText(it, selectedTab.value) }

        // The filter is cleared before search mode ends, so when the tabbed view comes back the
        // caller has already been told there is no text for that tab.
        val onSearchClosed: () -> Unit =
            {
                setFullText(null, selectedTab.value)
                searchMode.value = false
            }

        // No visibility flags are passed, because search shows only the selected tab's list,
        // without a tab bar.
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
        // If either the SEPA or the FPO flag is set, the title becomes FPO_templates_picker_title.
        // SearchContent always uses payment_templatefrompayment_title, whatever the flags.
        val title =
            stringResource(
                id =
                    if (withTemplatesSepaTab || withTemplatesFpoTab) {
                        R.string.FPO_templates_picker_title
                    } else {
                        R.string.payment_templatefrompayment_title
                    },
            )
        // Only the three basic tabs have their own PageId; TEMPLATES_SEPA and TEMPLATES_FPO fall
        // to PageId.EMPTY.
        val pageId =
            when (selectedTab.value) {
                PaymentRecipientPickerTab.RECIPIENTS -> PageId.APP_PAYMENT_RECIPIENT_RECIPIENT
                PaymentRecipientPickerTab.TEMPLATES -> PageId.APP_PAYMENT_RECIPIENT_TEMPLATES
                PaymentRecipientPickerTab.OWN -> PageId.APP_PAYMENT_RECIPIENT_OWN
                else -> PageId.EMPTY
            }
        // Navigating up pops the nav back stack, which leaves the picker without calling any pick
        // callback.
        RbScaffold(
            title = title,
            scrollable = false,
            navController = navController,
            useCloseStyleAsBackAction = true,
            onNavigateUp = { navController.popBackStack() },
            pageId = pageId,
            content = {
                Content(
                    tab = selectedTab.value,
                    onFullText = { searchMode.value = true },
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

/**
 * The picker's tab switch: recipients, templates, own accounts, SEPA templates and FPO templates, in
 * this order, each only when its flag is set.
 */
@Composable
internal fun PaymentRecipientPickerTabBar(
    withRecipientsTab: Boolean,
    withOwnAccountsTab: Boolean,
    withTemplatesTab: Boolean,
    withTemplatesSepaTab: Boolean,
    withTemplatesFpoTab: Boolean,
    tab: PaymentRecipientPickerTab,
    onTabSelected: (PaymentRecipientPickerTab) -> Unit,
) {
    // listOfNotNull drops each tab whose flag is false and keeps the order recipients, templates,
    // own, SEPA, FPO, whatever the parameter order. Example: recipients true, own false, templates
    // true, SEPA false, FPO true give [RECIPIENTS, TEMPLATES, TEMPLATES_FPO].
    val tabs = listOfNotNull(
        PaymentRecipientPickerTab.RECIPIENTS.takeIf { withRecipientsTab },
        PaymentRecipientPickerTab.TEMPLATES.takeIf { withTemplatesTab },
        PaymentRecipientPickerTab.OWN.takeIf { withOwnAccountsTab },
        PaymentRecipientPickerTab.TEMPLATES_SEPA.takeIf { withTemplatesSepaTab },
        PaymentRecipientPickerTab.TEMPLATES_FPO.takeIf { withTemplatesFpoTab },
    ).toTypedArray()
    // tab is passed on unchanged and is not checked against the filtered array.
    SegmentedTab(
        tabs = tabs,
        selectedTab = tab,
        onTabSelected = onTabSelected,
        modifier = Modifier.fillMaxWidth(),
        bottomPadding = UnifiedDesignSystemTheme.spaces.bottomSpace,
    )
}

/**
 * The full-text search over the selected tab's list; closing it returns to the tabs.
 */
@Composable
private fun SearchContent(
    tab: PaymentRecipientPickerTab,
    navController: NavHostController,
    recipients: Flow<PagingData<PaymentListItem<PaymentRecipient>>>,
    templates: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    templatesSepa: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    templatesFpo: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>>,
    ownAccounts: List<PaymentListItem<BankAccount>>,
    onRecipientPicked: (PaymentRecipient) -> Unit,
    onTemplatePicked: (PaymentOrderTemplate) -> Unit,
    onAccountPicked: (BankAccount) -> Unit,
    onSearchChanged: (String?) -> Unit,
    onSearchClosed: () -> Unit,
) {
    // One title for every search screen, unaffected by the SEPA and FPO flags that change the
    // tabbed title.
    val title = stringResource(R.string.payment_templatefrompayment_title)
    // The search screen is chosen by the tab that was selected when search opened; every branch
    // reports text through onSearchChanged and leaves through onSearchClosed.
    when (tab) {
        // The recipients search reads the paged flow through collectAsLazyPagingItems, which
        // collects it while this branch stays in composition.
        PaymentRecipientPickerTab.RECIPIENTS -> FilteredPaymentsScreen(
            navController = navController,
            title = title,
            header = stringResource(R.string.payment_templatepicker_beneficiaries),
            emptyText = stringResource(R.string.recipients_list_label_no_beneficiaries),
            data = recipients.collectAsLazyPagingItems(),
            callback = PaymentItemCallback(onAccept = onRecipientPicked),
            fullTextPlaceholder = stringResource(R.string.recipients_fulltext_placeholder),
            style = PaymentListItemStyle.THREE_LINE_RECIPIENT,
            onFullTextSubmit = onSearchChanged,
            onBack = onSearchClosed,
        )

        // Own accounts use FilteredPaymentScreen, which takes the plain ownAccounts list and names
        // its navigation parameter controller instead of navController.
        PaymentRecipientPickerTab.OWN -> FilteredPaymentScreen(
            controller = navController,
            title = title,
            header = stringResource(R.string.payment_templatepicker_accounts),
            emptyText = stringResource(R.string.payment_templatepicker_accounts_label_no_accounts),
            data = ownAccounts,
            callback = PaymentItemCallback(onAccept = onAccountPicked),
            fullTextPlaceholder = stringResource(R.string.payment_templatepicker_accounts_searchbar_placeholder),
            style = PaymentListItemStyle.TWO_LINE,
            onFullTextSubmit = onSearchChanged,
            onBack = onSearchClosed,
        )

        // The three template tabs share one search screen, header, strings and onTemplatePicked.
        // Search rows use TWO_LINE here, while the tabbed template lists pass style = null.
        PaymentRecipientPickerTab.TEMPLATES,
        PaymentRecipientPickerTab.TEMPLATES_SEPA,
        PaymentRecipientPickerTab.TEMPLATES_FPO -> FilteredPaymentsScreen(
            navController = navController,
            title = title,
            header = stringResource(R.string.payment_templatepicker_templates),
            emptyText = stringResource(R.string.payment_templates_list_label_no_templates),
            data = when (tab) {
                // The inner when picks the flow before it is collected. Within this branch only
                // TEMPLATES reaches else, and it reads the general templates flow.
                PaymentRecipientPickerTab.TEMPLATES_SEPA -> templatesSepa
                PaymentRecipientPickerTab.TEMPLATES_FPO -> templatesFpo
                else -> templates
            }.collectAsLazyPagingItems(),
            callback = PaymentItemCallback(onAccept = onTemplatePicked),
            fullTextPlaceholder = stringResource(R.string.payment_templates_list_searchbar_placeholder),
            style = PaymentListItemStyle.TWO_LINE,
            onFullTextSubmit = onSearchChanged,
            onBack = onSearchClosed,
        )
    }
}
