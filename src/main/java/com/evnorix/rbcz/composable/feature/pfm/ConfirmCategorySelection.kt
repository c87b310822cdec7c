/*
 * Confirms a category choice by hiding the bottom sheet and reporting the latest categories stored
 * in the shared reference, if any.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.material3.ExperimentalMaterial3Api

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class ConfirmCategorySelection(
    private val coroutineScope: CoroutineScope,
    private val newSelectedCategories: Ref.ObjectRef<List<TransactionCategory>>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val onCategoriesSelected: (List<TransactionCategory>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The hide runs in a launched coroutine, so invoke returns at once and the callback below
        // fires without waiting for the sheet to finish closing.
        coroutineScope.launch {
            bottomSheetScaffoldState.sheetState.hide()
        }
        // If no list was ever stored, the reference is still null and nothing is reported.
        newSelectedCategories.element?.let { onCategoriesSelected(it) }
    }
}
