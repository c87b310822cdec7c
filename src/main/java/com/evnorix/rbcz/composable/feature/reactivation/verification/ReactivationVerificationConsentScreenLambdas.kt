/*
 * Registers four singleton bodies as composable lambdas, each under its own fixed integer key, and
 * exposes them as Function2<Composer, Int, Unit> values.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda singletons for the reactivation verification consent screen.
 */
object ReactivationVerificationConsentScreenLambdas {

    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        586023828,
        false,
        ConsentScreenPreviewLambda1.INSTANCE
    ) as Function2<Composer, Int, Unit>

    val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        689658992,
        false,
        ConsentScreenPreviewLambda2.INSTANCE
    ) as Function2<Composer, Int, Unit>

    val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        478570316,
        false,
        ConsentScreenPreviewLambda3
    ) as Function2<Composer, Int, Unit>

    /**
     * Key -412587908 matches the traceEventStart key inside ConsentScreenPreviewLambda4, tying
     * this registration to that trace section.
     */
    val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -412587908,
        false,
        ConsentScreenPreviewLambda4
    ) as Function2<Composer, Int, Unit>
}
