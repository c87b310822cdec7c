/*
 * Holds two composable indication lambdas. Each draws a bubble click effect when
 * LocalNewClickInductionFlag is true and a ripple effect otherwise.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Composable

object ClickIndicationLambdas {
    val indicationLambda: @Composable () -> Unit = {
        if (LocalNewClickInductionFlag.current) {
            rbBubbleClickEffect(StaticConstants.rbPrimaryRegularColor)
        } else {
            rbRippleEffect()
        }
    }

    val indicationLambdaWhite: @Composable () -> Unit = {
        if (LocalNewClickInductionFlag.current) {
            // Only the bubble color differs from indicationLambda.
            rbBubbleClickEffect(StaticConstants.rbBackgroundColor)
        } else {
            rbRippleEffect()
        }
    }
}
