/*
 * Builds the header shown inside one lazy list item: a search bar that passes its text to the view
 * model's filterLogs, and a switch cell that shows the transaction count and calls toggleFilter
 * when clicked. Both cell values are read from Compose State objects passed to the constructor, so
 * the item recomposes when either changes. Three private helpers build the fixed labels on each
 * call by filling a char array through chained XORs.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.RbSearchBar
import com.evnorix.rbcz.data.log.HttpTransactionLog

/**
 * Header item of the developer HTTP log list: a search bar and a switch cell
 * showing the number of logged transactions.
 */
class DeveloperHttpItemContent(
    private val viewModel: DeveloperHttpViewModel,
    private val transactions: State<List<HttpTransactionLog>>,
    private val isTrtVisible: State<Boolean>
) {

    /**
     * As an extension on LazyItemScope, it can only be called inside a lazy list item block, where
     * it emits the bar and the cell one after the other.
     */
    @Composable
    fun LazyItemScope.renderScreenItem() {
        // A null text from the search bar is turned into an empty string, so filterLogs always
        // gets a non-null query.
        RbSearchBar(
            fullTextPlaceholder = searchPlaceholder(),
            onFullTextChanged = { viewModel.filterLogs(it ?: "") },
        )

        // The caption appends the list size to the prefix, so three logged transactions show the
        // prefix followed by "3". The switch is drawn from isTrtVisible.value, and the click only
        // calls the view model, so the switch position follows that State and not the click
        // itself.
        ListCellUDS(
            ListCellUDSLabel.LabelCaption(
                captionTitle(),
                transactionCountPrefix() + transactions.value.size
            ),
            trailing = ListCellUDSTrailing.Switch(isTrtVisible.value),
            showDivider = false,
            onClick = { viewModel.toggleFilter() },
        )
    }
    
    
    /** Placeholder text of the search bar. */
    private fun searchPlaceholder(): String {
        // Only slot 3 depends on the seed, and toChar keeps just the low 16 bits of the XOR
        // result.
        val seed = 368008530 - -1125461990 - 87
        // Each of the 25 slots is set exactly once, and each line reads only slots set above it,
        // so reordering the lines would read the array's default zero char and change the text.
        return CharArray(25).apply {
            this[3] = (0xffff8c8d.toInt() xor seed).toChar()
            this[21] = (this[3].code xor 0x5).toChar()
            this[5] = (this[3].code xor 0xD).toChar()
            this[9] = (this[21].code xor 0x49).toChar()
            this[6] = (this[9].code xor 0x56).toChar()
            this[13] = (this[6].code xor 0x1A).toChar()
            this[20] = (this[3].code xor 0x3).toChar()
            this[14] = (this[9].code xor 0x41).toChar()
            this[11] = (this[5].code xor 0xE).toChar()
            this[16] = (this[20].code xor 0xA).toChar()
            this[0] = (this[16].code xor 0x33).toChar()
            this[2] = (this[6].code xor 0x1E).toChar()
            this[8] = (this[13].code xor 0x6).toChar()
            this[18] = (this[5].code xor 0x5).toChar()
            this[12] = (this[2].code xor 0xC).toChar()
            this[10] = (this[21].code xor 0x19).toChar()
            this[23] = (this[16].code xor 0x11).toChar()
            this[4] = (this[10].code xor 0x14).toChar()
            this[19] = (this[6].code xor 0x6).toChar()
            this[24] = (this[9].code xor 0x55).toChar()
            this[7] = (this[19].code xor 0x11).toChar()
            this[15] = (this[7].code xor 0x41).toChar()
            this[17] = (this[13].code xor 0x2).toChar()
            this[22] = (this[12].code xor 0xA).toChar()
            this[1] = (this[8].code xor 0x13).toChar()
        }.concatToString()
    }
    
    
    /** Text placed before the transaction count in the caption. */
    private fun transactionCountPrefix(): String {
        // Same scheme with 17 slots; slot 5 is the only one taken from the seed.
        val seed = 1130979006 - 850543876 - 14
        // The array and string are rebuilt on every call, which means on every recomposition that
        // reads the caption.
        return CharArray(17).apply {
            this[5] = (0x198c xor seed).toChar()
            this[12] = (this[5].code xor 0x4b).toChar()
            this[15] = (this[12].code xor 0x51).toChar()
            this[9] = (this[5].code xor 0x4c).toChar()
            this[1] = (this[15].code xor 0x55).toChar()
            this[11] = (this[1].code xor 0xb).toChar()
            this[13] = (this[9].code xor 0x3).toChar()
            this[2] = (this[5].code xor 0x43).toChar()
            this[6] = (this[13].code xor 0x19).toChar()
            this[4] = (this[12].code xor 0x1f).toChar()
            this[10] = (this[4].code xor 0x11).toChar()
            this[8] = (this[11].code xor 0x17).toChar()
            this[7] = (this[13].code xor 0x16).toChar()
            this[16] = (this[2].code xor 0x43).toChar()
            // XOR with zero copies slot 10 unchanged into slot 3.
            this[3] = (this[10].code xor 0x0).toChar()
            this[14] = (this[11].code xor 0x12).toChar()
            this[0] = (this[8].code xor 0x23).toChar()
        }.concatToString()
    }
    
    
    /** Title of the caption cell. */
    private fun captionTitle(): String {
        // Slot 11 is the root: every other one of the 17 characters comes from it, either directly
        // or through a chain.
        val seed = (0x17b85cc8 xor 0x762692e1) + 115
        return CharArray(17).apply {
            this[11] = (0xffffceed.toInt() xor seed).toChar()
            this[12] = (this[11].code xor 0x4).toChar()
            this[6] = (this[12].code xor 0x27).toChar()
            this[3] = (this[12].code xor 0x2).toChar()
            this[4] = (this[12].code xor 0x55).toChar()
            this[9] = (this[12].code xor 0x7).toChar()
            // XOR with zero copies slot 4 unchanged into slot 8.
            this[8] = (this[4].code xor 0x0).toChar()
            this[15] = (this[9].code xor 0x6).toChar()
            this[7] = (this[12].code xor 0x21).toChar()
            this[2] = (this[11].code xor 0x1e).toChar()
            this[1] = (this[2].code xor 0x7).toChar()
            this[5] = (this[8].code xor 0x74).toChar()
            this[13] = (this[4].code xor 0x45).toChar()
            this[16] = (this[1].code xor 0x1b).toChar()
            this[14] = (this[5].code xor 0x27).toChar()
            this[10] = (this[11].code xor 0x14).toChar()
            this[0] = (this[11].code xor 0x22).toChar()
        }.concatToString()
    }
}
