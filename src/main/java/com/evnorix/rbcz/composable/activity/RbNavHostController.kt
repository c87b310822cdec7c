/*
 * A NavHostController that, when popping the back stack fails, navigates to a pending deep link
 * instead. The deep link comes from DeeplinkScreenData and is used only when the hosting activity
 * is a UdsActivity. Both popBackStack overloads share this fallback, so a back press with nothing
 * to pop can still lead to the deep-link screen.
 */
package com.evnorix.rbcz.composable.activity

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkScreenData
import com.evnorix.rbcz.util.getFragmentActivity

class RbNavHostController(
    context: Context,
) : NavHostController(context) {

    /**
     * Returns true only when it navigated, which makes the failed pop count as handled. The
     * destination is consumed only after the null check on deepLink passes.
     */
    private fun navigateToPendingDeeplink(): Boolean {
        val deepLink = DeeplinkScreenData.deepLink
        return if (deepLink != null && context.getFragmentActivity() is UdsActivity) {
            val destination = DeeplinkScreenData.consumeDestination()
            navigate(
                destination,
                NavOptions.Builder()
                    .setPopUpTo(currentDestination?.route, true)
                    .build(),
            )
            true
        } else {
            false
        }
    }

    /**
     * Falls back only when the framework pop returns false.
     */
    override fun popBackStack(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean {
        return if (super.popBackStack(destinationId, inclusive, saveState)) {
            true
        } else {
            navigateToPendingDeeplink()
        }
    }

    /**
     * Applies the same fallback to the no-argument pop.
     */
    override fun popBackStack(): Boolean {
        return if (super.popBackStack()) {
            true
        } else {
            navigateToPendingDeeplink()
        }
    }
}
