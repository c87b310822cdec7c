/*
 * Takes a Topic and discards it: invoke hands the topic to acceptTopic, and acceptTopic has an
 * empty body.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import com.evnorix.rbcz.api.model.appointments.Topic
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$NewAppointmentPage2ScreenKt$2$1` : Lambda<Unit>(1), Function1<Topic, Unit> {

    fun acceptTopic(it: Topic) {
    }

    override fun invoke(topic: Topic) {
        acceptTopic(topic)
    }
}
