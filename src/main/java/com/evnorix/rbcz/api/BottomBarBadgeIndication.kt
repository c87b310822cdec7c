package com.evnorix.rbcz.api

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Badges of the bottom bar's pages by route: BadgeIndication sets them, RbScaffold's tab bar shows
 * them.
 */
object BottomBarBadgeIndication {
    val instance: BottomBarBadgeIndication get() = this

    val badgeStates: SnapshotStateMap<String, Boolean> = mutableStateMapOf()
}
