/*
 * Shows a payment recipient picker and renders one of its tabs as a paged, searchable list, and
 * also builds four character tables from integer seeds. PaymentRecipientPickerScreen takes its
 * recipient, template and own-account data from the view model and decides whether the recipients
 * tab is visible. It passes all of this, together with the view model's selection and search
 * handlers, to PaymentRecipientPickerContent. When the view model's picked flag turns true, the
 * screen navigates away and clears the flag. PaymentRecipientTabContent collects one paging flow
 * and draws it through PaymentList, with the tab bar on top. The four private builders fill a char
 * array by chaining XOR steps from a seeded first entry.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popToStart
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.evnorix.rbcz.composable.common.components.PaymentItemCallback
import com.evnorix.rbcz.composable.common.components.PaymentList
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.PaymentListItemStyle
import kotlinx.coroutines.flow.Flow

/**
 * Each flag enables one tab, and startingTab selects the initial tab when not null. sepaTemplates
 * only ever switches the view model into SEPA mode and never back. The default view model comes
 * from Hilt, so it is scoped to the current navigation entry and survives recomposition.
 */
@Composable
fun PaymentRecipientPickerScreen(
    navController: NavHostController,
    startingTab: PaymentRecipientPickerTab? = null,
    withRecipientsTab: Boolean = true,
    withOwnAccountsTab: Boolean = true,
    withTemplatesTab: Boolean = true,
    withTemplatesSepaTab: Boolean = false,
    withTemplatesFpoTab: Boolean = false,
    sepaTemplates: Boolean = false,
    viewModel: PaymentRecipientPickerViewModel = hiltViewModel()
) {
    // The paging flows are passed through as they are; they are collected further down, not here.
    val finalRecipients = viewModel.recipients
    val templatesFlow = viewModel.templates
    val sepaTemplatesFlow = viewModel.templatesSepa
    val fpoTemplatesFlow = viewModel.templatesFpo
    // Until the LiveData emits, the own-accounts list is empty rather than null, so the content
    // never has to handle a missing list.
    val ownAccounts by viewModel.filteredAccounts.observeAsState(emptyList())
    // Read once per composition; if the view model hides the recipients tab, the caller's
    // withRecipientsTab flag cannot show it.
    val recipientsTabHidden = viewModel.isRecipientsTabHidden
    // A delegated var, so the assignment inside the effect below writes straight back into the
    // view model's picked state rather than into a local copy.
    var goToPayment by viewModel.picked

    // Keyed on the parameter, so it runs on first composition and again only when sepaTemplates
    // changes. A change from true to false does nothing, and SEPA mode stays on.
    LaunchedEffect(sepaTemplates) {
        if (sepaTemplates) viewModel.setSepaMode(true)
    }

    // Restarts whenever picked changes. Clearing the flag first means that a recomposition while
    // it is still true cannot trigger a second navigation. The body has no suspension point, so
    // the navigation below finishes before the effect restarts with the false key.
    LaunchedEffect(goToPayment) {
        if (goToPayment) {
            goToPayment = false
            // Null when there is no previous entry or it has no route. Null never equals the intro
            // route, so that case falls through to popToStart.
            val route = navController.previousBackStackEntry?.destination?.route
            // Coming from the payments intro continues to a domestic payment, otherwise the picker is left.
            if (route == NavigationScreen.PaymentsIntro.route) {
                // The picker stays on the back stack beneath the domestic payment.
                navController.navigate(NavigationScreen.DomesticPayment.route)
            } else {
                navController.popToStart()
            }
        }
    }

    // A plain local copy of the delegated state, passed down by value.
    val ownAccountsValue = ownAccounts
    // For example, recipientsTabHidden = true with withRecipientsTab = true gives false, so the
    // view model's hide decision always wins.
    val finalWithRecipientsTab = !recipientsTabHidden && withRecipientsTab

    // Arguments are positional, so their order must match the parameter order of
    // PaymentRecipientPickerContent exactly. The four callbacks are bound method references on the
    // same view model instance.
    PaymentRecipientPickerContent(
        navController,
        startingTab,
        finalRecipients,
        templatesFlow,
        sepaTemplatesFlow,
        fpoTemplatesFlow,
        ownAccountsValue,
        finalWithRecipientsTab,
        withOwnAccountsTab,
        withTemplatesTab,
        withTemplatesSepaTab,
        withTemplatesFpoTab,
        viewModel::onRecipientSelected,
        viewModel::onTemplatePicked,
        viewModel::onAccountSelected,
        viewModel::onSearchChanged
    )
}

