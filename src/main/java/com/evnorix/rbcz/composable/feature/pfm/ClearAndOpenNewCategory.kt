/*
 * Clears PfmScreenData.transactionCategory, then navigates to the same custom-category route that
 * list rows open after setting a category.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

private class ClearAndOpenNewCategory(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        PfmScreenData.transactionCategory = null
        navController.navigate(NavigationScreen.CustomCategoryNew.instance.route)
    }
}
