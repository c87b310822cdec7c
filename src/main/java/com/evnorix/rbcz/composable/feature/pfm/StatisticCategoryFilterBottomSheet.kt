package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.lifecycle.MutableLiveData
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

/**
 * The category filter of the statistics: one checkbox cell per category, checked when the
 * category is in [selectedCategories]. Each tap reports the whole new selection, in the order of
 * [categories]; the caller decides when it is applied.
 */
@Composable
internal fun StatisticCategoryFilterBottomSheet(
    categories: List<TransactionCategory>,
    selectedCategories: MutableLiveData<List<TransactionCategory>>,
    onCategoriesSelected: (List<TransactionCategory>) -> Unit,
) {
    val selection = remember(categories) { mutableStateOf(selectedCategories.value.orEmpty().toSet()) }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        categories.forEachIndexed { index, category ->
            val checked = category in selection.value
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(category.name),
                trailing = ListCellUDSTrailing.CheckBox(checked),
                showDivider = index != categories.lastIndex,
                onListCellClick = {
                    selection.value = if (checked) selection.value - category else selection.value + category
                    onCategoriesSelected(categories.filter { it in selection.value })
                }
            )
        }
    }
}
