/*
 * Draws a circle of translucent white, sized in dp, around IncomingCallContent; because the class
 * implements the composable function type, an instance can fill any `@Composable () -> Unit` slot.
 */
package com.ralderel.sdk.core.internal.notification.call.activity

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class PulsatingSurface(
    private val pulsatingSize: Float,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Surface(
            modifier = Modifier.size(pulsatingSize.dp),
            shape = CircleShape,
            color = Color.White.copy(alpha = 0.1f),
            content = { IncomingCallContent() },
        )
    }
}
