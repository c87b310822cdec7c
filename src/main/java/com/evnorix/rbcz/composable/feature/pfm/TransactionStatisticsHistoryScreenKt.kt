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
import com.evnorix.rbcz.composable.common.components.transactionListItems
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow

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
    val lazyListState = rememberLazyListState()
    val transactions = transactionList.collectAsLazyPagingItems()
    // Remembered so swipe states passed to transactionListItems survive recomposition; changes to
    // this state list trigger recomposition.
    val groupStates = remember { mutableStateListOf<SwipedListCellUDSState>() }

    LazyColumn(
        modifier = Modifier
            .background(UnifiedDesignSystemTheme.colors.listBackground)
            .fillMaxHeight(),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.spaces.listBottomPadding),
        content = {
            val isCardTransactions = requireNotNull(PfmScreenData.isCardTransactions) {
                // The lambda runs only when PfmScreenData.isCardTransactions is null, so the
                // message is built only on that failure path, and requireNotNull then throws
                // IllegalArgumentException. The key sums to 1766610578, which fits in Int without
                // overflow.
                String(requireMessageChars(283664613 + 1482945847 + 118)).intern()
            }

            val emptyTxtId = when (isCardTransactions) {
                // The when covers both Boolean values, so card history gets its own empty-state
                // text.
                true -> R.string.transactions_history_no_card_transactions
                false -> R.string.transactions_history_label_no_transactions
            }

            transactionListItems(
                lazyListScope = this,
                lazyPagingItems = transactions,
                categories = getCategoryById,
                emptyMessageId = emptyTxtId,
                onItemClick = {},
                onItemLongClick = {},
                onSwipeLeft = {},
                onSwipeRight = {},
                onLoadError = {},
                swipeStateGroupsInput = groupStates,
                setExpandedTxId = onCategoryChangeClick,
                controller = navController,
                accountCurrency = activeAccount,
                isBusinessBanking = isBusinessBanking,
                isBalancedStyle = false,
                withBottomPadding = false,
                datesWithPosts = null
            )
        }
    )
}

// Decodes the message for the missing flag check.
private fun requireMessageChars(key: Int): CharArray {
    val cs = CharArray(24)
    // Only cs[3] uses key, and every other char chains from it, so a different key changes the
    // whole result.
    cs[3] = (0x56e7 xor key).toChar()
    cs[18] = (cs[3].code xor 0x55).toChar()
    cs[10] = (cs[18].code xor 0x41).toChar()
    cs[14] = (cs[10].code xor 0x41).toChar()
    cs[16] = (cs[14].code xor 0x41).toChar()
    cs[4] = (cs[14].code xor 0x49).toChar()
    cs[23] = (cs[14].code xor 0xe).toChar()
    cs[22] = (cs[16].code xor 0xd).toChar()
    cs[12] = (cs[14].code xor 0x55).toChar()
    cs[9] = (cs[14].code xor 0x56).toChar()
    // XOR with 0 makes cs[20] equal to cs[12].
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
    cs[5] = (cs[10].code xor 0x13).toChar()
    return cs
}
