/*
 * Callback that turns off a Compose state flag shared with its creator.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.MutableState

/**
 * Hides the category change result.
 */
private class CategoryChangedResultLambda(
    private val showChangeCategoryResult: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Idempotent: repeated calls leave the flag false.
        showChangeCategoryResult.value = false
    }
}
