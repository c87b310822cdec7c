package com.evnorix.rbcz.applications

import com.evnorix.rbcz.data.aws.model.AppointmentStatus
import java.math.BigDecimal
import java.time.Instant
import java.time.temporal.ChronoUnit
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Applications and services, each from the dashboard after login: APP-01 (a debit card application, signed),
 * APP-10 (a started application continued and thrown away from the offers list), APT-02 (the list of branch
 * appointments and cash withdrawals).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApplicationJobsTest {
    companion object {
        private const val PIN = "2580"

        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server

    @Before
    fun activated() = TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)

    /** APP-01: "add card" on the account, through the seven steps, signed with the PIN: the bank makes the card. */
    @Test
    fun debitCardApplicationSignedMakesTheCard() {
        val cardsBefore = server.client.debitCards.size()
        val ui = AppUi.login(PIN)
        addCard(ui)
        assertTrue(state(ui), ui.waitFor(server.client.clientName))                               // account + holder chosen
        ui.click(ui.text(R.string.applications_wizard_step01_DK_button_continue))
        assertTrue(state(ui), ui.waitFor("DKSTANDARD"))                                             // the first card type offered
        ui.click(ui.text(R.string.applications_wizard_step02_DK_button_select_card))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step03_DK_label_weekly_limit_pos)))
        ui.type("30000", 0)                                                              // weekly card-payment limit
        ui.click(ui.text(R.string.applications_wizard_step01_DK_button_continue))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step04_DK_heading))) // insurances
        ui.click(ui.text(R.string.applications_wizard_step04_DK_button_continue))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step05_DK_label_pin_delivery_ib)))
        ui.click(ui.text(R.string.applications_wizard_step05_DK_button_continue))     // delivery + PIN delivery
        ui.swipe(ui.text(R.string.applications_wizard_button))                      // summary, swipe to send
        ui.click(ui.text(R.string.applications_wizard_step05_button_sign))          // contract
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        val signed = ui.waitFor(ui.text(R.string.applications_wizard_certification_DK_label_OK), 40)
        assertTrue(state(ui), signed)
        ui.save("app01")

        assertEquals(cardsBefore + 1, server.client.debitCards.size())
        val card = server.client.debitCards.last().asJsonObject
        assertEquals("DKSTANDARD", card["cardTypeCode"].asString)
        assertEquals(30000, card["posLimit"].asInt)
        assertEquals(server.client.accounts[0].asJsonObject["id"].asLong, card["accountId"].asLong)
        assertNotNull("address delivery", card["addressId"])
    }

    /**
     * APP-01's delivery step: the card's address as the bank has it, street and number, postal code and city, each a
     * line; then signed as APP-01 is.
     */
    @Test
    fun debitCardDeliveryAddressShownLineByLine() {
        val ui = AppUi.login(PIN)
        addCard(ui)
        assertTrue(state(ui), ui.waitFor(server.client.clientName))
        ui.click(ui.text(R.string.applications_wizard_step01_DK_button_continue))
        assertTrue(state(ui), ui.waitFor("DKSTANDARD"))
        ui.click(ui.text(R.string.applications_wizard_step02_DK_button_select_card))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step03_DK_label_weekly_limit_pos)))
        ui.type("30000", 0)
        ui.click(ui.text(R.string.applications_wizard_step01_DK_button_continue))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step04_DK_heading)))
        ui.click(ui.text(R.string.applications_wizard_step04_DK_button_continue))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step05_DK_label_pin_delivery_ib)))
        assertTrue(state(ui), ui.texts().any { "Hlavní 12\n11000 Praha\n" in it })

        ui.click(ui.text(R.string.applications_wizard_step05_DK_button_continue))     // signed, so no application stays open
        ui.swipe(ui.text(R.string.applications_wizard_button))
        ui.click(ui.text(R.string.applications_wizard_step05_button_sign))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_certification_DK_label_OK), 40))
    }

    /**
     * APP-10: a debit card application left after its second step shows in the offers list of a later session;
     * "finish" continues the same wizard at the saved step, "cancel" throws it away at the bank.
     */
    @Test
    fun startedApplicationIsContinuedFromOffersThenThrownAway() {
        var ui = AppUi.login(PIN)
        addCard(ui)
        ui.click(ui.text(R.string.applications_wizard_step01_DK_button_continue))
        ui.click(ui.text(R.string.applications_wizard_step02_DK_button_select_card))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step03_DK_label_weekly_limit_pos)))
        val saved = server.requests("PUT", "mch/wizard/").last()                   // step 2 saved with the card type
        val created = server.requests("POST", "mch/wizard").size

        ui = offers()
        ui.click(ui.text(R.string.offers_applications_list_button_finish))
        assertTrue(state(ui), ui.waitFor("DKSTANDARD"))                              // back at step 2, the card types
        ui.click(ui.text(R.string.applications_wizard_step02_DK_button_select_card))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step03_DK_label_weekly_limit_pos)))
        assertEquals(saved.key, server.requests("PUT", "mch/wizard/").last().key)     // the same wizard goes on
        assertEquals(created, server.requests("POST", "mch/wizard").size)

        ui = offers()
        ui.click(ui.text(R.string.offers_applications_list_button_cancel))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.offers_applications_detele_result_OK)))
        assertEquals(listOf(saved.key), server.requests("DELETE", "mch/wizard/").map { it.key })
        ui.click(ui.text(R.string.certification_button_close))
        ui.waitFor(ui.text(R.string.offers_applications_list_title))
        assertFalse(state(ui), ui.waitFor(ui.text(R.string.offers_applications_list_button_finish), 3))
    }

    /**
     * APT-02: the profile menu's appointments list shows the coming appointment and cash withdrawal; its "past" tab
     * the appointment whose time has passed; a cancelled appointment shows in neither.
     */
    @Test
    fun appointmentsListShowsComingAndPast() {
        val now = Instant.now().truncatedTo(ChronoUnit.MINUTES)
        val streets = listOf("Jindřišská 16", "Plzeňská 8", "Vinohradská 20", "Karlovo náměstí 3")
        streets.forEachIndexed { i, street -> server.addBranch("B$i", "Pobočka $i", street, "110 00", "Praha") }
        server.addAppointment("B0", now.plus(1, ChronoUnit.DAYS), now.plus(1, ChronoUnit.DAYS).plus(30, ChronoUnit.MINUTES), "Eva", "Dvořáková", AppointmentStatus.OPEN.name)
        server.addWithdrawal("B1", now.plus(3, ChronoUnit.DAYS), BigDecimal("20000"), "CZK", AppointmentStatus.OPEN.name)
        server.addAppointment("B2", now.minus(10, ChronoUnit.DAYS), now.minus(10, ChronoUnit.DAYS).plus(30, ChronoUnit.MINUTES), "Petr", "Svoboda", AppointmentStatus.OPEN.name)
        server.addAppointment("B3", now.plus(5, ChronoUnit.DAYS), now.plus(5, ChronoUnit.DAYS).plus(30, ChronoUnit.MINUTES), "Jana", "Malá", AppointmentStatus.CANCELLED.name)

        val ui = AppUi.login(PIN)
        ui.openProfileMenu()
        ui.click(ui.text(R.string.profile_link_appointments_list))
        assertTrue(state(ui), ui.waitFor(streets[0]))
        ui.save("apt02-open")
        assertEquals(listOf(streets[0], streets[1]), ui.texts().filter { it in streets })
        assertTrue(ui.texts().toString(), ui.text(R.string.appointments_label_withdrawal) in ui.texts())

        ui.click(ui.text(R.string.appointments_menu_past))
        assertTrue(state(ui), ui.waitFor(streets[2]))
        assertEquals(listOf(streets[2]), ui.texts().filter { it in streets })
    }

    /** A new session's offers tab. */
    private fun offers(): AppUi = AppUi.login(PIN).apply { click(text(R.string.navbar_button_offers)) }

    private fun state(ui: AppUi): String = "${ui.texts()} " + listOf("GET", "POST", "PUT").flatMap { server.requests(it, "mch/") }.filter { "wizard" in it.key || "certif" in it.key || "document" in it.key }.map { it.toString().take(300) }

    /**
     * The account detail's "add card" action: it fills the wizard's shared data with the debit card
     * code and opens the wizard route. Raised through the activity's navigation event, because the
     * dashboard of this build lists no accounts yet to open the account detail from.
     */
    private fun addCard(ui: AppUi) {
        ApplicationStepScreenData.populate(9L, null, null, null, null)
        ui.navigate(NavigationScreen.ApplicationStepMain)
    }
}