/**
 * T links the item type of the paging flow to the callback, so a tab's callback only receives
 * items of that tab's type. style may be null, and it defaults to the two-line style.
 */
@Composable
internal fun <T> PaymentRecipientTabContent(
    onFullText: () -> Unit,
    data: Flow<PagingData<PaymentListItem<T>>>,
    callback: PaymentItemCallback<T>,
    tab: PaymentRecipientPickerTab,
    onTabSelected: (PaymentRecipientPickerTab) -> Unit,
    style: PaymentListItemStyle? = PaymentListItemStyle.TWO_LINE,
    emptyText: String,
    fullTextPlaceholder: String,
    withRecipientsTab: Boolean,
    withOwnAccountsTab: Boolean = true,
    withTemplatesTab: Boolean = true,
    withTemplatesSepaTab: Boolean = false,
    withTemplatesFpoTab: Boolean = false,
) {
    // Turns the flow into list items that PaymentList can page through as the user scrolls.
    // Collection is tied to this composable's lifetime.
    val pagingItems = data.collectAsLazyPagingItems()

    // Positional arguments, including the two nulls, must follow PaymentList's parameter order.
    // The search field reports through onFullText.
    PaymentList(
        null,
        emptyText,
        pagingItems,
        callback,
        fullTextPlaceholder,
        null,
        style,
        onSearch = onFullText,
        topContent = {
            // The tab bar is shown only when at least one of these tabs is enabled
            if (withRecipientsTab || withOwnAccountsTab || withTemplatesSepaTab || withTemplatesFpoTab) {
                // withTemplatesTab is not part of the condition above. A picker where only the
                // templates tab is enabled therefore shows no tab bar, although the flag is still
                // passed here for the cases where the bar is shown.
                PaymentRecipientPickerTabBar(
                    withRecipientsTab = withRecipientsTab,
                    withOwnAccountsTab = withOwnAccountsTab,
                    withTemplatesTab = withTemplatesTab,
                    withTemplatesSepaTab = withTemplatesSepaTab,
                    withTemplatesFpoTab = withTemplatesFpoTab,
                    tab = tab,
                    onTabSelected = onTabSelected,
                )
            }
        },
    )
}

