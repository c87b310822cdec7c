/*
 * Holds three required, non-null column strings for one row.
 */
package com.evnorix.rbcz.composable.feature.account

data class FaqRowItem(
    val firstColumnText: String,
    val secondColumnText: String,
    val thirdColumnText: String
)
