/*
 * Creates the editable category-name state, seeded from the category currently held in
 * PfmScreenData, or an empty name when there is none.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CustomCategoryNameState: () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        val name = PfmScreenData.transactionCategory?.name ?: ""
        return mutableStateOf(name)
    }
}
