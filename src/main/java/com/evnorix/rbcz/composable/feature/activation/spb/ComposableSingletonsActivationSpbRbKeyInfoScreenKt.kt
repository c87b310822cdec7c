/*
 * Stores composable lambdas for ActivationSpbRbKeyInfoScreen and RbKeyAdvantagesTable, which
 * differ mainly in the receiver scope and parameters their types declare.
 */
package com.evnorix.rbcz.composable.feature.activation.spb

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.feature.devicemanagement.RbKeyAdvantagesTable

object ComposableSingletonsActivationSpbRbKeyInfoScreenKt {
    /**
     * Runs with a BoxScope receiver and takes a ScrollState, but the body uses neither and just
     * draws the screen.
     */
    val lambda1: @Composable BoxScope.(ScrollState) -> Unit = {
        ActivationSpbRbKeyInfoScreen(rememberNavController())
    }

    val lambda2: @Composable ColumnScope.() -> Unit = {
        RbKeyAdvantagesTable()
    }

    val lambda3: @Composable () -> Unit = {
        ActivationSpbRbKeyInfoScreen(rememberNavController())
    }

    val lambda4: @Composable () -> Unit = {
        ActivationSpbRbKeyInfoScreen(rememberNavController())
    }
}
