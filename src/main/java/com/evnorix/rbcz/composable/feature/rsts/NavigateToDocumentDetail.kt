/*
 * Click action that puts the chosen document into the shared RstsScreenData, then navigates to the
 * document detail route.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse

internal class NavigateToDocumentDetail(
    private val item: RstsDocumentListResponse.RstsDocument,
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        // Assigned first, so it is in place before navigation starts.
        RstsScreenData.document = item
        navController.navigate(NavigationScreen.RstsDocumentDetail.route)
    }
}
