package com.evnorix.rbcz.composable.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.evnorix.rbcz.composable.activity.BaseActivityViewModelDelegate
import com.evnorix.rbcz.util.getFragmentActivity

/**
 * Composable function that asks the delegate's in-app review manager to show the review dialog
 * once, when it enters the composition.
 */
@Composable
internal fun requestInAppReviewFlowWithCondition(udsActivityViewModel: BaseActivityViewModelDelegate) {
    val context = LocalContext.current
    val inAppReviewManager = remember {
        udsActivityViewModel.getInAppReviewManager()
    }
    // The Unit key runs this once each time the composable enters composition; recompositions
    // never repeat the request, but leaving and re-entering composition requests again.
    LaunchedEffect(key1 = Unit) {
        inAppReviewManager.requestReview(context.getFragmentActivity())
    }
}
