/*
 * Reads the badge preview lambda once and keeps that one instance for shared use.
 */
package com.garmeren.mobrix.design.badge

import androidx.compose.runtime.Composable

object BadgeUdsSingletons {
    val badgeUdsLambda: @Composable () -> Unit = BadgeUdsLambda.lambdaInstance
}
