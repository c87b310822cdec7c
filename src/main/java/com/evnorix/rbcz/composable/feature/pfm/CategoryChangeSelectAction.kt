/*
 * Selection callback that sends category.id to onItemClick unless it equals currentCategoryId, so
 * a repeat tap has no effect.
 */
package com.evnorix.rbcz.composable.feature.pfm

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

class CategoryChangeSelectAction(
  private val category: TransactionCategory,
  private val currentCategoryId: String,
  private val onItemClick: (String) -> Unit,
) : () -> Unit {
  override operator fun invoke() {
    if (category.id != currentCategoryId) onItemClick(category.id)
  }
  
}
