/*
 * Draws one category row of a lazy list as a radio-style cell, which is checked when its id
 * matches the current selection. Each invoke looks up the item by index and takes the label and
 * icon from that category. A click is reported only for a category that is not already selected.
 * The public variant casts untyped list items and passes the chosen id back. The private variant
 * works on typed categories and passes the whole category back.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.api.getCategoryIconRes
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon
import com.garmeren.mobrix.design.tables.ListCellUDS

class CategoryChangeItemContent(
  private val items: List<*>,
  private val categories: List<*>,
  private val currentCategoryId: String?,
  private val onItemClick: (String) -> Unit,
) {
  @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
    run {
      val item = items[index]
      // Every entry in items must be a TransactionCategory, because any other element makes this
      // cast throw.
      val category = item as TransactionCategory
      // Last is judged against categories, not items: with five categories, only index 4 loses its
      // divider.
      val isLast = index == categories.size - 1
      // With a null currentCategoryId, no radio is checked and every row click reaches
      // onItemClick.
      ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(text = category.name),
        modifier = Modifier
          .height(ListCellUDSDefaults.smallHeight),
        leading = ListCellUDSLeading.Squircle(
          resource = TransactionCategoryIcon.getEnumValue(category.iconName).getCategoryIconRes(),
          contentDescription = null,
          palette = SquirclePalette.Subtle,
          size = SquircleSize.Small,
        ),
        trailing = ListCellUDSTrailing.Radio(checked = category.id == currentCategoryId),
        showDivider = !isLast,
        onListCellClick = { if (category.id != currentCategoryId) onItemClick(category.id) },
      )
    }
  }

}

/**
 * Builds the same row as above, but from typed lists, and reports the tapped category itself.
 */
private class CategoryChangeRadioItemContent(
    val items: List<TransactionCategory>,
    val categories: List<TransactionCategory>,
    val currentCategoryId: String,
    val onItemClick: (TransactionCategory) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val isNotLast = index != categories.size - 1 // Last should not have bottom divider
        ListCellUDS(
            label = ListCellUDSLabel.Label(item.name),
            modifier = Modifier.height(height = ListCellUDSDefaults.smallHeight),
            leading = ListCellUDSLeading.Squircle(
                TransactionCategoryIcon.getEnumValue(item.iconName).getCategoryIconRes(),
                null,
                palette = SquirclePalette.Subtle,
                size = SquircleSize.Small,
            ),
            trailing = ListCellUDSTrailing.Radio(
                checked = item.id == currentCategoryId
            ),
            showDivider = isNotLast,
            onClick = {
                if (item.id != currentCategoryId) {
                    onItemClick(item)
                }
            }
        )
    }
}
