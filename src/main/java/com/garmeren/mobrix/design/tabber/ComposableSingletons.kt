/*
 * Holds one shared composable lambda that calls TabberUDSExample when invoked.
 */
package com.garmeren.mobrix.design.tabber

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
	val composableContent: @Composable () -> Unit = {
		TabberUDSExample()
	}
}
