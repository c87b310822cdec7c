/*
 * Holds two composable lambdas that draw ActivationChooseTypeBody with a fresh nav controller and
 * an empty callback; they differ only in the first boolean argument.
 */
package com.evnorix.rbcz.composable.feature.activation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object ComposableSingletons {

    object ActivationChooseTypeScreenKt {

        val chooseTypeLambda1 = @Composable {
            ActivationChooseTypeBody(
                rememberNavController(), false, false
            ) {}
        }
        val chooseTypeLambda2 = @Composable {
            ActivationChooseTypeBody(
                rememberNavController(), true, false
            ) {}
        }
    }
}
