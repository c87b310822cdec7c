/*
 * Holds a composable lambda that hands its content renderer to ColorPreview.
 */
package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.ColorPreview

object ComposableSingletonsDemoPageElementKt1 {
	/**
	 * The renderer argument is forwarded unchanged as ColorPreview's only argument.
	 */
	val colors: @Composable (@Composable (Boolean, @Composable () -> Unit) -> Unit) -> Unit = {
		ColorPreview(it)
	}
}
