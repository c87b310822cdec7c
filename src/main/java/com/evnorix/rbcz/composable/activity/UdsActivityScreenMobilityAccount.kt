package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable

import com.evnorix.rbcz.composable.feature.mobility.MobilityAccountScreen

/**
 * Adds no state or layout; it only passes the same controller to MobilityAccountScreen.
 */
@Composable
fun UdsActivityScreenMobilityAccount(
    navController: RbNavHostController
) {
    MobilityAccountScreen(navController = navController)
}
