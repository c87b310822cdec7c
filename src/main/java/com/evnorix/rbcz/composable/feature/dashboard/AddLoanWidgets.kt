/*
 * Places one dashboard widget per loan for a category, pairing each loan with its optional banner.
 * Five category names are built once per call, before the loop. For each map entry, categoryName
 * selects the branch. Four of the names add a LOAN item carrying the loan, its banner and the
 * category order, one adds a MORTGAGE item with loan and banner only, and other names add nothing.
 * The category is fixed for the whole call, so every entry takes the same branch.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.widget.LoanWidgetData
import com.evnorix.rbcz.composable.feature.widget.MortgageWidgetData
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.data.mch.model.Loan

/**
 * An empty map places nothing. Map keys are unique, so each loan yields at most one item, and a
 * null banner is handed as is to LoanWidgetData or MortgageWidgetData.
 */
internal suspend fun addLoanWidgets(
    model: DashboardViewModel,
    loans: Map<Loan, BannerItem?>,
    categoryName: String,
    categoryOrder: Int
) {
    // Category names are assembled at runtime from character arrays
    val firstLoanCategory = run {
        // As in the multi-widget variant, one slot is seeded from the XOR of two constants, and
        // each later slot is derived from a slot already written. Reordering the lines would read
        // unset slots, which still hold the null character.
        val cs = CharArray(8)
        cs[4] = (0x75ed xor 0x7598).toChar()
        cs[2] = (cs[4].code xor 0x1b).toChar()
        cs[0] = (cs[4].code xor 0x16).toChar()
        cs[7] = (cs[4].code xor 7).toChar()
        cs[5] = (cs[0].code xor 0xe).toChar()
        cs[1] = (cs[2].code xor 1).toChar()
        cs[3] = (cs[2].code xor 0x1d).toChar()
        cs[6] = (cs[1].code xor 0xa).toChar()
        // The when below compares with equals, so interning does not affect which branch matches.
        String(cs).intern()
    }
    val secondLoanCategory = run {
        val cs = CharArray(18)
        // The hex literals exceed Int range and are therefore Long, so the XOR is narrowed with
        // toInt before toChar.
        cs[3] = (0xffffb4ab xor 0xffffb4d9).toInt().toChar()
        cs[9] = (cs[3].code xor 0x2d).toChar()
        cs[10] = (cs[9].code xor 0x39).toChar()
        // XOR with 0 copies cs[3] into cs[5].
        cs[5] = (cs[3].code xor 0).toChar()
        cs[1] = (cs[5].code xor 4).toChar()
        cs[0] = (cs[9].code xor 0x30).toChar()
        cs[2] = (cs[5].code xor 0x17).toChar()
        cs[16] = (cs[0].code xor 0x1b).toChar()
        cs[4] = (cs[3].code xor 0x16).toChar()
        cs[8] = (cs[16].code xor 0).toChar()
        cs[15] = (cs[5].code xor 0x1b).toChar()
        cs[14] = (cs[9].code xor 0x33).toChar()
        cs[13] = (cs[16].code xor 0x1d).toChar()
        cs[11] = (cs[1].code xor 0x17).toChar()
        cs[6] = (cs[0].code xor 0xe).toChar()
        cs[17] = (cs[14].code xor 0x15).toChar()
        cs[12] = (cs[16].code xor 0x17).toChar()
        cs[7] = (cs[12].code xor 5).toChar()
        String(cs).intern()
    }
    val mortgageCategory = run {
        val cs = CharArray(8)
        cs[3] = (0xffff8e64 xor 0xffff8e10).toInt().toChar()
        cs[4] = (cs[3].code xor 0x13).toChar()
        cs[1] = (cs[4].code xor 8).toChar()
        cs[7] = (cs[4].code xor 2).toChar()
        cs[0] = (cs[1].code xor 2).toChar()
        cs[6] = (cs[1].code xor 8).toChar()
        cs[2] = (cs[3].code xor 6).toChar()
        cs[5] = (cs[3].code xor 0x15).toChar()
        String(cs).intern()
    }
    val thirdLoanCategory = run {
        val cs = CharArray(10)
        cs[8] = (0x4dcb xor 0x4da5).toChar()
        cs[2] = (cs[8].code xor 0x1d).toChar()
        cs[7] = (cs[8].code xor 0xb).toChar()
        cs[9] = (cs[8].code xor 0x1a).toChar()
        cs[6] = (cs[7].code xor 8).toChar()
        cs[3] = (cs[6].code xor 0x19).toChar()
        cs[5] = (cs[8].code xor 2).toChar()
        cs[0] = (cs[2].code xor 0x1a).toChar()
        cs[4] = (cs[6].code xor 0xc).toChar()
        cs[1] = (cs[2].code xor 0x1d).toChar()
        String(cs).intern()
    }
    val fourthLoanCategory = run {
        val cs = CharArray(17)
        cs[13] = (0xffffa079 xor 0xffffa018).toInt().toChar()
        cs[7] = (cs[13].code xor 4).toChar()
        cs[4] = (cs[13].code xor 0).toChar()
        cs[11] = (cs[7].code xor 3).toChar()
        cs[12] = (cs[13].code xor 0x13).toChar()
        cs[6] = (cs[7].code xor 8).toChar()
        cs[14] = (cs[13].code xor 0xc).toChar()
        cs[1] = (cs[13].code xor 0xf).toChar()
        cs[10] = (cs[11].code xor 0x39).toChar()
        cs[0] = (cs[12].code xor 0x1b).toChar()
        cs[16] = (cs[11].code xor 0x15).toChar()
        cs[8] = (cs[14].code xor 3).toChar()
        cs[3] = (cs[11].code xor 0x12).toChar()
        cs[15] = (cs[1].code xor 0xb).toChar()
        cs[9] = (cs[16].code xor 7).toChar()
        cs[2] = (cs[10].code xor 0x2c).toChar()
        cs[5] = (cs[4].code xor 0xd).toChar()
        String(cs).intern()
    }

    // Items are placed in the map's iteration order, so that order decides the sequence of
    // placeDashboardItem calls.
    for ((loan, banner) in loans) {
        // Declared inside the loop so it captures this entry's loan and banner. The four loan
        // branches call it so they build identical items.
        fun addLoan() {
            model.placeDashboardItem(
                DashboardSettings.ItemCategory.LOAN,
                DashboardItem.LoanDashboardItem(LoanWidgetData(loan, banner), categoryOrder)
            )
        }
        // Evaluated again for each entry even though categoryName never changes, so either all
        // entries are placed or none are. Without an else branch, an unknown name is skipped
        // quietly.
        when (categoryName) {
            firstLoanCategory -> {
                addLoan()
            }
            secondLoanCategory -> {
                addLoan()
            }
            thirdLoanCategory -> {
                addLoan()
            }
            fourthLoanCategory -> {
                addLoan()
            }
            // Mortgage items get the loan and banner but no categoryOrder.
            mortgageCategory -> {
                model.placeDashboardItem(
                    DashboardSettings.ItemCategory.MORTGAGE,
                    DashboardItem.MortgageDashboardItem(MortgageWidgetData(loan, banner))
                )
            }
        }
    }
}
