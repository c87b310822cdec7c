/*
 * Supplies the content-description localizer from the skeleton composition local, as provided
 * nearest the calling composable.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.util.Localizer

object NavigationBarUDSAvatarLocalizer {
    @Composable
    fun getLocalizer(): Localizer = LocalSkeleton.current.contentDescription
}
