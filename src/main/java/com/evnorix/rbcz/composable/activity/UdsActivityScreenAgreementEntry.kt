/*
 * Navigation destination that renders the card insurance agreement screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.insurance.CardInsuranceAgreementScreen

@Composable
fun UdsActivityScreenAgreementEntry(
	navController: RbNavHostController,
	scope: AnimatedContentScope,
	entry: NavBackStackEntry
) {
	// Passes along only the navigation controller; no route arguments are read here.
	CardInsuranceAgreementScreen(navController)
}
