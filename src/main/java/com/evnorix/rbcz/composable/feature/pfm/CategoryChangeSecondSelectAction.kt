/*
 * Click action that reports the category id only when it differs from currentCategoryId, so
 * tapping the current category does nothing.
 */
package com.evnorix.rbcz.composable.feature.pfm

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

class CategoryChangeSecondSelectAction(
  private val category: TransactionCategory,
  private val currentCategoryId: String,
  private val onItemClick: (String) -> Unit,
) : () -> Unit {
  override operator fun invoke() {
    if (category.id != currentCategoryId) onItemClick(category.id)
  }
  
}
