/*
 * Creates the selected-icon state by looking up the current category's icon name through
 * TransactionCategoryIcon.getEnumValue.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon

internal object CustomCategorySelectedIconState: () -> MutableState<TransactionCategoryIcon> {

    override fun invoke(): MutableState<TransactionCategoryIcon> {
        // ICON_HOME is the fallback when there is no category or the category has no icon name.
        val icon = PfmScreenData.transactionCategory?.iconName?.let { TransactionCategoryIcon.getEnumValue(it) } ?: TransactionCategoryIcon.ICON_HOME
        return mutableStateOf(icon)
    }
}
