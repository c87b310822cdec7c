package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.api.model.appointments.Topic

/**
 * The selection callback runs first, and this class only ever sets the scroll flag to true, never
 * back to false.
 */
class TopicSelectAction(
	private val onSelectTopic: (Topic) -> Unit,
	private val topic: Topic,
	private val index: Int,
	private val topics: List<Topic>,
	private val needScroll: MutableState<Boolean>,
) : () -> Unit {

	override fun invoke() {

		onSelectTopic.invoke(topic)

		// Request a scroll when one of the last two topics is selected
		if (
			index == topics.size - 1
			|| index == topics.size - 2
		) needScroll.value = true
	}
}
