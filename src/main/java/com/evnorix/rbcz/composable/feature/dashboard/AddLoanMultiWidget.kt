/*
 * Builds a single dashboard widget for a whole category's loans. It constructs five category
 * names, then matches categoryName against them. Four of the names place one LOAN item that wraps
 * the full loan list together with the category name and order. The fifth places one MORTGAGE item
 * that wraps the list alone. Any other name places nothing.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.widget.LoanMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.MortgageMultiWidgetData
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.data.mch.model.Loan

/**
 * The loans list is not checked for emptiness, so a matching category places an item even when the
 * list is empty.
 */
internal suspend fun addLoanMultiWidget(
    model: DashboardViewModel,
    categoryName: String,
    loans: List<Loan>,
    categoryOrder: Int
) {
    // The four loan branches share this helper, so they build identical items. It reads loans,
    // categoryName and categoryOrder from the enclosing call.
    fun addLoan() {
        model.placeDashboardItem(
            DashboardSettings.ItemCategory.LOAN,
            DashboardItem.LoanMultiDashboardItem(LoanMultiWidgetData(loans, categoryName), categoryOrder)
        )
    }
    // Category names are assembled at runtime from character arrays
    val firstLoanCategory = run {
        // Every name is built the same way. One slot is seeded from the XOR of two constants, and
        // each later line XORs an already written slot with a small constant. Each line reads only
        // slots written above it, so the statements must keep their order, and every slot of the
        // array is written exactly once.
        val cs = CharArray(8)
        cs[5] = (0x4ab7 xor 0x4ada).toChar()
        cs[7] = (cs[5].code xor 0x1f).toChar()
        cs[2] = (cs[5].code xor 3).toChar()
        cs[4] = (cs[7].code xor 7).toChar()
        cs[1] = (cs[2].code xor 1).toChar()
        cs[6] = (cs[4].code xor 0x10).toChar()
        cs[0] = (cs[2].code xor 0xd).toChar()
        cs[3] = (cs[7].code xor 1).toChar()
        // intern returns the pooled instance, but the when below compares strings with equals, so
        // a match depends only on content.
        String(cs).intern()
    }
    val secondLoanCategory = run {
        val cs = CharArray(18)
        // Both literals are too large for Int, so they are Long. Their XOR is narrowed with toInt,
        // and toChar then keeps the low 16 bits.
        cs[2] = (0xffff99df xor 0xffff99ba).toInt().toChar()
        cs[10] = (cs[2].code xor 3).toChar()
        cs[11] = (cs[2].code xor 4).toChar()
        cs[8] = (cs[11].code xor 0x15).toChar()
        cs[5] = (cs[2].code xor 0x17).toChar()
        cs[3] = (cs[2].code xor 0x17).toChar()
        cs[13] = (cs[8].code xor 0x1d).toChar()
        cs[0] = (cs[3].code xor 0x1d).toChar()
        cs[7] = (cs[0].code xor 9).toChar()
        cs[17] = (cs[10].code xor 0x1f).toChar()
        cs[16] = (cs[13].code xor 0x1d).toChar()
        // XOR with 0 copies cs[11] unchanged into cs[6].
        cs[6] = (cs[11].code xor 0).toChar()
        cs[12] = (cs[5].code xor 0x11).toChar()
        cs[9] = (cs[12].code xor 0x3c).toChar()
        cs[4] = (cs[11].code xor 5).toChar()
        cs[1] = (cs[12].code xor 0x15).toChar()
        cs[14] = (cs[6].code xor 0xd).toChar()
        cs[15] = (cs[10].code xor 0xf).toChar()
        String(cs).intern()
    }
    val mortgageCategory = run {
        val cs = CharArray(8)
        cs[6] = (0x2d72 xor 0x2d15).toChar()
        cs[2] = (cs[6].code xor 0x15).toChar()
        cs[0] = (cs[6].code xor 0xa).toChar()
        cs[5] = (cs[6].code xor 6).toChar()
        cs[3] = (cs[0].code xor 0x19).toChar()
        cs[4] = (cs[2].code xor 0x15).toChar()
        cs[7] = (cs[5].code xor 4).toChar()
        cs[1] = (cs[6].code xor 8).toChar()
        String(cs).intern()
    }
    val thirdLoanCategory = run {
        val cs = CharArray(10)
        cs[3] = (0xffffded2 xor 0xffffdea6).toInt().toChar()
        cs[2] = (cs[3].code xor 7).toChar()
        cs[6] = (cs[2].code xor 0x1e).toChar()
        cs[1] = (cs[2].code xor 0x1d).toChar()
        cs[4] = (cs[6].code xor 0xc).toChar()
        cs[7] = (cs[2].code xor 0x16).toChar()
        cs[8] = (cs[4].code xor 0xf).toChar()
        cs[9] = (cs[1].code xor 0x1a).toChar()
        cs[0] = (cs[4].code xor 8).toChar()
        cs[5] = (cs[0].code xor 5).toChar()
        String(cs).intern()
    }
    val fourthLoanCategory = run {
        val cs = CharArray(17)
        cs[10] = (0xffff8d02 xor 0xffff8d5d).toInt().toChar()
        cs[15] = (cs[10].code xor 0x3a).toChar()
        cs[2] = (cs[15].code xor 0x16).toChar()
        cs[7] = (cs[2].code xor 0x16).toChar()
        cs[4] = (cs[2].code xor 0x12).toChar()
        cs[13] = (cs[2].code xor 0x12).toChar()
        cs[14] = (cs[2].code xor 0x1e).toChar()
        cs[1] = (cs[14].code xor 3).toChar()
        cs[9] = (cs[4].code xor 0x15).toChar()
        cs[5] = (cs[15].code xor 9).toChar()
        cs[12] = (cs[4].code xor 0x13).toChar()
        cs[0] = (cs[12].code xor 0x1b).toChar()
        cs[16] = (cs[15].code xor 0x16).toChar()
        cs[8] = (cs[13].code xor 0xf).toChar()
        cs[6] = (cs[0].code xor 4).toChar()
        cs[11] = (cs[16].code xor 0x15).toChar()
        cs[3] = (cs[9].code xor 0).toChar()
        String(cs).intern()
    }

    // The when has no else branch, so a categoryName that matches none of the five names silently
    // places nothing. The names are rebuilt on every call.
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
        // Unlike the loan branches, the mortgage item receives neither categoryName nor
        // categoryOrder, only the loan list.
        mortgageCategory -> {
            model.placeDashboardItem(
                DashboardSettings.ItemCategory.MORTGAGE,
                DashboardItem.MortgageMultiDashboardItem(MortgageMultiWidgetData(loans))
            )
        }
    }
}
