/*
 * Accepts a Topic and does nothing with it, because invoke only forwards the topic to acceptTopic,
 * whose body is empty.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import com.evnorix.rbcz.api.model.appointments.Topic
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$NewAppointmentPage2ScreenKt$1$1` : Lambda<Unit>(1), Function1<Topic, Unit> {

    fun acceptTopic(it: Topic) {
    }

    override fun invoke(topic: Topic) {
        acceptTopic(topic)
    }
}
