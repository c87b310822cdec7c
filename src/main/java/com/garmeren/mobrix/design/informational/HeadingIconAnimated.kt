package com.garmeren.mobrix.design.informational

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The icon above a warning heading: [icon] on a warning-coloured circle that grows in once.
 */
@Composable
fun HeadingIconExclamationMarkAnimated(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    @DrawableRes icon: Int,
) = HeadingIconAnimated(modifier, contentDescription, icon, UnifiedDesignSystemTheme.colors.warning)

/**
 * The icon above an error heading: [icon] on an error-coloured circle that grows in once.
 */
@Composable
fun HeadingIconErrorAnimated(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    @DrawableRes icon: Int,
) = HeadingIconAnimated(modifier, contentDescription, icon, UnifiedDesignSystemTheme.colors.error)

@Composable
private fun HeadingIconAnimated(modifier: Modifier, contentDescription: String?, @DrawableRes icon: Int, color: Color) {
    val scale = remember { Animatable(0f) }
    LaunchedEffect(Unit) { scale.animateTo(1f) }
    Box(
        modifier = modifier
            .padding(16.dp)
            .size(64.dp)
            .scale(scale.value)
            .background(color, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            tint = UnifiedDesignSystemTheme.colors.textInverse,
            modifier = Modifier.size(32.dp),
        )
    }
}
