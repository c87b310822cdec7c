/*
 * Callback object that records the unread-badge flag passed in at construction, then switches the
 * shared navigation state to Messages.
 */
package com.evnorix.rbcz.composable.feature.menu

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.utils.NavigationScreen

private class OpenMessagesScreen(
    private val showUnreadMessagesBadge: Boolean,
    private val navigationScreen: MutableState<NavigationScreen>,
) : () -> Unit {
    override fun invoke() {
        // The flag is stored before navigating, so it is already set when the state change
        // triggers recomposition.
        MessageDetailScreenData.detailFlag = showUnreadMessagesBadge
        navigationScreen.value = NavigationScreen.Messages
    }
}