// Fills a 112-char table, each entry derived by XOR from the seed or an earlier entry.
private fun buildXorCharTableA(i: Int): CharArray {
    // Index 102 is the only entry computed from i; every other entry is an earlier entry XOR a
    // fixed mask. Each entry is therefore the seeded entry XOR a constant, so changing i flips the
    // same bits in all of them.
    val chars = CharArray(112)
    chars[102] = (0x2777 xor i).toChar()
    // The statement order matters, because each line reads an entry that an earlier line has
    // already set. Moving a line above its source would make it read the array's initial value.
    chars[83] = (chars[102].code xor 0x37).toChar()
    chars[4] = (chars[83].code xor 0x28).toChar()
    chars[39] = (chars[102].code xor 0x08).toChar()
    chars[25] = (chars[83].code xor 0x3e).toChar()
    chars[17] = (chars[39].code xor 0x0e).toChar()
    chars[32] = (chars[102].code xor 0x10).toChar()
    // Masking with 0x00 makes this entry an exact copy of entry 102. Entries 19, 40, 81 and 89
    // below are copies of their sources in the same way.
    chars[5] = (chars[102].code xor 0x00).toChar()
    chars[19] = (chars[39].code xor 0x00).toChar()
    chars[90] = (chars[19].code xor 0x03).toChar()
    chars[36] = (chars[32].code xor 0x05).toChar()
    chars[80] = (chars[4].code xor 0x1f).toChar()
    chars[74] = (chars[19].code xor 0x4d).toChar()
    chars[30] = (chars[102].code xor 0x04).toChar()
    chars[28] = (chars[5].code xor 0x03).toChar()
    chars[57] = (chars[4].code xor 0x1b).toChar()
    chars[56] = (chars[80].code xor 0x31).toChar()
    chars[26] = (chars[25].code xor 0x09).toChar()
    chars[75] = (chars[80].code xor 0x4d).toChar()
    chars[31] = (chars[19].code xor 0x19).toChar()
    chars[42] = (chars[90].code xor 0x1a).toChar()
    chars[68] = (chars[28].code xor 0x05).toChar()
    chars[106] = (chars[5].code xor 0x11).toChar()
    chars[67] = (chars[42].code xor 0x17).toChar()
    chars[76] = (chars[32].code xor 0x25).toChar()
    chars[47] = (chars[67].code xor 0x06).toChar()
    chars[10] = (chars[83].code xor 0x2b).toChar()
    chars[40] = (chars[5].code xor 0x00).toChar()
    chars[65] = (chars[25].code xor 0x18).toChar()
    chars[77] = (chars[74].code xor 0x41).toChar()
    chars[93] = (chars[83].code xor 0x3b).toChar()
    chars[8] = (chars[106].code xor 0x1d).toChar()
    chars[88] = (chars[106].code xor 0x1d).toChar()
    chars[29] = (chars[32].code xor 0x10).toChar()
    chars[105] = (chars[83].code xor 0x39).toChar()
    chars[34] = (chars[32].code xor 0x10).toChar()
    chars[12] = (chars[4].code xor 0x08).toChar()
    chars[13] = (chars[90].code xor 0x0c).toChar()
    chars[22] = (chars[42].code xor 0x07).toChar()
    chars[71] = (chars[34].code xor 0x0b).toChar()
    chars[37] = (chars[26].code xor 0x04).toChar()
    chars[92] = (chars[83].code xor 0x02).toChar()
    chars[69] = (chars[26].code xor 0x0a).toChar()
    chars[0] = (chars[71].code xor 0x0d).toChar()
    chars[49] = (chars[0].code xor 0x13).toChar()
    chars[21] = (chars[5].code xor 0x0a).toChar()
    chars[62] = (chars[74].code xor 0x54).toChar()
    chars[59] = (chars[19].code xor 0x2e).toChar()
    chars[44] = (chars[69].code xor 0x0d).toChar()
    chars[51] = (chars[36].code xor 0x13).toChar()
    chars[33] = (chars[42].code xor 0x06).toChar()
    chars[78] = (chars[102].code xor 0x1c).toChar()
    chars[100] = (chars[37].code xor 0x13).toChar()
    chars[61] = (chars[76].code xor 0x3e).toChar()
    chars[72] = (chars[61].code xor 0x1a).toChar()
    chars[38] = (chars[62].code xor 0x0d).toChar()
    chars[81] = (chars[71].code xor 0x00).toChar()
    chars[89] = (chars[47].code xor 0x00).toChar()
    chars[104] = (chars[5].code xor 0x4b).toChar()
    chars[58] = (chars[49].code xor 0x12).toChar()
    chars[82] = (chars[58].code xor 0x16).toChar()
    chars[108] = (chars[89].code xor 0x51).toChar()
    chars[7] = (chars[13].code xor 0x16).toChar()
    chars[6] = (chars[22].code xor 0x1d).toChar()
    chars[18] = (chars[72].code xor 0x1b).toChar()
    chars[24] = (chars[71].code xor 0x0c).toChar()
    chars[97] = (chars[93].code xor 0x1b).toChar()
    chars[94] = (chars[102].code xor 0x06).toChar()
    chars[84] = (chars[88].code xor 0x0c).toChar()
    chars[60] = (chars[17].code xor 0x0c).toChar()
    chars[66] = (chars[108].code xor 0x75).toChar()
    chars[79] = (chars[89].code xor 0x08).toChar()
    chars[110] = (chars[88].code xor 0x5b).toChar()
    chars[87] = (chars[26].code xor 0x15).toChar()
    chars[27] = (chars[29].code xor 0x4b).toChar()
    chars[41] = (chars[29].code xor 0x0b).toChar()
    chars[20] = (chars[4].code xor 0x0a).toChar()
    chars[107] = (chars[68].code xor 0x59).toChar()
    chars[46] = (chars[89].code xor 0x16).toChar()
    chars[54] = (chars[82].code xor 0x06).toChar()
    chars[103] = (chars[32].code xor 0x1b).toChar()
    chars[85] = (chars[88].code xor 0x0a).toChar()
    chars[55] = (chars[25].code xor 0x42).toChar()
    chars[16] = (chars[17].code xor 0x4d).toChar()
    chars[95] = (chars[90].code xor 0x05).toChar()
    chars[109] = (chars[44].code xor 0x52).toChar()
    chars[35] = (chars[21].code xor 0x41).toChar()
    chars[1] = (chars[68].code xor 0x0c).toChar()
    chars[45] = (chars[38].code xor 0x18).toChar()
    chars[63] = (chars[37].code xor 0x04).toChar()
    chars[91] = (chars[27].code xor 0x5a).toChar()
    chars[2] = (chars[71].code xor 0x03).toChar()
    chars[96] = (chars[79].code xor 0x08).toChar()
    chars[43] = (chars[67].code xor 0x4d).toChar()
    chars[64] = (chars[107].code xor 0x54).toChar()
    chars[9] = (chars[60].code xor 0x1b).toChar()
    chars[23] = (chars[104].code xor 0x4f).toChar()
    chars[50] = (chars[12].code xor 0x1b).toChar()
    chars[52] = (chars[74].code xor 0x4b).toChar()
    chars[48] = (chars[91].code xor 0x5a).toChar()
    chars[14] = (chars[100].code xor 0x11).toChar()
    chars[15] = (chars[64].code xor 0x14).toChar()
    chars[73] = (chars[40].code xor 0x16).toChar()
    chars[11] = (chars[45].code xor 0x4f).toChar()
    chars[99] = (chars[108].code xor 0x57).toChar()
    chars[3] = (chars[106].code xor 0x5a).toChar()
    chars[53] = (chars[32].code xor 0x10).toChar()
    chars[70] = (chars[58].code xor 0x17).toChar()
    chars[86] = (chars[75].code xor 0x41).toChar()
    chars[111] = (chars[90].code xor 0x47).toChar()
    chars[98] = (chars[56].code xor 0x07).toChar()
    chars[101] = (chars[19].code xor 0x08).toChar()
    // Returns the array itself, so the caller owns it and can change it.
    return chars
}

