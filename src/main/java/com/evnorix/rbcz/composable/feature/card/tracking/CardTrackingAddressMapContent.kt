/*
 * Holds a context and the screen state and, when invoked inside an animated-visibility scope,
 * draws a detail map centred on the state's address coordinates with the house icon as marker.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.icons.base.UdsIcon
import com.evnorix.rbcz.composable.feature.map.DetailMap
import com.evnorix.rbcz.map.LatLng

@Suppress("UNUSED", "PropertyName")
internal class CardTrackingAddressMapContent(
    private val context: Context,
    private val state: CardTrackingScreenState
) {
    /**
     * The state is fixed at construction, so showing a different address needs a new instance.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Falls back to 0,0 when the address has no coordinates
        DetailMap.MapContent(
            context,
            state.addressLatLng ?: LatLng(0.0, 0.0),
            UdsIcon.House.iconRes(),
        )
    }
}
