package com.evnorix.rbcz.composable.feature.reactivation.verification.presence

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.reactivation.verification.ReactivationVerificationViewModel
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.navigateToActivationWelcome
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.rememberCloseButton
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.showCancelReactivationDialog
import cz.rb.app.smartphonebanking.R

/**
 * The face check's intro: continue starts the check in [JalleLorPresenceActivityCallback] with the
 * step's session [token]. Once it passed, the verification service is told, and its answer moves
 * the verification on; otherwise the reason shows and the check can be started again. The close
 * button asks whether to cancel the re-activation.
 */
@Composable
fun ReactivationVerificationPresenceIntroScreen(navController: NavHostController, token: String, viewModel: ReactivationVerificationViewModel) {
    val context = LocalContext.current
    val loading by viewModel.loading.observeAsState(initial = false)
    var failure by remember { mutableStateOf<String?>(null) }
    var showCancelDialog by remember { mutableStateOf(false) }
    // The activity keeps its outcome in ReactivationVerificationPresenceScreenData and finishes.
    val presenceCheck = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (ReactivationVerificationPresenceScreenData.presenceResult == JalleLorPresenceResult.Success) {
            viewModel.submitPresenceCheck()
        } else {
            failure = context.getString(ReactivationVerificationPresenceScreenData.failureReason?.description ?: R.string.spb_reactivation_presence_error)
        }
    }
    RbScaffold(
        loading = loading,
        title = stringResource(R.string.spb_reactivation_identity_title),
        navController = navController,
        navigateUp = false,
        rightAction = rememberCloseButton { showCancelDialog = true },
        footer = {
            ScaffoldMainButton(text = stringResource(R.string.spb_reactivation_button_continue)) {
                failure = null
                ReactivationVerificationPresenceScreenData.token = token
                presenceCheck.launch(Intent(context, JalleLorPresenceActivityCallback::class.java))
            }
        },
    ) {
        HeadlineGroup(
            heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(text = stringResource(R.string.spb_reactivation_presence_header)),
            caption = HeadlineGroupCaption.RichText(text = failure ?: stringResource(R.string.spb_reactivation_presence_text)),
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.large),
            alignment = HeadlineGroupAlignment.Center,
        )
    }
    if (showCancelDialog) {
        showCancelReactivationDialog(okAction = {
            showCancelDialog = false
            viewModel.cancelVerification()
            navController.navigateToActivationWelcome()
        }, cancelAction = { showCancelDialog = false })
    }
}