// Fills a 13-char table, each entry derived by XOR from the seed or an earlier entry.
private fun buildXorCharTableB(i: Int): CharArray {
    // Entry 4 is seeded from i, and the other twelve entries follow from it through XOR chains.
    val chars = CharArray(13)
    // The constant has its upper 16 bits set, but toChar keeps only the low 16 bits, so those
    // upper bits never reach the table.
    chars[4] = (0xFFFFBE1A.toInt() xor i).toChar()
    chars[10] = (chars[4].code xor 0x03).toChar()
    chars[0] = (chars[4].code xor 0x01).toChar()
    chars[1] = (chars[0].code xor 0x0f).toChar()
    // A zero mask copies entry 0 unchanged.
    chars[5] = (chars[0].code xor 0x00).toChar()
    chars[7] = (chars[1].code xor 0x13).toChar()
    chars[9] = (chars[7].code xor 0x1e).toChar()
    chars[6] = (chars[10].code xor 0x18).toChar()
    chars[2] = (chars[9].code xor 0x1a).toChar()
    chars[3] = (chars[0].code xor 0x2d).toChar()
    chars[8] = (chars[7].code xor 0x1d).toChar()
    chars[12] = (chars[1].code xor 0x13).toChar()
    chars[11] = (chars[5].code xor 0x0b).toChar()
    return chars
}

