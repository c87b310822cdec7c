package com.evnorix.rbcz.services

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.api.getInsuranceStatusLabel
import com.evnorix.rbcz.composable.feature.branch.BranchesViewModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Offers, carbon footprint, branch finder and insurance questions, each from the dashboard after a login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BranchOfferJobsTest {
    companion object {
        const val PIN = "97531"

        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server get() = TestBank.server

    /** OFF-01: the offers tab shows the bank's offer categories; one of them opens its category, whose offers are asked of the bank. */
    @Test
    fun off01_browseOffersOfCategory() {
        server.put("mch/offers/items", JsonArray().apply { add(offer("ACCOUNTS", 1)); add(offer("LOANS", 2)) })
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_offers))
        // The section's heading and one card per category, each titled by the app's offer-title lookup.
        val offers = ui.text(R.string.offers_applications_list_label_offers)
        val tab = if (ui.text(R.string.navbar_button_offers) == offers) 1 else 0
        val shown = ui.waitUntil(60) { ui.texts().count { it == offers } == 3 + tab }
        ui.save("off01-all")
        assertTrue("offers: ${ui.texts()} ${server.requests("GET", "mch/")}", shown)
        ui.clickNth(offers, 2)
        // The category's offers are the bank's banners of the category (their markup's tag names are hidden: none is shown here).
        fun asked() = server.requests("GET", "mch/banners").mapNotNull { it.query["placeholderId"] }.filter { it in listOf("ACCOUNTS", "LOANS") }
        repeat(100) { if (asked().isEmpty()) ui.idle() }
        ui.save("off01-category")
        assertEquals(listOf("LOANS"), asked())
        assertTrue("category: ${ui.texts()}", ui.waitFor(ui.text(R.string.offers_applications_list_label_no_offers)))
    }

    /**
     * ESG-01: Menu → CO2: the current account's footprint of this month by spending category (the bank weighs each
     * category's payments) with the eco tip; a category opens its payments with their footprint.
     */
    @Test
    fun esg01_carbonFootprintByCategory() {
        val account = server.client.accounts[0].asJsonObject
        val monthStart = LocalDate.now().withDayOfMonth(1)
        server.client.addMovement(account["id"].asLong, monthStart, BigDecimal("-800.00"), "Shell Chodov", "Benzín", 2).addProperty("categoryId", "2")
        server.client.addMovement(account["id"].asLong, monthStart, BigDecimal("-300.00"), "Tesco Eden", "Nákup", 2).addProperty("categoryId", "1")
        server.carbonFactors["2"] = BigDecimal("0.50")
        server.put("mch/eco-tip", JsonObject().apply { addProperty("ecoTipId", 7) })
        server.put("mch/catalogs/EcoTips", JsonObject().apply { add("7", catalogEntry("Jezděte vlakem místo autem.")) })
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_menu))
        ui.click(ui.text(R.string.menu_esg_co2))
        assertTrue("overview: ${ui.texts()}", ui.waitFor("Doprava"))
        ui.save("esg01-overview")
        val texts = ui.texts()
        assertTrue("the account: $texts", account["friendlyName"].asString in texts)
        assertTrue("the other category: $texts", "Potraviny" in texts)
        assertTrue("the eco tip: $texts", "Jezděte vlakem místo autem." in texts)
        ui.click("Doprava")
        assertTrue("transactions: ${ui.texts()}", ui.waitFor("Benzín"))
        ui.save("esg01-transactions")
        // The payment's own footprint: 800 CZK at the category's 0.5 kg a crown.
        assertTrue("its footprint: ${ui.texts()}", ui.texts().any { it.startsWith("400") && it.endsWith(ui.text(R.string.esg_co2_label_unit_kg), ignoreCase = true) })
        assertFalse("only the category's payments: ${ui.texts()}", "Nákup" in ui.texts())
    }

    /** ESG-01: Menu → CO2 → info → the fifth question: the e-mail link under its answer opens its link, not its label. */
    @Test
    fun esg01_faqEmailLinkOpened() {
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_menu))
        ui.click(ui.text(R.string.menu_esg_co2))
        ui.clickTab(ui.text(R.string.esg_co2_menu_info))
        ui.click(ui.text(R.string.esg_co2_info_show_more))
        ui.click(ui.text(R.string.esg_co2_info_faq_q5))
        // The link's label is hidden from accessibility services: its click is the answer's custom action.
        val label = ui.text(R.string.esg_co2_info_faq_link_email)
        assertTrue("the answer: ${ui.texts()}", ui.waitUntil { ui.nodes().any { n -> n.config.getOrNull(SemanticsActions.CustomActions).orEmpty().any { it.label == label } } })
        ui.nodes().flatMap { it.config.getOrNull(SemanticsActions.CustomActions).orEmpty() }.first { it.label == label }.action()
        ui.idle()
        val opened = generateSequence { shadowOf(ui.activity).nextStartedActivity }.lastOrNull()
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://" + ui.text(R.string.esg_co2_info_faq_link_email_link), opened?.data.toString())
    }

    /** BRN-01: Menu → branches and ATMs lists the places near; the filter leaves out the bank's ATMs and the corporate branches. */
    @Test
    fun brn01_findBranchWithFilters() {
        seedPlaces()
        val ui = openBranches()
        // Nearest first to the centre the finder uses before it knows the phone's location.
        assertEquals(listOf("Firemní centrum Karlín", "Bankomat Florenc", "Pobočka Anděl"), listed(ui))
        ui.click(ui.text(R.string.button_filter))
        ui.click(ui.text(R.string.map_filter_switch_atms_rbcz))
        ui.click(ui.text(R.string.map_filter_switch_branches_corporate))
        ui.click(ui.text(R.string.button_show))
        ui.waitUntil { ui.texts().let { "Pobočka Anděl" in it && "Bankomat Florenc" !in it && "Firemní centrum Karlín" !in it } }
        ui.save("brn01")
        assertEquals(listOf("Pobočka Anděl"), listed(ui))
    }

    /**
     * BRN-02: a branch from the list: its opening description and address; the address opens directions in a map
     * app, and the branch of personal clients offers to book a visit.
     */
    @Test
    fun brn02_branchDetailDirectionsAndVisit() {
        seedPlaces()
        val ui = openBranches()
        ui.click("Pobočka Anděl")
        assertTrue("detail: ${ui.texts()}", ui.waitFor("Pokladna jen dopoledne."))
        ui.save("brn02")
        assertTrue(ui.texts().toString(), ui.text(R.string.map_detail_title_branch) in ui.texts())
        ui.clickNth(ui.text(R.string.map_detail_label_address), 1)
        val directions = generateSequence { shadowOf(ui.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            ?: fail("no directions: ${ui.texts()}").let { return }
        assertEquals("geo", directions.data!!.scheme)
        assertTrue(directions.data.toString(), "Nádražní 12" in directions.data!!.schemeSpecificPart)
        ui.click(ui.text(R.string.map_branch_button_appointment))
        assertTrue("booking: ${ui.texts()}", ui.waitFor(ui.text(R.string.appointments_new_title)))
    }

    /**
     * INS-01: the account's accident insurance → arrange: the needs questions, answered, go to the bank as the
     * meeting record before the insurance's agreement.
     */
    @Test
    fun ins01_answerInsuranceQuestions() {
        val account = server.client.accounts[0].asJsonObject
        server.client.addAccountInsurance(account["id"].asLong, 8, 1, BigDecimal(89), "SOUHLAS-URAZ")
        server.put("mch/insurance/meeting-record/questions", JsonObject().apply {
            add("questions", JsonArray().apply {
                add(JsonObject().apply { addProperty("id", 1); addProperty("text", "Sportujete rekreačně?") })
                add(JsonObject().apply { addProperty("id", 2); addProperty("text", "Máte jiné úrazové pojištění?") })
            })
        })
        val ui = login()
        ui.click(account["friendlyName"].asString)
        ui.click(ui.text(R.string.account_detail_tab_products))
        ui.click(ui.text(InsuranceState.Available.getInsuranceStatusLabel()))
        ui.click(ui.text(R.string.insurance_account_8_single_button_arrange))
        // The questions show in capitals.
        assertTrue("questions: ${ui.texts()}", ui.waitUntil { ui.texts().any { it.equals("Máte jiné úrazové pojištění?", ignoreCase = true) } })
        ui.clickNth(ui.text(R.string.insurance_questions_answer_yes), 0)
        ui.clickNth(ui.text(R.string.insurance_questions_answer_no), 1)
        ui.save("ins01-questions")
        ui.click(ui.text(R.string.loans_insurance_button_continue))
        assertTrue("agreement: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_insurance_button_continue)))
        val record = (server.stored("mch/insurance/meeting-record/protocol") as JsonArray).last().asJsonObject
        assertEquals("1", record["offerId"].asString)
        assertEquals(listOf(1L to true, 2L to false), record["mppAnswers"].asJsonArray.map { it.asJsonObject["questionId"].asLong to it.asJsonObject["answer"].asBoolean })
    }

    /**
     * A bank ATM and two branches in Prague, of the kinds and client segments the app's branch finder asks for (taken
     * by its own lookups: the view model's default kinds are the ATM's and the branch's, its default segments start
     * with the personal one and end with the corporate one).
     */
    private fun seedPlaces() {
        fun defaults(name: String) = (BranchesViewModel::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as Array<*>).map { it as String }
        val (atm, branch) = defaults("defaultServiceFilters")
        val segments = defaults("defaultTypeFilters")
        fun place(id: String, type: String, name: String, street: String, lat: Double, lon: Double) = JsonObject().apply {
            addProperty("id", id); addProperty("type", type); addProperty("latitude", lat); addProperty("longitude", lon)
            addProperty(if (type == branch) "logicalName" else "ownerName", name)
            add("address", JsonObject().apply { addProperty("streetAndNumber", street); addProperty("city", "Praha"); addProperty("zipcode", "150 00") })
        }
        while (server.atmBranches.size() > 0) server.atmBranches.remove(0)
        server.atmBranches.add(place("A1", atm, "Bankomat Florenc", "Křižíkova 4", 50.090, 14.439).apply {
            addProperty("openNonstop", true); addProperty("contactlessAtm", true); addProperty("depositAtm", true)
        })
        server.atmBranches.add(place("B1", branch, "Pobočka Anděl", "Nádražní 12", 50.071, 14.403).apply {
            addProperty("branchDescription", "Pokladna jen dopoledne.")
            add("segmentCodes", JsonArray().apply { add(segments.first()) })
        })
        server.atmBranches.add(place("B2", branch, "Firemní centrum Karlín", "Rohanské nábřeží 2", 50.094, 14.450).apply {
            add("segmentCodes", JsonArray().apply { add(segments.last()) })
        })
    }

    /** The places the branch list shows, in its order (scrolled item by item: only the items in view are composed). */
    private fun listed(ui: AppUi): List<String> {
        val names = listOf("Firemní centrum Karlín", "Bankomat Florenc", "Pobočka Anděl")
        ui.waitUntil { ui.texts().any { it in names } }
        val seen = LinkedHashSet<String>()
        for (index in 0 until 6) {
            // Past the last item the list refuses to scroll.
            if (runCatching { ui.scrollToItem(index) }.isFailure) break
            seen += ui.texts().filter { it in names }
        }
        return seen.toList()
    }

    private fun openBranches(): AppUi {
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_menu))
        ui.click(ui.text(R.string.menu_branches_atms))
        return ui
    }

    private fun offer(placeholderId: String, priority: Int) = JsonObject().apply {
        addProperty("placeholderId", placeholderId); addProperty("priority", priority)
    }

    private fun catalogEntry(name: String) = JsonObject().apply {
        add("texts", JsonObject().apply { addProperty("cs", name); addProperty("en", name) })
    }

    private fun login() = AppUi.dashboard(PIN).apply { waitFor(text(R.string.navbar_button_menu)) }
}
