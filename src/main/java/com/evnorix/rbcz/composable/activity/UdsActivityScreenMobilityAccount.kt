package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable

import com.evnorix.rbcz.composable.feature.mobility.mobilityAccountScreen

/**
 * Adds no state or layout; it only passes the same controller to mobilityAccountScreen.
 */
@Composable
fun UdsActivityScreenMobilityAccount(
    navController: RbNavHostController
) {
    mobilityAccountScreen(navController = navController)
}