// Fills a 107-char table, each entry derived by XOR from the seed or an earlier entry.
private fun buildXorCharTableC(i: Int): CharArray {
    // Entry 27 is the only entry that reads i directly. All the others chain back to it, so each
    // one is entry 27 XOR a fixed mask.
    val chars = CharArray(107)
    // The constant fits in 16 bits, so toChar drops only bits that i itself sets above bit 15.
    chars[27] = (0x7B5A xor i).toChar()
    chars[40] = (chars[27].code xor 0x4b).toChar()
    // A zero mask makes entry 57 equal to entry 40. Entries 47 and 5 then copy entry 57, and 31
    // and 65 copy entry 42, so those entries all come out equal to their sources.
    chars[57] = (chars[40].code xor 0x00).toChar()
    chars[59] = (chars[57].code xor 0x17).toChar()
    chars[77] = (chars[57].code xor 0x11).toChar()
    chars[42] = (chars[40].code xor 0x11).toChar()
    chars[96] = (chars[42].code xor 0x11).toChar()
    chars[46] = (chars[77].code xor 0x07).toChar()
    chars[80] = (chars[77].code xor 0x17).toChar()
    chars[102] = (chars[77].code xor 0x4e).toChar()
    chars[58] = (chars[102].code xor 0x5b).toChar()
    chars[66] = (chars[58].code xor 0x04).toChar()
    chars[47] = (chars[57].code xor 0x00).toChar()
    chars[5] = (chars[57].code xor 0x00).toChar()
    chars[8] = (chars[46].code xor 0x1a).toChar()
    chars[51] = (chars[8].code xor 0x0a).toChar()
    chars[86] = (chars[8].code xor 0x1d).toChar()
    chars[23] = (chars[77].code xor 0x15).toChar()
    chars[85] = (chars[51].code xor 0x0d).toChar()
    chars[93] = (chars[57].code xor 0x36).toChar()
    chars[32] = (chars[86].code xor 0x01).toChar()
    chars[39] = (chars[96].code xor 0x08).toChar()
    chars[88] = (chars[102].code xor 0x53).toChar()
    chars[35] = (chars[5].code xor 0x4b).toChar()
    chars[73] = (chars[40].code xor 0x1c).toChar()
    chars[92] = (chars[88].code xor 0x1b).toChar()
    chars[12] = (chars[80].code xor 0x11).toChar()
    chars[64] = (chars[27].code xor 0x40).toChar()
    chars[20] = (chars[5].code xor 0x15).toChar()
    chars[56] = (chars[46].code xor 0x20).toChar()
    chars[31] = (chars[42].code xor 0x00).toChar()
    chars[100] = (chars[42].code xor 0x1f).toChar()
    chars[52] = (chars[5].code xor 0x0e).toChar()
    chars[65] = (chars[42].code xor 0x00).toChar()
    chars[6] = (chars[92].code xor 0x1c).toChar()
    chars[48] = (chars[51].code xor 0x4d).toChar()
    chars[62] = (chars[66].code xor 0x26).toChar()
    chars[10] = (chars[31].code xor 0x0d).toChar()
    chars[33] = (chars[77].code xor 0x06).toChar()
    chars[18] = (chars[85].code xor 0x01).toChar()
    chars[104] = (chars[10].code xor 0x41).toChar()
    chars[53] = (chars[80].code xor 0x06).toChar()
    chars[7] = (chars[59].code xor 0x06).toChar()
    chars[30] = (chars[102].code xor 0x5b).toChar()
    chars[83] = (chars[58].code xor 0x08).toChar()
    chars[95] = (chars[51].code xor 0x11).toChar()
    chars[44] = (chars[23].code xor 0x03).toChar()
    chars[22] = (chars[73].code xor 0x0a).toChar()
    chars[4] = (chars[12].code xor 0x08).toChar()
    chars[84] = (chars[100].code xor 0x0e).toChar()
    chars[43] = (chars[65].code xor 0x5a).toChar()
    chars[98] = (chars[95].code xor 0x1c).toChar()
    chars[11] = (chars[7].code xor 0x5a).toChar()
    chars[89] = (chars[7].code xor 0x17).toChar()
    chars[55] = (chars[77].code xor 0x5a).toChar()
    chars[99] = (chars[7].code xor 0x5a).toChar()
    chars[29] = (chars[96].code xor 0x00).toChar()
    chars[91] = (chars[98].code xor 0x0b).toChar()
    chars[37] = (chars[46].code xor 0x12).toChar()
    chars[49] = (chars[77].code xor 0x04).toChar()
    chars[106] = (chars[27].code xor 0x07).toChar()
    chars[103] = (chars[88].code xor 0x5b).toChar()
    chars[24] = (chars[49].code xor 0x12).toChar()
    chars[25] = (chars[27].code xor 0x42).toChar()
    chars[82] = (chars[23].code xor 0x11).toChar()
    chars[28] = (chars[8].code xor 0x0f).toChar()
    chars[79] = (chars[37].code xor 0x04).toChar()
    chars[71] = (chars[96].code xor 0x35).toChar()
    chars[19] = (chars[91].code xor 0x08).toChar()
    chars[105] = (chars[57].code xor 0x51).toChar()
    chars[41] = (chars[103].code xor 0x5c).toChar()
    chars[9] = (chars[79].code xor 0x11).toChar()
    chars[97] = (chars[27].code xor 0x4b).toChar()
    chars[45] = (chars[56].code xor 0x32).toChar()
    chars[14] = (chars[95].code xor 0x11).toChar()
    chars[50] = (chars[42].code xor 0x1d).toChar()
    chars[94] = (chars[57].code xor 0x06).toChar()
    chars[70] = (chars[77].code xor 0x5c).toChar()
    chars[21] = (chars[66].code xor 0x0a).toChar()
    chars[69] = (chars[89].code xor 0x43).toChar()
    chars[72] = (chars[102].code xor 0x5b).toChar()
    chars[76] = (chars[80].code xor 0x0d).toChar()
    chars[38] = (chars[98].code xor 0x17).toChar()
    chars[90] = (chars[5].code xor 0x0e).toChar()
    chars[75] = (chars[7].code xor 0x11).toChar()
    chars[0] = (chars[99].code xor 0x4d).toChar()
    chars[15] = (chars[85].code xor 0x14).toChar()
    chars[13] = (chars[98].code xor 0x0c).toChar()
    chars[3] = (chars[8].code xor 0x47).toChar()
    chars[68] = (chars[55].code xor 0x5a).toChar()
    chars[34] = (chars[28].code xor 0x03).toChar()
    chars[74] = (chars[7].code xor 0x19).toChar()
    chars[26] = (chars[103].code xor 0x57).toChar()
    chars[1] = (chars[69].code xor 0x4f).toChar()
    chars[63] = (chars[11].code xor 0x41).toChar()
    chars[16] = (chars[94].code xor 0x4d).toChar()
    chars[61] = (chars[7].code xor 0x1c).toChar()
    chars[78] = (chars[88].code xor 0x3b).toChar()
    chars[81] = (chars[10].code xor 0x10).toChar()
    chars[17] = (chars[22].code xor 0x10).toChar()
    chars[2] = (chars[32].code xor 0x18).toChar()
    chars[60] = (chars[10].code xor 0x1a).toChar()
    chars[54] = (chars[10].code xor 0x0b).toChar()
    chars[36] = (chars[98].code xor 0x1e).toChar()
    chars[87] = (chars[71].code xor 0x00).toChar()
    chars[101] = (chars[102].code xor 0x4e).toChar()
    chars[67] = (chars[3].code xor 0x40).toChar()
    // Every later entry depends on the seeded one, so reordering the lines could make one read a
    // slot that has not been set yet.
    return chars
}

