/*
 * Shows a screen of transaction history for a statistics category, built from a view model and a
 * paged transaction list. TransactionStatisticsHistoryScreen reads the view model's LiveData into
 * Compose state and reloads categories whenever the lifecycle reaches ON_START. It then passes
 * that state, plus view-model method references as callbacks, to the screen's content function.
 * Content draws paged transactions in a LazyColumn and picks the empty-list text from
 * PfmScreenData.enabled. The message for the failed check, and the arrays from the keyed helpers,
 * are built by chained xor steps that all start from a single integer key.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.transactionItems
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver

// Lays out the transaction history list with its paged items and the empty-state message.
@Composable
private fun Content(
    navController: NavHostController,
    transactionList: Flow<PagingData<TransactionWrapper>>,
    getCategoryById: (String) -> TransactionCategory,
    activeAccount: BankAccountWithCurrency,
    isBusinessBanking: Boolean,
    onCategoryChangeClick: (String) -> Unit,
) {
    // The scroll position is remembered across recompositions, so the list keeps its place when
    // state changes redraw the screen.
    val lazyListState = rememberLazyListState()
    // Collects the paging flow into lazy items that load pages as rows come into view.
    val transactions = transactionList.collectAsLazyPagingItems()
    // The swipe states are remembered once per composition of Content and are handed to
    // transactionItems, which can add to or change them. Because the list is snapshot state, such
    // changes cause recomposition.
    val groupStates = remember { mutableStateListOf<SwipedListCellUDSState>() }

    LazyColumn(
        modifier = Modifier
            .background(UnifiedDesignSystemTheme.colors.listBackground)
            .fillMaxHeight(),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.spaces.listBottomPadding),
        content = {
            val isCardTransactions = requireNotNull(PfmScreenData.enabled) {
                // The lambda runs only when PfmScreenData.enabled is null, so the
                // message is built only on that failure path, and requireNotNull then throws
                // IllegalArgumentException. The key sums to 1766610578, which fits in Int without
                // overflow.
                String(requireMessageChars(283664613 + 1482945847 + 118)).intern()
            }

            val emptyTxtId = when (isCardTransactions) {
                // A Boolean when with both true and false branches is exhaustive, so no else is
                // needed. True selects the card-specific empty text.
                true -> R.string.transactions_history_no_card_transactions
                false -> R.string.transactions_history_label_no_transactions
            }

            transactionItems(
                data = transactions,
                getCategoryById = getCategoryById,
                emptyTextId = emptyTxtId,
                onFilterClick = {},
                onBannerClick = {},
                onBannerClose = {},
                onBannerShown = {},
                changeCategoryClick = onCategoryChangeClick,
                controller = navController,
                showFilterButton = false,
                swipeListCellUDSStates = groupStates,
            )
        }
    )
}

// Decodes the message for the missing flag check.
private fun requireMessageChars(key: Int): CharArray {
    val cs = CharArray(24)
    // The key is a full Int, and toChar keeps only its low 16 bits. The xor result is therefore
    // cut down to one UTF-16 unit.
    cs[3] = (0x56e7 xor key).toChar()
    cs[18] = (cs[3].code xor 0x55).toChar()
    cs[10] = (cs[18].code xor 0x41).toChar()
    cs[14] = (cs[10].code xor 0x41).toChar()
    // cs[14] is cs[10] xor 0x41, and cs[16] applies 0x41 again. Since 0x41 xor 0x41 is 0, cs[16]
    // ends up equal to cs[10]. Likewise cs[14] equals cs[18].
    cs[16] = (cs[14].code xor 0x41).toChar()
    cs[4] = (cs[14].code xor 0x49).toChar()
    cs[23] = (cs[14].code xor 0xe).toChar()
    cs[22] = (cs[16].code xor 0xd).toChar()
    cs[12] = (cs[14].code xor 0x55).toChar()
    cs[9] = (cs[14].code xor 0x56).toChar()
    // Xor with 0 copies the value unchanged, so cs[20] is the same character as cs[12].
    cs[20] = (cs[12].code xor 0).toChar()
    cs[13] = (cs[23].code xor 0x4b).toChar()
    cs[11] = (cs[9].code xor 0x1a).toChar()
    cs[21] = (cs[20].code xor 0x19).toChar()
    cs[6] = (cs[18].code xor 0x45).toChar()
    cs[0] = (cs[23].code xor 0x7c).toChar()
    cs[15] = (cs[21].code xor 0x1b).toChar()
    cs[19] = (cs[6].code xor 0xb).toChar()
    cs[7] = (cs[23].code xor 0x4a).toChar()
    cs[8] = (cs[0].code xor 0x72).toChar()
    cs[2] = (cs[22].code xor 0x1d).toChar()
    cs[17] = (cs[10].code xor 0x12).toChar()
    cs[1] = (cs[11].code xor 9).toChar()
    // Counting each index once, the 24 assignments cover slots 0 through 23, so no slot in the
    // returned array keeps its default zero.
    cs[5] = (cs[10].code xor 0x13).toChar()
    return cs
}

// Composable entry point of the transaction statistics history screen.
// It resolves the view model, observes its state, wires its callbacks and
// hands the results to the screen's content function.
@Composable
fun TransactionStatisticsHistoryScreen(
    controller: NavHostController, model: TransactionStatisticsHistoryViewModel = hiltViewModel()
) {
    // Read directly on each composition rather than observed, so a change in this value does not
    // by itself cause a redraw.
    val isBusinessBanking = model.isBusinessBanking()
    // observeAsState without an initial value gives null until the LiveData first emits. That is
    // why categories, categoryName and title are passed on with orEmpty.
    val categories by model.categories.observeAsState()
    val categoryName by model.categoryName.observeAsState()
    // Sort order starts at 0 and summary visibility starts at false until their LiveData emit, so
    // the content always gets non-null values.
    val sortOrder by model.sortOrder.observeAsState(0)
    val title by model.title.observeAsState()
    val summaryVisible by model.summaryVisible.observeAsState(false)

    // Only ON_START is acted on, so categories are reloaded both on first show and on every return
    // to the started state. All other events fall through to Unit.
    initLifecycleEventObserver { event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                model.reloadCategories()
            }

            else -> Unit
        }
    }

    // Both non-null assertions throw NullPointerException if their value is missing. For
    // findCategory, that happens when the content asks for an id the model cannot resolve. For
    // selectedAccount, it happens as soon as this call is built during composition with no account
    // selected. The lambda and method references are created on each recomposition and call
    // straight into the model.
    TransactionStatisticsHistoryContent(
        controller,
        model.transactions,
        categories.orEmpty(),
        categoryName.orEmpty(),
        model.categoriesCount,
        { model.findCategory(it)!! },
        sortOrder,
        title.orEmpty(),
        summaryVisible,
        model::removeCategory,
        model::changeCategory,
        model::setSummaryVisible,
        model::applySortOrder,
        model::selectCategory,
        model::setCategoryName,
        model.selectedAccount!!,
        isBusinessBanking,
    )
}

// These helpers build character arrays from an integer key.

private fun buildKeyedChars13(key: Int): CharArray {
  // Slot 0 comes from the key, and every other slot is its xor with a small constant through a
  // chain of earlier slots. The 13 assignments cover slots 0 through 12 once each.
  val chars = CharArray(13)
  chars[0] = (key xor 32768).toChar()
  // Xor with 0 makes chars[5] a copy of chars[0]. Since chars[9] and chars[10] are both chars[5]
  // xor 2, those two slots are also equal.
  chars[5] = (chars[0].code xor 0).toChar()
  chars[6] = (chars[0].code xor 26).toChar()
  chars[8] = (chars[0].code xor 1).toChar()
  chars[10] = (chars[5].code xor 2).toChar()
  chars[2] = (chars[6].code xor 2).toChar()
  chars[12] = (chars[5].code xor 28).toChar()
  chars[3] = (chars[10].code xor 47).toChar()
  chars[1] = (chars[0].code xor 15).toChar()
  chars[11] = (chars[12].code xor 23).toChar()
  chars[9] = (chars[5].code xor 2).toChar()
  chars[7] = (chars[3].code xor 49).toChar()
  chars[4] = (chars[1].code xor 14).toChar()
  return chars
}

private fun buildKeyedChars64(key: Int): CharArray {
  // Same scheme at length 64: one seed slot derived from the key, then each further slot xored
  // from a slot set earlier in the listing.
  val chars = CharArray(64)
  // The seed goes into slot 7 rather than slot 0. Every later value traces back through xor chains
  // to this line, so changing the key changes every derived character.
  chars[7] = (key xor 34485).toChar()
  chars[21] = (chars[7].code xor 63).toChar()
  chars[5] = (chars[21].code xor 23).toChar()
  chars[22] = (chars[7].code xor 109).toChar()
  chars[27] = (chars[21].code xor 2).toChar()
  // chars[2] and chars[22] both come from chars[7] xor 109, so they are equal. chars[26], set
  // later with xor 0, matches them too.
  chars[2] = (chars[7].code xor 109).toChar()
  chars[40] = (chars[21].code xor 62).toChar()
  chars[12] = (chars[5].code xor 54).toChar()
  chars[16] = (chars[7].code xor 40).toChar()
  chars[56] = (chars[22].code xor 79).toChar()
  chars[25] = (chars[40].code xor 63).toChar()
  chars[57] = (chars[56].code xor 29).toChar()
  chars[17] = (chars[27].code xor 63).toChar()
  chars[44] = (chars[2].code xor 76).toChar()
  chars[36] = (chars[56].code xor 25).toChar()
  chars[59] = (chars[2].code xor 111).toChar()
  chars[35] = (chars[5].code xor 69).toChar()
  chars[26] = (chars[2].code xor 0).toChar()
  chars[50] = (chars[5].code xor 10).toChar()
  chars[13] = (chars[36].code xor 2).toChar()
  chars[6] = (chars[5].code xor 18).toChar()
  chars[39] = (chars[27].code xor 80).toChar()
  chars[31] = (chars[2].code xor 73).toChar()
  chars[52] = (chars[36].code xor 19).toChar()
  chars[54] = (chars[2].code xor 115).toChar()
  chars[18] = (chars[7].code xor 58).toChar()
  chars[20] = (chars[12].code xor 54).toChar()
  chars[43] = (chars[21].code xor 19).toChar()
  chars[46] = (chars[17].code xor 38).toChar()
  chars[30] = (chars[50].code xor 25).toChar()
  chars[45] = (chars[35].code xor 118).toChar()
  chars[34] = (chars[26].code xor 68).toChar()
  chars[38] = (chars[34].code xor 5).toChar()
  chars[32] = (chars[20].code xor 1).toChar()
  chars[62] = (chars[43].code xor 4).toChar()
  chars[41] = (chars[36].code xor 25).toChar()
  chars[28] = (chars[46].code xor 27).toChar()
  chars[24] = (chars[54].code xor 50).toChar()
  chars[8] = (chars[16].code xor 10).toChar()
  chars[42] = (chars[30].code xor 21).toChar()
  chars[47] = (chars[20].code xor 0).toChar()
  chars[0] = (chars[41].code xor 33).toChar()
  chars[51] = (chars[30].code xor 18).toChar()
  chars[37] = (chars[44].code xor 5).toChar()
  // chars[37] is chars[44] xor 5, and this line xors by 5 again. That leaves chars[53] equal to
  // chars[44].
  chars[53] = (chars[37].code xor 5).toChar()
  chars[11] = (chars[51].code xor 8).toChar()
  chars[58] = (chars[17].code xor 42).toChar()
  chars[3] = (chars[26].code xor 118).toChar()
  chars[4] = (chars[39].code xor 73).toChar()
  chars[60] = (chars[24].code xor 22).toChar()
  chars[10] = (chars[27].code xor 21).toChar()
  chars[15] = (chars[39].code xor 82).toChar()
  chars[9] = (chars[45].code xor 50).toChar()
  chars[23] = (chars[8].code xor 24).toChar()
  chars[33] = (chars[40].code xor 41).toChar()
  chars[55] = (chars[20].code xor 17).toChar()
  chars[1] = (chars[0].code xor 33).toChar()
  chars[49] = (chars[56].code xor 34).toChar()
  chars[63] = (chars[42].code xor 17).toChar()
  chars[19] = (chars[9].code xor 10).toChar()
  // Xor with 0 makes chars[29] a copy of chars[50], and the next dependent slot, chars[48], is
  // computed from that copy.
  chars[29] = (chars[50].code xor 0).toChar()
  chars[61] = (chars[6].code xor 25).toChar()
  chars[14] = (chars[31].code xor 6).toChar()
  chars[48] = (chars[29].code xor 24).toChar()
  return chars
}

private fun buildKeyedChars48(key: Int): CharArray {
  // Length-48 version of the same chain, seeded at slot 45 by xor with its own constant before
  // toChar truncates to 16 bits.
  val chars = CharArray(48)
  chars[45] = (key xor 15512).toChar()
  chars[43] = (chars[45].code xor 6).toChar()
  chars[37] = (chars[45].code xor 67).toChar()
  chars[6] = (chars[37].code xor 14).toChar()
  chars[16] = (chars[6].code xor 16).toChar()
  chars[20] = (chars[16].code xor 0).toChar()
  chars[33] = (chars[20].code xor 29).toChar()
  chars[2] = (chars[33].code xor 15).toChar()
  chars[12] = (chars[37].code xor 25).toChar()
  chars[36] = (chars[16].code xor 18).toChar()
  chars[4] = (chars[16].code xor 0).toChar()
  chars[41] = (chars[36].code xor 69).toChar()
  chars[44] = (chars[41].code xor 10).toChar()
  // chars[20] and chars[4] are both chars[16] xor 0, and chars[23] copies chars[4]. All four slots
  // therefore hold one character.
  chars[23] = (chars[4].code xor 0).toChar()
  chars[34] = (chars[4].code xor 87).toChar()
  chars[27] = (chars[45].code xor 87).toChar()
  chars[46] = (chars[36].code xor 79).toChar()
  chars[40] = (chars[41].code xor 69).toChar()
  chars[7] = (chars[33].code xor 26).toChar()
  chars[42] = (chars[20].code xor 65).toChar()
  chars[26] = (chars[36].code xor 19).toChar()
  chars[11] = (chars[7].code xor 39).toChar()
  chars[5] = (chars[34].code xor 69).toChar()
  chars[22] = (chars[7].code xor 29).toChar()
  // This is the same expression as the one for chars[5], so slots 5 and 13 are equal. Likewise
  // slots 15 and 22 are both chars[7] xor 29.
  chars[13] = (chars[34].code xor 69).toChar()
  chars[9] = (chars[40].code xor 14).toChar()
  chars[15] = (chars[7].code xor 29).toChar()
  chars[39] = (chars[43].code xor 76).toChar()
  chars[25] = (chars[20].code xor 28).toChar()
  chars[47] = (chars[45].code xor 7).toChar()
  chars[31] = (chars[16].code xor 22).toChar()
  chars[30] = (chars[23].code xor 1).toChar()
  chars[28] = (chars[6].code xor 48).toChar()
  chars[0] = (chars[44].code xor 122).toChar()
  chars[3] = (chars[15].code xor 7).toChar()
  chars[17] = (chars[6].code xor 23).toChar()
  chars[19] = (chars[2].code xor 2).toChar()
  chars[24] = (chars[23].code xor 7).toChar()
  chars[38] = (chars[41].code xor 70).toChar()
  chars[1] = (chars[43].code xor 90).toChar()
  chars[32] = (chars[37].code xor 8).toChar()
  chars[29] = (chars[15].code xor 10).toChar()
  // Xor with 0 makes chars[14] a copy of chars[12].
  chars[14] = (chars[12].code xor 0).toChar()
  chars[18] = (chars[39].code xor 13).toChar()
  chars[8] = (chars[5].code xor 8).toChar()
  chars[21] = (chars[45].code xor 102).toChar()
  chars[10] = (chars[45].code xor 64).toChar()
  chars[35] = (chars[26].code xor 30).toChar()
  return chars
}

private fun buildKeyedChars117(key: Int): CharArray {
  // Length-117 version of the chain, seeded at slot 27. As in the other helpers, each slot must be
  // written before any later line reads it.
  val chars = CharArray(117)
  chars[27] = (key xor 2761).toChar()
  chars[91] = (chars[27].code xor 71).toChar()
  // Xor with 0 copies slot 27 here. chars[110] later copies slot 3, so slots 27, 3 and 110 all
  // match.
  chars[3] = (chars[27].code xor 0).toChar()
  chars[13] = (chars[3].code xor 76).toChar()
  chars[72] = (chars[13].code xor 7).toChar()
  chars[79] = (chars[27].code xor 64).toChar()
  chars[106] = (chars[27].code xor 92).toChar()
  chars[51] = (chars[13].code xor 49).toChar()
  chars[110] = (chars[3].code xor 0).toChar()
  chars[68] = (chars[106].code xor 33).toChar()
  chars[37] = (chars[72].code xor 3).toChar()
  chars[96] = (chars[79].code xor 29).toChar()
  chars[31] = (chars[68].code xor 39).toChar()
  chars[50] = (chars[68].code xor 61).toChar()
  chars[71] = (chars[68].code xor 54).toChar()
  chars[69] = (chars[68].code xor 48).toChar()
  chars[53] = (chars[37].code xor 7).toChar()
  chars[18] = (chars[51].code xor 60).toChar()
  chars[40] = (chars[110].code xor 122).toChar()
  chars[49] = (chars[71].code xor 10).toChar()
  chars[45] = (chars[106].code xor 19).toChar()
  chars[30] = (chars[18].code xor 14).toChar()
  chars[29] = (chars[53].code xor 4).toChar()
  chars[22] = (chars[96].code xor 0).toChar()
  // chars[49] is chars[71] xor 10, and xoring by 10 again makes chars[107] equal to chars[71].
  chars[107] = (chars[49].code xor 10).toChar()
  chars[93] = (chars[51].code xor 39).toChar()
  chars[24] = (chars[71].code xor 7).toChar()
  chars[65] = (chars[93].code xor 27).toChar()
  chars[103] = (chars[30].code xor 24).toChar()
  chars[15] = (chars[107].code xor 31).toChar()
  chars[76] = (chars[91].code xor 61).toChar()
  chars[11] = (chars[24].code xor 76).toChar()
  chars[48] = (chars[22].code xor 26).toChar()
  chars[64] = (chars[69].code xor 23).toChar()
  chars[78] = (chars[11].code xor 79).toChar()
  chars[73] = (chars[107].code xor 11).toChar()
  chars[104] = (chars[78].code xor 50).toChar()
  chars[26] = (chars[76].code xor 49).toChar()
  // chars[73] is chars[107] xor 11, so applying 11 again gives chars[5] the value of chars[107],
  // which in turn equals chars[71].
  chars[5] = (chars[73].code xor 11).toChar()
  chars[38] = (chars[45].code xor 12).toChar()
  chars[97] = (chars[93].code xor 60).toChar()
  chars[61] = (chars[107].code xor 45).toChar()
  chars[33] = (chars[50].code xor 28).toChar()
  chars[7] = (chars[33].code xor 6).toChar()
  chars[82] = (chars[51].code xor 48).toChar()
  chars[70] = (chars[82].code xor 17).toChar()
  chars[101] = (chars[70].code xor 29).toChar()
  chars[115] = (chars[110].code xor 27).toChar()
  chars[89] = (chars[91].code xor 8).toChar()
  chars[80] = (chars[27].code xor 93).toChar()
  chars[99] = (chars[89].code xor 18).toChar()
  chars[105] = (chars[15].code xor 25).toChar()
  chars[52] = (chars[18].code xor 27).toChar()
  chars[54] = (chars[71].code xor 17).toChar()
  chars[8] = (chars[15].code xor 19).toChar()
  chars[44] = (chars[110].code xor 93).toChar()
  chars[21] = (chars[53].code xor 14).toChar()
  chars[28] = (chars[37].code xor 0).toChar()
  chars[59] = (chars[48].code xor 10).toChar()
  chars[16] = (chars[53].code xor 79).toChar()
  chars[77] = (chars[44].code xor 1).toChar()
  chars[74] = (chars[51].code xor 115).toChar()
  chars[84] = (chars[74].code xor 73).toChar()
  chars[32] = (chars[3].code xor 91).toChar()
  chars[23] = (chars[59].code xor 2).toChar()
  chars[10] = (chars[73].code xor 23).toChar()
  chars[111] = (chars[27].code xor 69).toChar()
  chars[114] = (chars[50].code xor 90).toChar()
  chars[63] = (chars[13].code xor 17).toChar()
  chars[81] = (chars[103].code xor 24).toChar()
  chars[85] = (chars[21].code xor 0).toChar()
  chars[42] = (chars[10].code xor 24).toChar()
  chars[46] = (chars[33].code xor 17).toChar()
  chars[108] = (chars[103].code xor 28).toChar()
  chars[95] = (chars[23].code xor 2).toChar()
  chars[112] = (chars[70].code xor 6).toChar()
  chars[19] = (chars[33].code xor 31).toChar()
  chars[4] = (chars[59].code xor 25).toChar()
  chars[39] = (chars[61].code xor 102).toChar()
  // Same expression as chars[80] above, so slots 80 and 92 hold the same character.
  chars[92] = (chars[27].code xor 93).toChar()
  chars[109] = (chars[114].code xor 90).toChar()
  chars[2] = (chars[61].code xor 37).toChar()
  chars[9] = (chars[27].code xor 90).toChar()
  chars[36] = (chars[106].code xor 2).toChar()
  chars[100] = (chars[109].code xor 26).toChar()
  chars[25] = (chars[42].code xor 13).toChar()
  chars[14] = (chars[49].code xor 12).toChar()
  chars[41] = (chars[2].code xor 31).toChar()
  chars[113] = (chars[14].code xor 89).toChar()
  chars[17] = (chars[91].code xor 10).toChar()
  chars[20] = (chars[68].code xor 35).toChar()
  chars[62] = (chars[103].code xor 16).toChar()
  chars[0] = (chars[101].code xor 12).toChar()
  chars[116] = (chars[7].code xor 93).toChar()
  chars[88] = (chars[45].code xor 21).toChar()
  chars[83] = (chars[64].code xor 0).toChar()
  chars[98] = (chars[32].code xor 28).toChar()
  chars[57] = (chars[115].code xor 65).toChar()
  chars[6] = (chars[38].code xor 3).toChar()
  chars[75] = (chars[21].code xor 71).toChar()
  chars[56] = (chars[10].code xor 10).toChar()
  chars[67] = (chars[5].code xor 28).toChar()
  chars[58] = (chars[98].code xor 0).toChar()
  chars[35] = (chars[24].code xor 76).toChar()
  chars[66] = (chars[100].code xor 6).toChar()
  chars[1] = (chars[91].code xor 6).toChar()
  chars[86] = (chars[32].code xor 27).toChar()
  chars[94] = (chars[42].code xor 8).toChar()
  chars[102] = (chars[52].code xor 6).toChar()
  chars[90] = (chars[36].code xor 4).toChar()
  chars[43] = (chars[110].code xor 64).toChar()
  chars[12] = (chars[83].code xor 6).toChar()
  chars[34] = (chars[28].code xor 3).toChar()
  // Xor with 0 makes chars[47] a copy of chars[64], as chars[83] already is.
  chars[47] = (chars[64].code xor 0).toChar()
  chars[60] = (chars[71].code xor 22).toChar()
  chars[55] = (chars[2].code xor 4).toChar()
  chars[87] = (chars[25].code xor 63).toChar()
  return chars
}
