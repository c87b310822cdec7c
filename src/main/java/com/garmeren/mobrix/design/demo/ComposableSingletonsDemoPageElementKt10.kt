package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.SpacesPreview

/**
 * The lambda keeps the same renderer-taking function type as the colors one.
 */
object ComposableSingletonsDemoPageElementKt10 {
	// The content renderer passed in is not used; spaces are shown on their own.
	val spaces: @Composable (@Composable (Boolean, @Composable () -> Unit) -> Unit) -> Unit = {
		SpacesPreview()
	}
}
