package com.evnorix.rbcz.composable.feature.preferredcontext

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The object initializes the lambda once, so every caller shares one instance instead of
 * allocating another.
 */
object ComposableSingletonsPreferredContextSettingsScreenKt {
    // Close icon without a content description, shared by the preferred context settings screen
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Close, contentDescription = null)
    }
}
