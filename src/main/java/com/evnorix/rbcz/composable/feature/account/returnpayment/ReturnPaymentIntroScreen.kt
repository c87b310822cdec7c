/*
 * Shows the intro page of a payment return, whose footer button opens the return summary screen. A
 * Hilt view model supplies a loading flag and whether a return was already requested. When that
 * flag becomes true, an effect navigates to the already-requested screen instead. The stateless
 * content function is kept apart so the preview can render it without a view model.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSpacer
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

@Composable
fun ReturnPaymentIntroScreen(navController: NavHostController){
    val viewModel: ReturnPaymentIntroViewModel = hiltViewModel()

    // Starts as true, so the page shows its loading state until the view model's LiveData emits.
    val loading by viewModel.loading.observeAsState(true)
    // Has no initial value, so it is null until the first emission; the check below treats null
    // like false.
    val alreadyRequested by viewModel.returnRequested.observeAsState()

    // A return that was already requested skips the intro
    LaunchedEffect(alreadyRequested) {
        if (alreadyRequested == true) {
            // popUpTo with inclusive false keeps the route stored in
            // ReturnPaymentScreenData.currentRoute on the back stack and removes only the screens
            // above it.
            navController.navigate(NavigationScreen.ReturnPaymentAlreadyRequested.route, navOptions = NavOptions.Builder().setPopUpTo(ReturnPaymentScreenData.currentRoute, false).build())
        }
    }

    ReturnPaymentIntroScreenContent(navController, loading)
}

@Composable
@Preview
private fun ReturnPaymentIntroPreview() {
    designSystemTheme {
        ReturnPaymentIntroScreenContent(rememberNavController(), loading = false)
    }
}

@Composable
private fun ReturnPaymentIntroScreenContent(
    navController: NavHostController,
    loading: Boolean
) {
    val title = stringResource(id = R.string.transaction_payment_return_title)
    // While loading, the page id is PageId.EMPTY; the return page id is passed only after loading
    // ends.
    RbScaffold(
        scrollable = false,
        navController = navController,
        title = title,
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.transaction_payment_return_intro_button_continue),
                onClick = { navController.navigate(NavigationScreen.ReturnPaymentSummary.route) }
            )
        },
        loading = loading,
        pageId = if (loading) PageId.EMPTY else PageId.APP_TRANSACTION_PAYMENT_RETURN
    ) {
        Text(text = stringResource(id = R.string.transaction_payment_return_intro_title))
        ScaffoldSpacer()
        Text(text = stringResource(id = R.string.transaction_payment_return_intro_subtitle))
    }
}
