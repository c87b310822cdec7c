package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.appointments.Advisor
import com.evnorix.rbcz.api.model.appointments.TimeSlot
import com.evnorix.rbcz.api.model.appointments.Topic
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.api.repository.BranchRepository
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAppointmentsBranchesUseCase
import com.evnorix.rbcz.composable.feature.branch.usecase.ComputeAndSortATMsBranchesDistanceUseCase
import com.evnorix.rbcz.composable.feature.branch.usecase.GetATMsBranchesUseCase
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** APT-01's date and time page: the free slots searched for the chosen branch and topic, and what a choice clears. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewAppointmentViewModelTest {

    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a ->
            when (m.name) { "hashCode" -> 0; "equals" -> false; "toString" -> T::class.java.simpleName; else -> answer(m.name, a ?: arrayOf()) }
        } as T

    private fun settle(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }

    /**
     * With no free slot in the first 14 days the next 14 are asked; the first free day is chosen, a slot gives its
     * advisors, and another day drops the slot and advisor chosen. A failed search asks no further period.
     */
    @Test
    fun freeSlotsOfTheFirstPeriodWithAny() {
        val day1 = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(15))
        val day2 = Date(day1.time + TimeUnit.DAYS.toMillis(1))
        val (slot1, slot2, slot3) = listOf(0L, 1L, 25L).map { TimeSlot(Date(day1.time + TimeUnit.HOURS.toMillis(it)), Date(day1.time + TimeUnit.HOURS.toMillis(it) + 1_800_000)) }
        val (petra, tomas) = listOf("ADV1" to "Petra", "ADV2" to "Tomáš").map { (id, name) -> Advisor(id, name, null, null, null) }
        val asked = mutableListOf<List<Any?>>()
        var answers = listOf<RepositoryResponse<*>>(
            RepositoryResponse.Success(emptyMap<Date, Any>()),
            RepositoryResponse.Success(linkedMapOf(day1 to linkedMapOf(slot1 to listOf(petra), slot2 to listOf(tomas)), day2 to linkedMapOf(slot3 to listOf(petra)))),
        )
        val appointments = fake<AppointmentsRepository> { name, a ->
            when (name) {
                "getTimeSlots" -> answers[asked.size].also { asked += a.slice(0..3) }
                "getBranches" -> RepositoryResponse.Failure(IOException("offline"))
                else -> error(name)
            }
        }
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "", ClientContexts(listOf(Gson().fromJson("""{"clientId": 7}""", Client::class.java)), 7))
        val model = NewAppointmentViewModel(
            app, GetATMsBranchesUseCase(fake<BranchRepository>()), ComputeAndSortATMsBranchesDistanceUseCase(),
            fake<ISessionManager>(), appointments, GetAppointmentsBranchesUseCase(appointments), fake<ClientsRepository>(), client,
            fake<PreferencesProvider>(), fake<LanguagePreferencesProvider> { _, _ -> "cs" },
        )
        model.setSelectedBranch(ATMBranch.Branch("1", "B1", 14.4, 50.07, "Pobočka Anděl", null, null, null, null, null, null))
        model.setSelectedTopic(Topic("T2", 60, mapOf("cs" to "Investice")))

        model.fetchTimeSlots(PageId.EMPTY)
        settle { model.submitting.value == false && asked.size == 2 }
        assertEquals(listOf("B1", "T2"), asked[1].take(2))
        assertEquals("the next period starts where the first ended", asked[0][3], asked[1][2])
        assertEquals(14L, TimeUnit.MILLISECONDS.toDays((asked[1][3] as Date).time - (asked[1][2] as Date).time + 3_600_000))
        assertEquals(listOf(day1, day2), model.dates.value)
        assertEquals(day1, model.selectedDate.value)
        assertEquals(listOf(slot1, slot2), model.timeSlots.value)

        model.selectTimeSlot(1)
        assertEquals(slot2, model.selectedTimeSlot.value)
        assertEquals(listOf(tomas), model.advisors.value)
        model.setSelectedAdvisor(tomas)
        model.setSelectedDate(day2)
        assertNull(model.selectedTimeSlot.value)
        assertNull(model.selectedAdvisor.value)
        assertEquals(listOf(slot3), model.timeSlots.value)

        answers = listOf(RepositoryResponse.Failure(IOException("offline")))
        asked.clear()
        model.fetchTimeSlots(PageId.EMPTY)
        settle { model.submitting.value == false && asked.isNotEmpty() }
        assertEquals(1, asked.size)
        assertNull(model.dates.value)
    }
}
