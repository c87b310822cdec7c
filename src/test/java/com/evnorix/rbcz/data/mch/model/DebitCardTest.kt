package com.evnorix.rbcz.data.mch.model

import android.app.Application
import com.evnorix.rbcz.api.DateDeserializer
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A debit card's tracking state, which CARD-16's banner and tracking screen show, read from the bank's card as the app parses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebitCardTest {

    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create()

    private fun state(status: String, form: CardForm, vararg dates: Pair<String, LocalDate>): CardTrackingState? = gson.fromJson(JsonObject().apply {
        addProperty("status", status)
        addProperty("cardForm", form.name)
        dates.forEach { (name, date) -> addProperty(name, date.toString()) }
    }, DebitCard::class.java).getCurrentCardTrackingState()

    /** A new plastic card is made for 90 days, then shipped for two weeks, then delivered until day 60; a card near its expiry is expiring. */
    @Test
    fun theTrackingStateFollowsTheDeliveryThenTheExpiry() {
        val today = LocalDate.now()
        val new = "0"
        assertEquals(CardTrackingState.Processing, state(new, CardForm.P, "validFrom" to today.minusDays(90)))
        assertEquals(null, state(new, CardForm.P, "validFrom" to today.minusDays(91)))
        assertEquals(CardTrackingState.Shipping, state(new, CardForm.P, "validFrom" to today, "distributionDate" to today.minusDays(14)))
        assertEquals(CardTrackingState.Delivered, state(DebitCard.STATUS_DIGI_ACTIVE, CardForm.P, "distributionDate" to today.minusDays(15)))
        assertEquals(CardTrackingState.Delivered, state(new, CardForm.P, "distributionDate" to today.minusDays(60)))
        assertEquals(null, state(new, CardForm.P, "distributionDate" to today.minusDays(61)))
        assertEquals("a virtual card is not delivered", null, state(new, CardForm.V, "distributionDate" to today))
        assertEquals("an active card's delivery is over", null, state(DebitCard.STATUS_ACTIVE, CardForm.P, "distributionDate" to today))
        assertEquals(CardTrackingState.Expiring, state(DebitCard.STATUS_ACTIVE, CardForm.V, "validTo" to today.plusMonths(1)))
        assertEquals("the expiry before the delivery", CardTrackingState.Expiring, state(DebitCard.STATUS_DIGI_ACTIVE, CardForm.P, "validTo" to today.plusMonths(1), "distributionDate" to today))
        assertEquals(null, state(DebitCard.STATUS_ACTIVE, CardForm.P, "validTo" to today.plusMonths(3)))
    }
}
