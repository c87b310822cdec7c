/*
 * Wraps one icon as a callable action that writes that icon into the shared selected-icon state
 * when invoked.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.MutableState

import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon

private class CustomCategoryNewScreenIconSelectAction(
    private val item: TransactionCategoryIcon,
    private val selectedIconDelegate: MutableState<TransactionCategoryIcon>
) {

    operator fun invoke() {
        // Replaces the previous selection, so only one icon is selected at a time.
        selectedIconDelegate.value = item
    }

}
