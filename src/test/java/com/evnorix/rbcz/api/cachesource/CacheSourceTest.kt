package com.evnorix.rbcz.api.cachesource

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheSourceTest {

    private class Source(context: Context) : CacheSource(context, "test_cache") {
        fun put(key: String, value: String) = write(key, value)
        fun get(key: String): String? = read(key, String::class.java)
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aFreshEntryIsKeptAndAnOutdatedOneIsDropped() {
        val source = Source(context)
        source.put("texts", "cached")
        var dropped = false

        CacheSource.validate("texts", source) { dropped = true }
        CacheSource.validate("texts", source) { dropped = true }
        assertFalse(dropped)
        assertEquals("cached", source.get("texts"))

        val dayAndMore = System.currentTimeMillis() - CacheSource.MAX_AGE_MILLIS - 1
        context.getSharedPreferences("test_cache", Context.MODE_PRIVATE).edit()
            .putLong("checked.texts", dayAndMore).apply()
        CacheSource.validate("texts", source) { dropped = true }
        assertTrue(dropped)
        assertNull(source.get("texts"))
    }
}
