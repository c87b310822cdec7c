package com.evnorix.rbcz.applications

import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.aws.model.AppointmentStatus
import cz.rb.app.smartphonebanking.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneId
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Branch appointments and cash withdrawals, each from the dashboard after login, through the profile menu's
 * appointments list: APT-03 (an appointment's detail, cancelled), APT-05 (a withdrawal's detail, its cancellation
 * confirmed with the PIN), APT-01 (an appointment booked), APT-04 (cash ordered in chosen banknotes); and APP-03 (a
 * savings account opened and signed), APP-12 (an e-mail added while applying).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppointmentJobsTest {
    companion object {
        private const val PIN = "2580"

        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server

    @Before
    fun activated() = TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)

    /** APT-03: a coming appointment opened from the list shows its branch and advisor; cancelled, the bank drops it. */
    @Test
    fun appointmentDetailCancelled() {
        val start = Instant.now().truncatedTo(ChronoUnit.MINUTES).plus(2, ChronoUnit.DAYS)
        server.addBranch("A3", "Pobočka Anděl", "Nádražní 12", "150 00", "Praha")
        val appointment = server.addAppointment("A3", start, start.plus(30, ChronoUnit.MINUTES), "Eva", "Dvořáková", AppointmentStatus.OPEN.name)

        val ui = appointments()
        ui.click("Nádražní 12")
        assertTrue(state(ui), ui.waitFor("Pobočka Anděl"))
        assertTrue(state(ui), ui.texts().any { "Dvořáková" in it })
        ui.click(ui.text(R.string.appointments_detail_button_cancel))
        ui.clickLast(ui.text(R.string.appointments_cancel_button_yes))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.appointments_cancel_result_ok)))
        ui.save("apt03")

        assertEquals(AppointmentStatus.CANCELLED.name, appointment["status"].asString)
        val cancel = server.requests("POST", "aws/appointments/${appointment["id"].asString}/cancel").single()
        val preferred = server.client.contacts("emails").map { it.asJsonObject }.first { it["userPreferred"].asBoolean }
        assertEquals(preferred["contact"].asString, cancel.json().asJsonObject["email"].asString)  // confirmed by e-mail
    }

    /** APT-05: a coming cash withdrawal opened from the list; its cancellation takes effect once confirmed with the PIN. */
    @Test
    fun withdrawalDetailCancelledWithPin() {
        val day = Instant.now().truncatedTo(ChronoUnit.DAYS).plus(3, ChronoUnit.DAYS)
        server.addBranch("W5", "Pobočka Karlín", "Sokolovská 60", "186 00", "Praha")
        val withdrawal = server.addWithdrawal("W5", day, BigDecimal("25000"), "CZK", AppointmentStatus.OPEN.name)

        val ui = appointments()
        ui.click("Sokolovská 60")
        assertTrue(state(ui), ui.waitFor("Pobočka Karlín"))
        ui.click(ui.text(R.string.appointments_withdrawal_cancel_title))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.certification_button_confirm)))
        assertEquals(AppointmentStatus.OPEN.name, withdrawal["status"].asString)              // not before the PIN
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        val cancelled = ui.waitFor(ui.text(R.string.appointments_withdrawal_cancel_certification_ok), 40)
        ui.save("apt05")
        assertTrue(state(ui), cancelled)

        assertEquals(AppointmentStatus.CANCELLED.name, withdrawal["status"].asString)
        assertTrue(server.confirmedOperations().any { it.path == "aws/withdrawals/${withdrawal["id"].asString}/cancel" })
    }

    /**
     * APT-01: from the appointments list's "new" sheet: a branch, a topic, the first free day's 10:00 slot with its
     * advisor, booked: the bank keeps the appointment in that slot.
     */
    @Test
    fun appointmentBookedAtBranch() {
        server.addBranch("N1", "Pobočka Florenc", "Křižíkova 2", "186 00", "Praha")
        val day = LocalDate.now().plusDays(2).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant()
        server.put("aws/topics", JsonArray().apply { add(topic("T1", 30, "Mortgage")); add(topic("T2", 60, "Investments")) })
        server.put("aws/timeslots", JsonArray().apply {
            add(slot("N1", day, "ADV1", "Petra", "Kovářová"))
            add(slot("N1", day.plus(1, ChronoUnit.HOURS), "ADV2", "Tomáš", "Beneš"))
        })

        val ui = appointments()
        ui.click(ui.text(R.string.appointments_button_new))
        ui.click(ui.text(R.string.appointments_new_intro_appointment_button))
        ui.click("Pobočka Florenc")                                                         // page 1: the branch
        ui.click(ui.text(R.string.appointments_new_appointment_button_continue))
        ui.click("Investments")                                                             // page 2: the topic
        ui.click(ui.text(R.string.appointments_new_appointment_button_continue))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.appointments_new_appointment_title_time)))
        ui.click(ui.texts().first { it.startsWith("10:00") })                              // page 3: the slot, its advisor
        ui.click(ui.texts().first { "Kovářová" in it })
        ui.click(ui.text(R.string.appointments_new_appointment_button_continue))
        ui.click(ui.text(R.string.appointments_new_summary_button_create))                 // page 4: the summary
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.appointments_new_result_ok)))
        ui.save("apt01")

        val booked = server.stored("aws/appointments").asJsonArray.map { it.asJsonObject }.single { it["branchId"].asString == "N1" }
        assertEquals("T2", booked["topicId"].asString)
        assertEquals("ADV1", booked["advisor"].asJsonObject["id"].asString)
        assertEquals(day, Instant.parse(booked["start"].asString))
        assertEquals(AppointmentStatus.OPEN.name, booked["status"].asString)
    }

    /**
     * APT-04: from the appointments list's "new" sheet: a branch, the current account, two 1 000 and one 5 000
     * banknotes, the first day the branch pays out, confirmed with the PIN: the bank keeps the order with its notes.
     */
    @Test
    fun cashWithdrawalOrderedInBanknotes() {
        server.addBranch("C4", "Pobočka Smíchov", "Štefánikova 1", "150 00", "Praha")
        val day = LocalDate.now().plusDays(2)
        val nominals = JsonArray().apply {
            add(nominal("CZK5000", 5000, "NOTE")); add(nominal("CZK1000", 1000, "NOTE")); add(nominal("CZK10", 10, "COIN"))
        }
        server.put("awsproxy/sh/codebooks/content/nominals", JsonObject().apply {
            add("currencies", JsonArray().apply { add(JsonObject().apply { addProperty("currencyCode", "CZK"); add("nominals", nominals) }) })
        })
        server.put("awsproxy/sh/codebooks/content/branch/currencies", JsonObject().apply {
            add("supportedCurrencies", JsonArray().apply { add(JsonObject().apply {
                addProperty("currency", "CZK"); add("texts", JsonObject().apply { addProperty("cs", "Koruna"); addProperty("en", "Czech crown") })
            }) })
        })
        server.put("aws/withdrawals/availableDates", JsonObject().apply {
            addProperty("openingTime", "9:00")
            add("availableDates", JsonArray().apply { add(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toString()) })
        })

        val ui = appointments()
        ui.click(ui.text(R.string.appointments_button_new))
        ui.click(ui.text(R.string.appointments_new_intro_withdrawal_button))
        ui.click("Pobočka Smíchov")                                                         // page 1: the branch
        ui.click(ui.text(R.string.appointments_withdrawal_new_date_button_continue))
        ui.click(ui.text(R.string.appointments_withdrawal_new_amount_menu_nominals))       // page 2: the banknotes
        ui.click(note(ui, "1000"))
        ui.click(note(ui, "1000"))
        ui.click(note(ui, "5000"))
        ui.click(ui.text(R.string.appointments_withdrawal_new_date_button_continue))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.appointments_withdrawal_new_date_label_select_date)))
        ui.click(ui.text(R.string.appointments_withdrawal_new_date_button_continue))       // page 3: the first day
        ui.click(ui.text(R.string.appointments_withdrawal_new_summary_button_confirm))     // page 4: the summary
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.certification_button_confirm)))
        assertTrue(server.stored("aws/withdrawals")?.asJsonArray.orEmptyOf("C4").isEmpty())  // not before the PIN
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        val ordered = ui.waitFor(ui.text(R.string.appointments_withdrawal_new_certification_ok1), 40)
        ui.save("apt04")
        assertTrue(state(ui), ordered)

        val order = server.stored("aws/withdrawals")?.asJsonArray.orEmptyOf("C4").single()
        assertEquals(0, BigDecimal("7000").compareTo(order["amount"].asBigDecimal))
        assertEquals("CZK", order["currency"].asString)
        assertEquals(day, Instant.parse(order["date"].asString).atZone(ZoneId.systemDefault()).toLocalDate())
        assertEquals(mapOf("CZK1000" to 2L, "CZK5000" to 1L),
            order["nominals"].asJsonArray.associate { it.asJsonObject["nominal"].asJsonObject["id"].asString to it.asJsonObject["quantity"].asLong })
        assertEquals(server.client.accounts[0].asJsonObject["accountNumber"].asString, order["accountNumber"].asJsonObject["numberPart2"].asString)
    }

    /**
     * APT-04, back from the date to the banknotes: the notes chosen are still there, and the order goes on with them.
     */
    @Test
    fun cashWithdrawalKeptOnBack() {
        server.addBranch("C5", "Pobočka Karlín", "Sokolovská 2", "186 00", "Praha")
        server.put("awsproxy/sh/codebooks/content/nominals", JsonObject().apply {
            add("currencies", JsonArray().apply { add(JsonObject().apply {
                addProperty("currencyCode", "CZK"); add("nominals", JsonArray().apply { add(nominal("CZK1000", 1000, "NOTE")) })
            }) })
        })
        server.put("awsproxy/sh/codebooks/content/branch/currencies", JsonObject().apply {
            add("supportedCurrencies", JsonArray().apply { add(JsonObject().apply {
                addProperty("currency", "CZK"); add("texts", JsonObject().apply { addProperty("cs", "Koruna"); addProperty("en", "Czech crown") })
            }) })
        })
        server.put("aws/withdrawals/availableDates", JsonObject().apply {
            addProperty("openingTime", "9:00")
            add("availableDates", JsonArray().apply { add(LocalDate.now().plusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant().toString()) })
        })

        val ui = appointments()
        ui.click(ui.text(R.string.appointments_button_new))
        ui.click(ui.text(R.string.appointments_new_intro_withdrawal_button))
        ui.click("Pobočka Karlín")
        ui.click(ui.text(R.string.appointments_withdrawal_new_date_button_continue))
        ui.click(ui.text(R.string.appointments_withdrawal_new_amount_menu_nominals))
        ui.click(note(ui, "1000"))
        ui.click(ui.text(R.string.appointments_withdrawal_new_date_button_continue))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.appointments_withdrawal_new_date_label_select_date)))
        ui.back()                                                                           // back to the banknotes
        ui.click(ui.text(R.string.appointments_withdrawal_new_date_button_continue))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.appointments_withdrawal_new_date_label_select_date)))
    }

    /**
     * APP-03: the savings account wizard (code 4, as the offers list's savings offer opens it): the current account
     * to link, the offered variant, the contract signed with the PIN: the bank opens the savings account.
     */
    @Test
    fun savingsAccountOpenedAndSigned() {
        server.put("mch/saving/offers/params", JsonObject().apply {
            addProperty("applicationNumber", "SA-1")
            add("products", JsonArray().apply { add(JsonObject().apply {
                addProperty("productCode", "SPORICI_PLUS")
                add("noticePeriods", JsonArray().apply { add("NP0") })
                add("currencies", JsonArray().apply { add(JsonObject().apply { addProperty("currencyCode", "CZK") }) })
            }) })
        })
        server.put("mch/catalogs/SANOTICEPERIOD", JsonObject().apply {
            add("NP0", JsonObject().apply {
                addProperty("code", "NP0"); addProperty("order", 1)
                add("additionalAttributes", JsonObject().apply { addProperty("periodBisCode", "NP0"); addProperty("interestRate", 3.5) })
            })
        })
        val current = server.client.accounts[0].asJsonObject
        val accountsBefore = server.client.accounts.size()

        val ui = AppUi.login(PIN)
        ApplicationStepScreenData.populate(4L, null, null, null, null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step01_savings_heading_savings)))
        assertTrue(state(ui), ui.texts().any { current["friendlyName"].asString in it })  // the linked account
        ui.swipe(ui.text(R.string.applications_wizard_step01_savings_button_continue))
        ui.click(ui.text(R.string.applications_wizard_step05_button_sign))                      // the contract
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_certification_savings_label1), 40))
        ui.save("app03")

        assertEquals(accountsBefore + 1, server.client.accounts.size())
        val savings = server.client.accounts.last().asJsonObject
        assertEquals("SAVINGS", savings["type"].asString)
        assertEquals("SPORICI_PLUS", savings["accountName"].asString)
        assertEquals("NP0", savings["noticePeriod"].asString)
        assertEquals(current["id"].asLong, savings["linkedAccountId"].asLong)
    }

    /**
     * APP-12: in the overdraft application's contacts step (micro code 10, step 2), "add e-mail" from the e-mail
     * picker: the new address is saved as the client's contact and the step comes back with it chosen.
     */
    @Test
    fun emailAddedWhileApplying() {
        val preferred = server.client.contacts("emails").map { it.asJsonObject }.first { it["userPreferred"].asBoolean }["contact"].asString
        val ui = AppUi.login(PIN)
        ApplicationStepScreenData.populate(10L, 2, null, null, null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
        assertTrue(state(ui), ui.waitFor(preferred))                                           // the preferred e-mail chosen
        ui.click(preferred)
        ui.clickLast(ui.text(R.string.applications_wizard_step02_picker_add_email))        // the sheet's header reads the same
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.contacts_change_button_save)))
        ui.type("eva.nova@example.cz")
        ui.click(ui.text(R.string.contacts_change_button_save))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_04_title)))  // back at the step
        assertTrue(state(ui), ui.waitFor("eva.nova@example.cz"))                                // with the new e-mail
        ui.save("app12")

        assertTrue(server.client.contacts("emails").map { it.asJsonObject["contact"].asString }.contains("eva.nova@example.cz"))
        assertTrue(state(ui), preferred !in ui.texts())
    }

    /** A new session's appointments list, from the profile menu, its coming items loaded. */
    private fun appointments(): AppUi {
        val ui = AppUi.login(PIN)
        ui.openProfileMenu()
        ui.click(ui.text(R.string.profile_link_appointments_list))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.appointments_button_new), 60))   // loaded
        return ui
    }

    /** The withdrawals the bank keeps for [branchId]. */
    private fun JsonArray?.orEmptyOf(branchId: String) = this?.map { it.asJsonObject }.orEmpty().filter { it["branchId"].asString == branchId }

    private fun nominal(id: String, value: Int, type: String) = JsonObject().apply {
        addProperty("id", id); addProperty("value", value); addProperty("type", type)
    }

    /** The row of the banknote worth [value] (its text: the value, with or without two decimals, and the currency). */
    private fun note(ui: AppUi, value: String): String {
        repeat(100) {
            val rows = ui.texts().filter { "CZK" in it }
            (rows.firstOrNull { it.filter(Char::isDigit) == value + "00" } ?: rows.firstOrNull { it.filter(Char::isDigit) == value })?.let { return it }
            ui.idle()
        }
        throw AssertionError("no $value CZK note: ${state(ui)}")
    }

    private fun topic(id: String, minutes: Int, title: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("duration", minutes)
        add("title", JsonObject().apply { addProperty("en", title); addProperty("cs", title); addProperty("ua", title) })
    }

    /** A half-hour slot that [advisorId] offers at [branchId] from [start]. */
    private fun slot(branchId: String, start: Instant, advisorId: String, firstName: String, lastName: String) = JsonObject().apply {
        addProperty("branchId", branchId)
        addProperty("start", start.toString())
        addProperty("end", start.plus(30, ChronoUnit.MINUTES).toString())
        add("advisor", JsonObject().apply { addProperty("id", advisorId); addProperty("firstName", firstName); addProperty("lastName", lastName) })
    }

    private fun state(ui: AppUi): String = "${ui.texts()} " + listOf("GET", "POST", "PUT").flatMap { server.requests(it, "") }
        .filter { r -> listOf("aws", "saving", "wizard", "certif", "SANOTICE", "documents", "contacts").any { it in r.key } }.takeLast(30).map { it.toString().take(200) }
}
