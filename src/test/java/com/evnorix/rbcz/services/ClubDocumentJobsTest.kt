package com.evnorix.rbcz.services

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.textOf
import com.evnorix.rbcz.composable.feature.rbclub.RbClubViewModel
import com.evnorix.rbcz.data.mch.model.response.OfferAddressResponse
import com.evnorix.rbcz.data.mch.model.response.OfferCategoryBranchResponse
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The documents, alerts, discount club, call-back and banker jobs, each from the dashboard after a login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClubDocumentJobsTest {
    companion object {
        const val PIN = "24680"

        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server get() = TestBank.server

    /** DOC-01: profile menu → documents lists a contract from the bank; its detail downloads it and opens it in a PDF viewer. */
    @Test
    fun doc01_readDocumentFromBank() {
        listAt("mch/documents").add(document("D-501", "Smlouva o běžném účtu").apply { addProperty("categoryId", 1) })
        val ui = openProfileMenu()
        ui.click(ui.text(R.string.profile_link_documents))
        ui.click("Smlouva o běžném účtu")
        ui.click(ui.text(R.string.documents_detail_button_download))
        ui.save("doc01")
        assertTrue("the document was downloaded", server.requests("GET", "mch/documents/D-501").isNotEmpty())
        val chooser = shadowOf(ui.activity).nextStartedActivity ?: fail("no viewer offered: ${ui.texts()}").let { return }
        @Suppress("DEPRECATION") val viewer = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
    }

    /** DOC-02: a document waiting for the client's signature: detail → swipe to sign → PIN; the bank no longer waits for it. */
    @Test
    fun doc02_signDocument() {
        val waiting = listAt("mch/documents/for-sign")
        waiting.add(document("S-77", "Dodatek ke smlouvě").apply {
            addProperty("categoryId", 3); addProperty("isForSign", true); addProperty("signable", true)
        })
        val ui = openProfileMenu()
        ui.click(ui.text(R.string.profile_link_documents))
        ui.click("Dodatek ke smlouvě")
        ui.swipe(ui.text(R.string.documents_detail_switch_my_sign))
        assertTrue("PIN step: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.documents_detail_sign_certification_result_OK)))
        ui.save("doc02")
        assertEquals(0, waiting.size())
        assertEquals("S-77", server.confirmedOperations().last { it.path == "mch/documents/for-sign/sign" }.body.asJsonObject["documentId"].asString)
    }

    /** INF-01: settings → inform me → new alert: balance below 5 000 on the current account, confirmed with the PIN; the bank keeps it and the list shows it. */
    @Test
    fun inf01_setUpBalanceAlert() {
        val ui = openInformMe()
        ui.click(ui.text(R.string.alerts_list_button_new_alert))
        ui.click(ui.text(R.string.button_change))
        ui.click(ui.text(R.string.alerts_overlay_alert_type_balance))
        ui.click(ui.text(R.string.alerts_overlay_account))
        val account = server.client.accounts[0].asJsonObject
        ui.click(account["friendlyName"].asString)
        ui.type("5000")
        ui.click(ui.text(R.string.alerts_edit_button_save))
        assertTrue("PIN step: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.alerts_certification_result_OK)))
        ui.save("inf01")
        val alerts = listAt("mch/alerts/search").map { it.asJsonObject }
        assertTrue("alerts at the bank: $alerts", alerts.any { it["alertType"].asInt == 1 && it["bottomBalanceLimit"]?.asLong == 5000L })
    }

    /** INF-01 with the amount left empty: saving shows the form's "enter an amount" error and stays on the form; the bank keeps no new alert. */
    @Test
    fun inf01_emptyAmountRefused() {
        val alerts = listAt("mch/alerts/search").toString()
        val posts = server.requests("POST", "mch/alerts").size
        val ui = openInformMe()
        ui.click(ui.text(R.string.alerts_list_button_new_alert))
        ui.click(ui.text(R.string.button_change))
        ui.click(ui.text(R.string.alerts_overlay_alert_type_balance))
        ui.type("")
        ui.click(ui.text(R.string.alerts_edit_button_save))
        assertTrue("error: ${ui.texts()}", ui.waitFor(ui.text(R.string.alerts_validation_enter_amount)))
        ui.save("inf01-empty")
        assertTrue("left the form: ${ui.texts()}", ui.text(R.string.alerts_edit_button_save) in ui.texts())
        assertEquals(alerts, listAt("mch/alerts/search").toString())
        assertEquals(posts, server.requests("POST", "mch/alerts").size)
    }

    /** INF-02: an alert the bank keeps (unsuccessful payments): its detail → cancel → PIN; the bank drops it. */
    @Test
    fun inf02_cancelAlert() {
        val account = server.client.accounts[0].asJsonObject
        listAt("mch/alerts/search").add(JsonObject().apply {
            addProperty("id", 4711); addProperty("alertType", 5); addProperty("accountId", account["id"].asLong)
            addProperty("accountCurrencyId", "CZK"); addProperty("lowerLimit", 100); addProperty("contactType", 3)
        })
        val ui = openInformMe()
        ui.click(ui.text(R.string.alerts_overlay_alert_type_unsuccessful_payment))
        ui.save("inf02-detail")
        ui.click(ui.text(R.string.alerts_detail_button_cancel))
        assertTrue("PIN step: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.alerts_cancel_certification_result_OK)))
        ui.save("inf02")
        assertTrue("the bank still keeps it", listAt("mch/alerts/search").none { it.asJsonObject["id"].asLong == 4711L })
    }

    /** CLB-01: on a phone activated anew, the club tab first shows its intro; through its pages to the categories and save, then the club's FAQ. */
    @Test
    fun clb01_learnAboutClubAndJoin() {
        seedClub(listOf(), listOf("FOOD" to "Jídlo a pití", "TRAVEL" to "Cestování"))
        // The app's first start on this phone, before its activation (SHELL-01).
        val first = AppUi.launcher()
        first.waitFor(first.text(R.string.activation_button))
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_premium))
        val next = ui.text(R.string.rbclub_welcome_button)
        assertTrue("intro shows ${ui.texts()}", ui.waitFor(next))
        ui.save("clb01-intro")
        repeat(10) { if (ui.text(R.string.rbclub_welcome_button2) !in ui.texts()) { ui.click(next); ui.idle(1000) } }
        ui.click(ui.text(R.string.rbclub_welcome_button2))
        assertTrue("categories show ${ui.texts()}", ui.waitFor("Cestování"))
        ui.click(ui.text(R.string.rbclub_welcome_button3))
        ui.scrollTo(ui.text(R.string.rbclub_link_faq), 40, byItem = true)
        ui.click(ui.text(R.string.rbclub_link_faq))
        assertTrue("FAQ shows ${ui.texts()}", ui.waitFor(ui.text(R.string.rbclub_faq_q1)))
        ui.save("clb01")
    }

    /** CLB-02: the club tab of an eligible client shows the special offers, the offers of the favourite category and the other categories. */
    @Test
    fun clb02_browseClubDiscounts() {
        server.put("mch/premiumclub/eligibility", JsonObject().apply { addProperty("eligible", true) })
        listAt("mch/premiumclub/special-offers").add(JsonObject().apply {
            addProperty("partnerId", "P-10"); addProperty("partnerName", "Kino Svět"); addProperty("type", "STANDARD")
            add("commonContent", JsonObject().apply { addProperty("couponId", "K-1"); addProperty("heading", "Dva lístky za cenu jednoho") })
        })
        seedClub(listOf("FOOD" to "Jídlo a pití"), listOf("TRAVEL" to "Cestování"))
        server.put("mch/premiumclub/offers", JsonObject().apply {
            add("categorizedList", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "FOOD"); addProperty("label", "Jídlo a pití")
                    add("list", JsonArray().apply { add(JsonObject().apply { addProperty("partnerId", "P-20"); addProperty("name", "Kavárna Luna"); addProperty("benefitPlainText", "Káva zdarma ke dezertu") }) })
                })
                add(JsonObject().apply {
                    addProperty("id", "TRAVEL"); addProperty("label", "Cestování")
                    add("list", JsonArray().apply { add(JsonObject().apply { addProperty("partnerId", "P-30"); addProperty("name", "CK Slunce"); addProperty("benefitPlainText", "Sleva 5 % na zájezdy") }) })
                })
            })
        })
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_premium))
        assertTrue("special offers show ${ui.texts()}", ui.waitFor("Dva lístky za cenu jednoho"))
        assertTrue("favourite offers show ${ui.texts()}", ui.waitFor("Káva zdarma ke dezertu"))
        assertTrue("only the favourite category's offers: ${ui.texts()}", ui.texts().none { it == "Sleva 5 % na zájezdy" })
        ui.scrollTo("Cestování", 40, byItem = true)
        ui.click("Cestování")
        assertTrue("the category's offers show ${ui.texts()}", ui.waitFor("CK Slunce"))
        ui.save("clb02")
    }

    /** CLB-02's birthday offer: the bank holds one for the client (born in the past), and the club tab shows its widget. */
    @Test
    fun clb02_birthdayOfferShown() {
        val offers = listAt("mch/premiumclub/special-offers")
        val offer = JsonObject().apply { addProperty("partnerId", "P-11"); addProperty("partnerName", "Cukrárna Dort"); addProperty("type", "BIRTHDAY") }
        offers.add(offer)
        seedClub(listOf("FOOD" to "Jídlo a pití"), listOf())
        try {
            val ui = login()
            ui.click(ui.text(R.string.navbar_button_premium))
            assertTrue("birthday offer shows ${ui.texts()}", ui.waitFor(ui.text(R.string.rbclub_widget_birthday_title)))
        } finally {
            offers.remove(offer)
        }
    }

    /** CLB-02's birthday offer: the client's birth date, once asked of the bank, is kept for the club's next loads. */
    @Test
    fun clb02_birthDateKept() {
        val offers = listAt("mch/premiumclub/special-offers")
        val offer = JsonObject().apply { addProperty("partnerId", "P-12"); addProperty("partnerName", "Cukrárna Dort"); addProperty("type", "BIRTHDAY") }
        offers.add(offer)
        seedClub(listOf("FOOD" to "Jídlo a pití"), listOf())
        try {
            val ui = login()
            ui.click(ui.text(R.string.navbar_button_premium))
            assertTrue("birthday offer shows ${ui.texts()}", ui.waitFor(ui.text(R.string.rbclub_widget_birthday_title)))
            val kept = PreferencesProviderImpl.getInstance(ui.activity).getAllPreferences().keys
            assertTrue("the birth date kept: $kept", kept.any { it.startsWith("clientDate.") })
        } finally {
            offers.remove(offer)
        }
    }

    /** CLB-03: club → a partner's e-shop offer (its terms read) → generate a code: the bank gives the code once confirmed, and the offer shows it. */
    @Test
    fun clb03_getDiscountCode() {
        seedClub(listOf("FOOD" to "Jídlo a pití"), listOf())
        server.put("mch/premiumclub/offers", JsonObject().apply {
            add("categorizedList", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "FOOD"); addProperty("label", "Jídlo a pití")
                    add("list", JsonArray().apply { add(JsonObject().apply { addProperty("partnerId", "P-20"); addProperty("name", "Kavárna Luna"); addProperty("benefitPlainText", "Káva zdarma ke dezertu") }) })
                })
            })
        })
        server.put("mch/premiumclub/partner/P-20/offers", JsonObject().apply {
            addProperty("nodeRef", "Kavárna Luna"); addProperty("benefit", "Káva zdarma ke dezertu"); addProperty("enableGeneratingCodes", true)
            add("offerTypes", JsonArray().apply { add("ESHOP") }); addProperty("termsAndConditions", "Kód platí 30 dní od vydání.")
        })
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_premium))
        ui.click("Káva zdarma ke dezertu")
        ui.click(ui.text(R.string.rbclub_offers_detail_link_offer_terms))
        assertTrue("terms show ${ui.texts()}", ui.waitFor("Kód platí 30 dní od vydání."))
        ui.click(ui.text(R.string.button_close))
        ui.click(ui.text(R.string.rbclub_offers_detail_button_generate_code))
        assertTrue("code shows ${ui.texts()}", ui.waitFor(ui.text(R.string.rbclub_offers_detail_label_code)))
        ui.save("clb03")
        val code = listAt("mch/premiumclub/claimed-codes").single().asJsonObject["code"].asString
        assertTrue("code $code shows ${ui.texts()}", code in ui.texts())
    }

    /** CLB-04: club → map: the partners' branches near the client, nearest first; one opens its partner's offer, whose branch opens in a maps app. */
    @Test
    fun clb04_findPartnerShopsOnMap() {
        server.put("mch/premiumclub/eligibility", JsonObject().apply { addProperty("eligible", true) })
        seedClub(listOf("FOOD" to "Jídlo a pití"), listOf())
        fun branch(partner: String, name: String, discount: String, metres: Int, address: String) = JsonObject().apply {
            add("premiumRbClubPartnerBranch", JsonObject().apply {
                addProperty("id", "B-$partner"); addProperty("partnerId", partner); addProperty("partnerName", name)
                addProperty("discountValue", discount); addProperty("distance", metres)
                add("address", JsonObject().apply { addProperty("formattedAddress", address); addProperty("latitude", 50.07); addProperty("longitude", 14.43) })
            })
        }
        listAt("mch/premiumclub/partner-branches/search").apply {
            add(branch("P-21", "Pizzerie Roma", "-15 %", 2400, "Vinohradská 12, Praha")); add(branch("P-20", "Kavárna Luna", "-10 %", 300, "Jugoslávská 5, Praha"))
        }
        val shop = OfferCategoryBranchResponse("B-P-20", "Kavárna Luna", null, 50.07, 14.43, 300, OfferAddressResponse("Jugoslávská 5", "Praha", "12000"))
        server.put("mch/premiumclub/partner/P-20/offers", JsonObject().apply {
            addProperty("nodeRef", "Kavárna Luna"); addProperty("benefit", "Káva zdarma ke dezertu")
            add("branches", Gson().toJsonTree(listOf(shop)))
        })
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_premium))
        ui.click(ui.text(R.string.rbclub_link_map))
        assertTrue("partners show ${ui.texts()}", ui.waitFor("Pizzerie Roma -15 %"))
        assertTrue("nearest first: ${ui.texts()}", ui.texts().indexOf("Kavárna Luna -10 %") in 0 until ui.texts().indexOf("Pizzerie Roma -15 %"))
        ui.save("clb04-map")
        ui.click("Kavárna Luna -10 %")
        ui.click(ui.text(R.string.rbclub_offers_detail_link_branches))
        ui.click(shop.getBranchLabel())
        ui.save("clb04")
        val maps = shadowOf(ui.activity).nextStartedActivity ?: fail("no maps app opened: ${ui.texts()}").let { return }
        assertEquals("geo:0,0?q=" + Uri.encode(shop.getBranchLabel()), maps.dataString)
    }

    /** CLB-05: club → search: a part of a partner's name finds the partner with its benefit, and not the others. */
    @Test
    fun clb05_searchClubOffers() {
        seedClub(listOf("FOOD" to "Jídlo a pití"), listOf())
        server.put("mch/premiumclub/offers", JsonObject().apply {
            add("categorizedList", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "FOOD"); addProperty("label", "Jídlo a pití")
                    add("list", JsonArray().apply {
                        add(JsonObject().apply { addProperty("partnerId", "P-20"); addProperty("name", "Kavárna Luna"); addProperty("benefitPlainText", "Káva zdarma ke dezertu") })
                        add(JsonObject().apply { addProperty("partnerId", "P-21"); addProperty("name", "Pizzerie Roma"); addProperty("benefitPlainText", "Sleva 15 %") })
                    })
                })
            })
        })
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_premium))
        tap(ui, ui.text(R.string.rbclub_fulltext_label_default))
        ui.type("luna")
        assertTrue("results show ${ui.texts()}", ui.waitFor("Kavárna Luna"))
        ui.save("clb05")
        assertTrue(ui.texts().contains("Káva zdarma ke dezertu") && ui.texts().none { it == "Pizzerie Roma" })
    }

    /** CLB-06: club → settings: a category made favourite and saved is the bank's first favourite, and the club lists its offers. */
    @Test
    fun clb06_chooseFavouriteCategories() {
        seedClub(listOf("FOOD" to "Jídlo a pití"), listOf("TRAVEL" to "Cestování", "SPORT" to "Sport"))
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_premium))
        ui.scrollTo(ui.text(R.string.rbclub_link_settings), 40, byItem = true)
        ui.click(ui.text(R.string.rbclub_link_settings))
        ui.scrollTo("Sport", 40, byItem = true)
        clickActionOfRow(ui, "Sport")
        ui.click(ui.text(R.string.rbclub_categories_button_save))
        fun favourites() = (server.stored("mch/premiumclub/categories") as JsonObject)["categoryGroups"].asJsonArray[0].asJsonObject["categories"].asJsonArray.map { it.asJsonObject["id"].asString }
        ui.waitUntil { favourites() == listOf("FOOD", "SPORT") }
        ui.save("clb06")
        assertEquals(listOf("FOOD", "SPORT"), favourites())
    }

    /**
     * CLL-01: a personal client with only a credit card: its bonuses offer a new account to draw them to; the bank
     * opens the offer and keeps the phone and e-mail the client sends to be called back on.
     */
    @Test
    fun cll01_askForCallBack() {
        val client = server.client
        val accounts = client.accounts.deepCopy()
        val type = client.clientType
        client.clientType = "FO"
        while (client.accounts.size() > 0) client.accounts.remove(0)
        val card = client.addCreditCard("4017", "5400 00** **** 4017", "1", BigDecimal("40000")).apply {
            addProperty("nickName", "Kreditka s bonusem")
            add("bonus", JsonObject().apply {
                addProperty("bonusType", "1"); addProperty("multipleMin", 100)
                add("bonusPoints", JsonArray().apply { add(JsonObject().apply { addProperty("bonusCode", "AVAILABLE_BONUS"); addProperty("amount", 850) }) })
            })
        }
        try {
            val ui = login()
            ui.click("Kreditka s bonusem")
            ui.click(ui.text(R.string.cards_detail_menu_settings))
            ui.click(ui.text(R.string.creditcard_detail_link_bonuses))
            ui.click(ui.text(R.string.creditcards_bonus_link_new_account))
            ui.click(ui.text(R.string.banners_call_me_button_send))
            assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.banners_call_me_label_success)))
            ui.save("cll01")
            val opportunity = listAt("mch/opportunities").single().asJsonObject
            val email = client.contacts("emails").map { it.asJsonObject }.first { it["userPreferred"].asBoolean }["contact"].asString
            assertEquals(email, opportunity["emailContact"].asString)
        } finally {
            client.clientType = type
            client.accounts.addAll(accounts)
            client.creditCards.remove(card)
        }
    }

    /** PRF-03: profile menu → my banker shows the adviser the bank assigned (name, e-mail, branch address). */
    @Test
    fun prf03_contactMyBanker() {
        server.client.detail.add("care", JsonObject().apply {
            addProperty("firstName", "Petra"); addProperty("lastName", "Dvořáková")
            addProperty("email", "petra.dvorakova@example.cz"); addProperty("address", "Náměstí Míru 820 Praha 2")
        })
        val ui = openProfileMenu()
        ui.click(ui.text(R.string.profile_link_banker_rb))
        assertTrue("banker shows ${ui.texts()}", ui.waitFor("Petra Dvořáková"))
        ui.save("prf03")
        assertTrue(ui.texts().containsAll(listOf("petra.dvorakova@example.cz", "Náměstí Míru 820 Praha 2")))
    }

    /**
     * Keeps the club's category groups at the bank: the client's favourites, then the others (each a category id and
     * its label). The groups' ids are the ones the app's club screen looks for, taken by its own lookup.
     */
    private fun seedClub(favourites: List<Pair<String, String>>, others: List<Pair<String, String>>) {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val model = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, RbClubViewModel::class.java)
        fun id(name: String) = RbClubViewModel::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(model) as String
        fun group(id: String, categories: List<Pair<String, String>>) = JsonObject().apply {
            addProperty("id", id)
            add("categories", JsonArray().apply {
                categories.forEachIndexed { order, (category, label) ->
                    add(JsonObject().apply { addProperty("id", category); addProperty("label", label); addProperty("order", order) })
                }
            })
        }
        server.put("mch/premiumclub/categories", JsonObject().apply {
            add("categoryGroups", JsonArray().apply { add(group(id("favoriteGroupId"), favourites)); add(group(id("categoriesGroupId"), others)) })
        })
    }

    /** Taps the screen where [text] shows, as a finger does (whatever lies on top there takes it). */
    private fun tap(ui: AppUi, text: String) {
        if (!ui.waitFor(text)) fail("no \"$text\": ${ui.texts()}")
        val center = ui.nodes().first { textOf(it) == text }.boundsInWindow.center
        val view = ui.activity.window.decorView
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        ui.idle(500)
    }

    /** Clicks the action (an icon without text) in the list row that shows [label]. */
    private fun clickActionOfRow(ui: AppUi, label: String) {
        var row: SemanticsNode? = ui.nodes().first { textOf(it) == label }
        fun clickable(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else node.children.firstNotNullOfOrNull(::clickable)
        while (row != null) {
            row.children.firstNotNullOfOrNull(::clickable)?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); ui.idle(500); return }
            row = row.parent
        }
        fail("no action in the row of \"$label\"")
    }

    /** The list the bank stand-in keeps at [key] (made empty when there is none yet). */
    private fun listAt(key: String): JsonArray = server.stored(key) as? JsonArray ?: JsonArray().also { server.put(key, it) }

    private fun document(id: String, title: String) = JsonObject().apply {
        addProperty("id", id); addProperty("title", title); addProperty("bornDate", "2026-11-02T10:00:00")
    }

    private fun login() = AppUi.dashboard(PIN).apply { waitFor(text(R.string.navbar_button_menu)) }

    /** Logs in and opens Menu → Settings → inform me. */
    private fun openInformMe(): AppUi {
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_menu))
        ui.click(ui.text(R.string.menu_settings))
        ui.click(ui.text(R.string.settings_label_notifications_inform_me))
        if (!ui.waitFor(ui.text(R.string.alerts_list_button_new_alert))) throw AssertionError("no inform me: ${ui.texts()}")
        return ui
    }

    /** Logs in and opens the profile menu by the dashboard's avatar. */
    private fun openProfileMenu() = login().openProfileMenu()
}
