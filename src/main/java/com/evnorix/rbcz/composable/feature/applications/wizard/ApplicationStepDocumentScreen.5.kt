package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Shared close icon; the null contentDescription means accessibility services announce nothing for
 * it.
 */
private val closeIconContent: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.Close, contentDescription = null)
}
