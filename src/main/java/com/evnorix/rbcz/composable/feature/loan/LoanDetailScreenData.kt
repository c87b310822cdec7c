package com.evnorix.rbcz.composable.feature.loan

import com.evnorix.rbcz.data.mch.model.Loan

// Holds the loan chosen on the detail screen for the screens opened from it.
object LoanDetailScreenData {
    /**
     * Shared for the whole process. Each action overwrites it before navigating, and nothing shown
     * clears it.
     */
    var loan: Loan? = null
}
