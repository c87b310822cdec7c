/*
 * Holds three composable lambdas, each calling logPageView with its own enrollment PageId whenever
 * a caller composes it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId

object ComposableSingletons {
    /**
     * Built once as an object property, so every caller reuses the same lambda instance across
     * recompositions.
     */
    val enrollmentIntroLambda: @Composable () -> Unit = {
        logPageView(PageId.APP_C2P_ENROLLMENT_INTRO)
    }

    val enrollmentFormLambda: @Composable () -> Unit = {
        logPageView(PageId.APP_C2P_ENROLLMENT_FORM)
    }

    val enrollmentConsentsLambda: @Composable () -> Unit = {
        logPageView(PageId.APP_C2P_ENROLLMENT_CONSENTS)
    }
}