// Fills a 64-char table, each entry derived by XOR from the seed or an earlier entry.
private fun buildXorCharTableD(i: Int): CharArray {
    // Entry 21 is seeded from i, and each following line derives one entry from an entry that is
    // already filled.
    val chars = CharArray(64)
    // Only the low 16 bits of the XOR result are kept as the char.
    chars[21] = (0x090A xor i).toChar()
    chars[12] = (chars[21].code xor 0x21).toChar()
    chars[6] = (chars[21].code xor 0x05).toChar()
    chars[24] = (chars[21].code xor 0x13).toChar()
    chars[30] = (chars[24].code xor 0x17).toChar()
    chars[51] = (chars[21].code xor 0x16).toChar()
    chars[55] = (chars[12].code xor 0x27).toChar()
    chars[53] = (chars[55].code xor 0x18).toChar()
    chars[8] = (chars[24].code xor 0x0e).toChar()
    chars[14] = (chars[12].code xor 0x3c).toChar()
    chars[36] = (chars[8].code xor 0x19).toChar()
    chars[20] = (chars[14].code xor 0x0a).toChar()
    chars[56] = (chars[55].code xor 0x1b).toChar()
    chars[48] = (chars[12].code xor 0x24).toChar()
    chars[11] = (chars[51].code xor 0x08).toChar()
    chars[52] = (chars[53].code xor 0x09).toChar()
    chars[60] = (chars[14].code xor 0x18).toChar()
    chars[13] = (chars[21].code xor 0x06).toChar()
    chars[9] = (chars[52].code xor 0x01).toChar()
    chars[17] = (chars[55].code xor 0x3b).toChar()
    chars[54] = (chars[13].code xor 0x27).toChar()
    chars[2] = (chars[56].code xor 0x4f).toChar()
    chars[44] = (chars[52].code xor 0x09).toChar()
    chars[37] = (chars[21].code xor 0x1b).toChar()
    chars[43] = (chars[20].code xor 0x04).toChar()
    chars[0] = (chars[2].code xor 0x6e).toChar()
    chars[62] = (chars[24].code xor 0x04).toChar()
    chars[7] = (chars[20].code xor 0x28).toChar()
    chars[10] = (chars[43].code xor 0x04).toChar()
    chars[19] = (chars[36].code xor 0x18).toChar()
    chars[27] = (chars[9].code xor 0x14).toChar()
    chars[22] = (chars[60].code xor 0x57).toChar()
    chars[23] = (chars[44].code xor 0x1b).toChar()
    chars[5] = (chars[23].code xor 0x12).toChar()
    chars[33] = (chars[12].code xor 0x36).toChar()
    chars[29] = (chars[22].code xor 0x4f).toChar()
    chars[61] = (chars[60].code xor 0x19).toChar()
    chars[26] = (chars[5].code xor 0x45).toChar()
    chars[50] = (chars[44].code xor 0x03).toChar()
    chars[35] = (chars[44].code xor 0x4c).toChar()
    chars[15] = (chars[29].code xor 0x1d).toChar()
    chars[45] = (chars[27].code xor 0x26).toChar()
    chars[32] = (chars[54].code xor 0x37).toChar()
    // With a zero mask, entry 1 is a copy of entry 14.
    chars[1] = (chars[14].code xor 0x00).toChar()
    chars[40] = (chars[37].code xor 0x25).toChar()
    chars[46] = (chars[8].code xor 0x06).toChar()
    chars[31] = (chars[17].code xor 0x26).toChar()
    chars[25] = (chars[44].code xor 0x1f).toChar()
    chars[63] = (chars[60].code xor 0x05).toChar()
    chars[59] = (chars[20].code xor 0x2a).toChar()
    chars[18] = (chars[27].code xor 0x07).toChar()
    chars[47] = (chars[2].code xor 0x45).toChar()
    chars[41] = (chars[31].code xor 0x06).toChar()
    chars[57] = (chars[53].code xor 0x1e).toChar()
    chars[58] = (chars[46].code xor 0x0c).toChar()
    chars[39] = (chars[50].code xor 0x4f).toChar()
    chars[28] = (chars[50].code xor 0x1d).toChar()
    chars[4] = (chars[2].code xor 0x49).toChar()
    chars[16] = (chars[41].code xor 0x0a).toChar()
    chars[3] = (chars[33].code xor 0x33).toChar()
    chars[49] = (chars[6].code xor 0x3a).toChar()
    chars[34] = (chars[57].code xor 0x16).toChar()
    chars[42] = (chars[43].code xor 0x02).toChar()
    chars[38] = (chars[3].code xor 0x37).toChar()
    // Returns the freshly filled array; a new one is built on every call.
    return chars
}
