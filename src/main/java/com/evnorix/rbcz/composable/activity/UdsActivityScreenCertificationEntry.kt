/*
 * Navigation destination that renders the card insurance certification screen with the current
 * dark mode setting.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.insurance.CardInsuranceCertificationScreen

@Composable
fun UdsActivityScreenCertificationEntry(
	navController: RbNavHostController,
	scope: AnimatedContentScope,
	entry: NavBackStackEntry,
	isDarkModeState: State<Boolean>
) {
	// Reading value here makes this entry recompose whenever dark mode flips.
	CardInsuranceCertificationScreen(
		navController,
		isDarkModeState.value
	)
}
