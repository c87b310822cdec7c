/*
 * Reports whether skeleton mode is enabled, read from the nearest skeleton composition local.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.LocalSkeleton

object NavigationBarUDSAvatarSkeletonActive {
    @Composable
    fun isSkeletonActive(): Boolean = LocalSkeleton.current.enabled
}
