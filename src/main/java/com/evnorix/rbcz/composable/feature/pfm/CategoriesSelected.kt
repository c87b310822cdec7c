/*
 * Stores each category list it receives in a shared mutable reference, which a later confirm step
 * reads.
 */
package com.evnorix.rbcz.composable.feature.pfm

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import kotlin.jvm.internal.Ref

internal class CategoriesSelected(
    private val newSelectedCategories: Ref.ObjectRef<List<TransactionCategory>>
) : (List<TransactionCategory>) -> Unit {
    override fun invoke(categories: List<TransactionCategory>) {
        // Overwrites, not merges, so only the latest list survives.
        newSelectedCategories.element = categories
    }
}
