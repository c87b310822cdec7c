/*
 * Layout callback that scrolls once per raised flag: the flag is shared with TopicSelectAction,
 * which sets it, and this callback clears it and animates the scroll state to the element's root y
 * plus its height.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@JvmInline
value class ScrollOnPositioned(private val init: Triple<CoroutineScope, MutableState<Boolean>, ScrollState>) :
	(LayoutCoordinates) -> Unit {
	override fun invoke(p1: LayoutCoordinates) {

		if (!init.second.value) return
		// Clearing the flag first means later layout passes do nothing until the flag is raised
		// again.
		init.second.value = false

		// For example, an element at root y 400 with height 120 scrolls to 520.
		init.first.launch {
			// Scroll to the bottom edge of the positioned element
			init.third.animateScrollTo(
				p1.positionInRoot().y.toInt() + p1.size.height
			)
		}
	}
}
