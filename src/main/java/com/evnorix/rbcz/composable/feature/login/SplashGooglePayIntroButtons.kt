/*
 * Lays out the Google Pay intro's two buttons in one column, with the secondary skip button above
 * the main setup button, and wires each to its shared callback object.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import cz.rb.app.smartphonebanking.R

class SplashGooglePayIntroButtons private constructor() {

	@Composable
	fun GooglePayIntroButtons(scope: BoxScope) {

		Column(
			modifier = Modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// Emitted first, so with top arrangement the skip button sits above the setup button.
			ScaffoldSubButton(
				stringResource(R.string.googlepay_splashscreen_button_skip),
				onClick = GooglePayIntroSkipAction.instance
			)

			ScaffoldMainButton(
				stringResource(R.string.googlepay_splashscreen_button),
				onClick = GooglePayIntroSetupAction.instance,
			)
		}
	}

	companion object {

		/**
		 * The private constructor makes this the only instance, so callers reach the composable
		 * through it.
		 */
		val instance: SplashGooglePayIntroButtons = SplashGooglePayIntroButtons()
	}
}
