/*
 * Defines the three tabs of the loan detail screen. Each tab carries the string resource that
 * serves as its title under the SegmentedTabItem contract.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.annotation.StringRes

import com.evnorix.rbcz.composable.common.components.SegmentedTabItem

import cz.rb.app.smartphonebanking.R

/**
 * Enum representing different tab types for loan details
 */
enum class LoanDetailTabType(@StringRes override val title: Int) : SegmentedTabItem {
    Repayment(R.string.loans_detail_menu_repayment),
    Detail(R.string.loans_detail_menu_detail),
    Products(R.string.loans_detail_menu_products);
}
