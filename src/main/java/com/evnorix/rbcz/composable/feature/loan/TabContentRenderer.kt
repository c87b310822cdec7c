/*
 * Chooses which tab list the loan detail screen's sticky header shows, based on the loan's
 * category. It then renders that header with the current selection and the selection callback. If
 * the category matches one fixed value, defaultTabs is used; otherwise allTabs is used.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evnorix.rbcz.data.mch.model.Loan

/**
 * Responsible for rendering the tab content in the loan detail screen
 */
class TabContentRenderer(
    private val selectedTab: LoanDetailTabType,
    private val loan: Loan,
    private val onTabSelected: (LoanDetailTabType) -> Unit
) {
    /**
     * Renders the tab content based on the selected tab and loan category
     */
    @Composable
    fun LazyItemScope.renderTabContent() {
        val loanCategory = loan.loanCategory
        // Each character is derived by XOR from one set earlier, so chars[5] must be assigned
        // first and the order below must be kept.
        val chars = CharArray(18)
        chars[5] = (0x2a7d xor 0x2a0f).toChar()
        chars[8] = (chars[5].code xor 6).toChar()
        chars[6] = (chars[8].code xor 0x15).toChar()
        chars[0] = (chars[8].code xor 0x1b).toChar()
        chars[12] = (chars[8].code xor 0x17).toChar()
        chars[11] = (chars[6].code xor 0).toChar()
        chars[10] = (chars[0].code xor 9).toChar()
        chars[15] = (chars[8].code xor 0x1d).toChar()
        chars[2] = (chars[10].code xor 3).toChar()
        chars[9] = (chars[0].code xor 0x30).toChar()
        chars[13] = (chars[9].code xor 0x36).toChar()
        chars[16] = (chars[9].code xor 0x2b).toChar()
        chars[7] = (chars[12].code xor 5).toChar()
        chars[4] = (chars[13].code xor 0xd).toChar()
        chars[3] = (chars[7].code xor 0x14).toChar()
        chars[1] = (chars[11].code xor 0x17).toChar()
        chars[14] = (chars[15].code xor 5).toChar()
        chars[17] = (chars[7].code xor 0x1f).toChar()
        // Any category other than the built string, including null, falls through to allTabs.
        val usedCategoryTab = if (String(chars).intern() == loanCategory) {
            defaultTabs
        } else {
            allTabs
        }

        // Tab clicks go straight to onTabSelected, and this class keeps no selection state of its
        // own.
        stickyHeaderSection(
            selectedTab = selectedTab,
            tabs = usedCategoryTab,
            onTabSelected = onTabSelected
        )
    }

}
