/*
 * Renders one loan row, showing the mortgage detail for one loan category and the generic loan
 * widget for all others, by comparing the loan's category with a string built at render time.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evnorix.rbcz.data.mch.model.Loan

internal class LoanItemCell(
    private val mLoan: Loan
) {

    @Composable
    fun renderLoanItem(
        scrollScope: LazyItemScope
    ) {
        val categoryChars = CharArray(8)
        // Index 6 must be set first because every other character derives from it or from index 3,
        // so reordering these lines changes the string.
        categoryChars[6] = (0x36dd xor 0x36ba).toChar()
        categoryChars[3] = (categoryChars[6].code xor 0x13).toChar()
        categoryChars[5] = (categoryChars[3].code xor 0x15).toChar()
        categoryChars[4] = (categoryChars[5].code xor 6).toChar()
        categoryChars[2] = (categoryChars[3].code xor 6).toChar()
        categoryChars[1] = (categoryChars[3].code xor 0x1b).toChar()
        categoryChars[0] = (categoryChars[6].code xor 0xa).toChar()
        categoryChars[7] = (categoryChars[6].code xor 2).toChar()
        // Kotlin == compares content, so a null or any other category falls through to the generic
        // widget.
        if (mLoan.loanCategory == String(categoryChars).intern()) {
            mortgageLoanDetail(mLoan)
        } else {
            loanWidgetSection(mLoan)
        }
    }
}
