package com.garmeren.mobrix.design.util

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/** Clicks closer than this to the last one taken are dropped. */
internal const val CLICK_ONCE_INTERVAL_MS = 500L

/**
 * Like [clickable], but a second click within [CLICK_ONCE_INTERVAL_MS] of the last one is dropped,
 * so a double tap runs [onClick] once.
 */
fun Modifier.clickableOnce(
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(-CLICK_ONCE_INTERVAL_MS) }
    clickable(interactionSource = interactionSource, indication = indication, enabled = enabled, role = role) {
        val now = SystemClock.uptimeMillis()
        if (now - lastClick.longValue >= CLICK_ONCE_INTERVAL_MS) {
            lastClick.longValue = now
            onClick()
        }
    }
}
