/*
 * Handles picking a document category. It stores the category and the building saving detail in
 * the RstsScreenData object, then navigates to the documents list route.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail

internal class SelectDocumentCategory(
    private val rsts: BuildingSavingDetail,
    private val navController: NavHostController
) : Function1<RstsDocumentsListViewModel.RstsDocumentListCategory, Unit> {
    fun onCategorySelected(category: RstsDocumentsListViewModel.RstsDocumentListCategory) {
        // RstsScreenData carries the data to the destination instead of route arguments. It must
        // be filled before navigate, and a later selection overwrites the earlier values.
        RstsScreenData.apply {
            this.category = category
            buildingSavingDetail = rsts
        }
        navController.navigate(NavigationScreen.RstsDocumentsList.route)
    }

    /**
     * invoke only forwards to onCategorySelected, so both entry points behave the same.
     */
    override fun invoke(category: RstsDocumentsListViewModel.RstsDocumentListCategory) {
        onCategorySelected(category)
    }
}
