/*
 * Saves a payment template as soon as the screen opens, then shows a loading scaffold, a success
 * view or an error view depending on the view model's state. PaymentTemplateStoreScreen starts
 * viewModel.store() from a launched effect and observes two LiveData flags. The caller passes in
 * the success and error content. TemplateSuccessScreen and TemplateErrorScreen each offer one
 * close button that navigates away.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import com.evnorix.rbcz.composable.utils.navigateToScreen
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun PaymentTemplateStoreScreen(
    navController: NavHostController,
    viewModel: PaymentTemplateStoreViewModel = hiltViewModel(),
    title: String,
    onNavigateToSuccess: @Composable () -> Unit,
    onNavigateToError: @Composable () -> Unit,
) {
    // Both flags read false until the LiveData emits, so the first frame always shows the loading
    // scaffold.
    val succeeded = viewModel.succeeded.observeAsState(false)
    val failed = viewModel.failed.observeAsState(false)

    // The key comes from a fixed seed, so it stays the same on every recomposition. store()
    // therefore starts only when the screen enters composition, not on each flag change.
    LaunchedEffect(decodeEffectKey(2081725952 - 1804173289 + 13).concatToString()) {
        viewModel.store()
    }

    when {
        // Success is checked before failure, so the success content wins if both flags are true.
        succeeded.value -> onNavigateToSuccess()
        failed.value -> onNavigateToError()
        else -> RbScaffold(
            topBarVisible = true,
            navigateUp = false,
            navController = navController,
            title = title,
            loading = true,
            content = {}
        )
    }
}

@Composable
fun TemplateErrorScreen(navController: NavHostController, isDarkMode: Boolean, @StringRes titleResId: Int) {
    // The close button calls the top-level navigateToScreen with only the controller, so its
    // destination is not chosen here.
    ErrorScreenWithFooterButtons(
        isDarkMode,
        title = stringResource(titleResId),
        message = stringResource(R.string.payment_template_unsuccessful_create_template),
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = { navigateToScreen(navController) }
    )
}

@Composable
fun TemplateSuccessScreen(navController: NavHostController, isDarkMode: Boolean, @StringRes titleResId: Int) {
    // Closing the success view goes to the Dashboard destination.
    DoneScreen(
        type = DoneScreenType.Success,
        isDarkMode,
        title = stringResource(titleResId),
        text = stringResource(R.string.payment_template_successfull_create_template),
        mainButtonText = stringResource(R.string.certification_button_close),
        onMainButtonClicked = {
            navController.navigateToScreen(NavigationScreen.Dashboard)
        }
    )
}

// Builds the launch effect key from an encoded character table.
private fun decodeEffectKey(seed: Int): CharArray = CharArray(13).also { r ->
    r[5] = (0x1E70 xor seed).toChar()
    // Every entry after r[5] is computed from an entry that is already set, so these assignments
    // must keep this order. Moving one above its source would read an unset zero char.
    r[2] = (r[5].code xor 0x3B).toChar()
    r[11] = (r[2].code xor 0x1B).toChar()
    r[6] = (r[2].code xor 0x0A).toChar()
    r[4] = (r[5].code xor 0x31).toChar()
    r[3] = (r[5].code xor 0x26).toChar()
    r[1] = (r[6].code xor 0x11).toChar()
    r[10] = (r[4].code xor 0x04).toChar()
    r[7] = (r[11].code xor 0x19).toChar()
    r[8] = (r[11].code xor 0x04).toChar()
    r[12] = (r[1].code xor 0x11).toChar()
    r[0] = (r[10].code xor 0x12).toChar()
    r[9] = (r[12].code xor 0x09).toChar()
}
