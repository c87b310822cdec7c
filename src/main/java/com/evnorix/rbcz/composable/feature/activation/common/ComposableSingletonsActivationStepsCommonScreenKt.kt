/*
 * Builds the activation steps content as scaffold body lambdas and wraps each one in RbScaffold
 * with up navigation, the non-close back style, a fixed title and topBarProgress 0.2f.
 * stepsLambda1 and stepsLambda3 accept the BoxScope and optional ScrollState that a body lambda
 * receives but ignore both. Each draws the same picture, the step marker '3' and two steps, where
 * the second step carries an extra line of text. stepsLambda2 wraps stepsLambda1 and stepsLambda4
 * wraps stepsLambda3, and each wrapper reads its body lambda only when it is composed.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.RbScaffold
import cz.rb.app.smartphonebanking.R

object ComposableSingletonsActivationStepsCommonScreenKt {
    /**
     * Steps content. firstStep is a Char, not an Int.
     */
    val stepsLambda1: @Composable (BoxScope, ScrollState?) -> Unit = { _, _ ->
        showActivationStepsScreen(
            pictureId = R.drawable.logo_heureka,
            firstStep = '3',
            step1 = ActivationStepData(
                "P\u0159ihlaste se do sv\u00e9ho internetov\u00e9ho bankovnictv\u00ed a v jeho horn\u00ed \u010d\u00e1sti klikn\u011bte na ikonu Nastaven\u00ed."
            ),
            step2 = ActivationStepData(
                "V lev\u00e9m menu vyberte Mobiln\u00ed bankovnictv\u00ed a n\u00e1sledn\u011b zvolte polo\u017eku Nov\u00e1 aktivace",
                "D\u00e1le pokra\u010dujte pouze pokud jste ji\u017e dostali SMS s ov\u011b\u0159ovac\u00edm k\u00f3dem."
            )
        )
    }

    /**
     * Hands stepsLambda1 itself to the scaffold rather than calling it, so RbScaffold decides when
     * the steps are drawn and which BoxScope and ScrollState they get.
     */
    val stepsLambda2: @Composable () -> Unit = {
        RbScaffold(
            navigateUp = true,
            useCloseStyleAsBackAction = false,
            title = "Aktivace aplikace",
            topBarProgress = 0.2f,
            content = stepsLambda1
        )
    }

    /**
     * The same content as stepsLambda1. Both step texts are repeated verbatim.
     */
    val stepsLambda3: @Composable (BoxScope, ScrollState?) -> Unit = { _, _ ->
        showActivationStepsScreen(
            pictureId = R.drawable.logo_heureka,
            firstStep = '3',
            step1 = ActivationStepData(
                "P\u0159ihlaste se do sv\u00e9ho internetov\u00e9ho bankovnictv\u00ed a v jeho horn\u00ed \u010d\u00e1sti klikn\u011bte na ikonu Nastaven\u00ed."
            ),
            step2 = ActivationStepData(
                "V lev\u00e9m menu vyberte Mobiln\u00ed bankovnictv\u00ed a n\u00e1sledn\u011b zvolte polo\u017eku Nov\u00e1 aktivace",
                "D\u00e1le pokra\u010dujte pouze pokud jste ji\u017e dostali SMS s ov\u011b\u0159ovac\u00edm k\u00f3dem."
            )
        )
    }

    /**
     * Uses the same scaffold settings as stepsLambda2 but points at stepsLambda3, so title and
     * progress must be changed in both places to keep the two samples alike.
     */
    val stepsLambda4: @Composable () -> Unit = {
        RbScaffold(
            navigateUp = true,
            useCloseStyleAsBackAction = false,
            title = "Aktivace aplikace",
            topBarProgress = 0.2f,
            content = stepsLambda3
        )
    }
}
