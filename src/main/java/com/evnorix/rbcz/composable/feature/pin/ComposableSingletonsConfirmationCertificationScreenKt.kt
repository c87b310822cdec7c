package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Holds the empty composable content used by the confirmation certification screen.
 */
object ComposableSingletonsConfirmationCertificationScreenKt {

	/**
	 * Both arguments are ignored and nothing is emitted, so a null ScrollState is accepted and
	 * never read.
	 */
	val confirmationLambda: @Composable (BoxScope, ScrollState?) -> Unit = { _, _ ->
	}

}
