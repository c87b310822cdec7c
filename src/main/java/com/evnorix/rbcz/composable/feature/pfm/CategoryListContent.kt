/*
 * Lays out the categories from categories(categoriesState) in a top-start column, one CategoryItem
 * per entry. Tapping a row stores that category in PfmScreenData and then navigates to the
 * custom-category route. The delete action only writes the category into the shared
 * categoryToDelete state.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

private class CategoryListContent(
    private val categoriesState: State<List<TransactionCategory>?>,
    private val navController: NavHostController,
    private val categoryToDelete: MutableState<TransactionCategory?>
) {

    @Composable
    operator fun invoke() {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null result leaves the column empty.
            categories(categoriesState)?.forEachIndexed { index, category ->
                CategoryItem(
                    category = category,
                    hasDivider = index != categories(categoriesState)!!.size - 1,
                    categorySelected = {
                        PfmScreenData.transactionCategory = category
                        navController.navigate(NavigationScreen.CustomCategoryNew.instance.route)
                    },
                    onDeleteClicked = {
                        categoryToDelete.value = category
                    }
                )
            }
        }
    }
}
