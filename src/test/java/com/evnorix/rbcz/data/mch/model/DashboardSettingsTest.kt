package com.evnorix.rbcz.data.mch.model

import android.app.Application
import com.evnorix.rbcz.data.mch.model.DashboardSettings.ItemCategory
import com.evnorix.rbcz.data.mch.model.DashboardSettings.WidgetFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard's products, their order and tile features (DASH-03, DASH-04) as the app keeps them per client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardSettingsTest {

    /** A personal client starts without the overdraft and with the portfolio's chart; a business without investments, credit cards, mortgages and building savings. */
    @Test
    fun theDefaultsFollowTheClientType() {
        val personal = DashboardSettings.fromJson(null, 1, false)
        assertNull(personal.getSettingsItem(ItemCategory.OVERDRAFT))
        assertTrue(personal.getSettingsItem(ItemCategory.INVESTMENTS)!!.isGraphVisible)
        val business = DashboardSettings.fromJson(null, 2, true)
        assertEquals(
            listOf(ItemCategory.CURRENT_ACCOUNT, ItemCategory.SAVING_ACCOUNT, ItemCategory.DEBIT_CARD, ItemCategory.LOAN,
                ItemCategory.OVERDRAFT, ItemCategory.DEFERRED_PAYMENT, ItemCategory.TIPS),
            business.sortedItems.map { it.itemCategory },
        )
    }

    /** Settings an older version saved are renumbered from zero, shown products first and deferred payments before the tips, and get the later features. */
    @Test
    fun olderSettingsAreBroughtUpToDate() {
        fun item(id: String, order: Int, shown: Boolean) =
            """{"id":"$id","order":$order,"features":[${if (shown) "\"visibility\"" else ""}]}"""
        val saved = """{"version":4,"settingsItems":{"7":[${item("TIPS", 2, true)},${item("SAVING_ACCOUNT", 1, false)},""" +
            """${item("CURRENT_ACCOUNT", 0, true)},${item("DEFERRED_PAYMENT", 3, true)}]}}"""
        val settings = DashboardSettings.fromJson(saved, 7, false)
        assertEquals(
            listOf(ItemCategory.CURRENT_ACCOUNT, ItemCategory.DEFERRED_PAYMENT, ItemCategory.TIPS, ItemCategory.SAVING_ACCOUNT),
            settings.sortedItems.map { it.itemCategory },
        )
        assertEquals(listOf(0, 1, 2, 3), settings.sortedItems.map { it.order })
        assertTrue(settings.getSettingsItem(ItemCategory.CURRENT_ACCOUNT)!!.hasFeature(WidgetFeature.CHIPS))
        val saving = settings.getSettingsItem(ItemCategory.SAVING_ACCOUNT)!!
        assertTrue(saving.hasFeature(WidgetFeature.PAYMENT_BUTTONS))
        assertFalse("still hidden", saving.isVisible)
    }
}
