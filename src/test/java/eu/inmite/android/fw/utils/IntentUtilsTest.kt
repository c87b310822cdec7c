package eu.inmite.android.fw.utils

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentUtilsTest {

    @Test
    fun aWebAddressOpensAsItIs() {
        val intent = IntentUtils.createViewIntent("https://www.rb.cz/doc.pdf")
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.rb.cz/doc.pdf", intent.dataString)
    }

    @Test
    fun anAddressWithoutSchemeGetsOne() {
        val intent = IntentUtils.createViewIntent("www.rb.cz/kontakty")
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertNotNull(intent.data?.scheme)
        assertEquals("www.rb.cz", intent.data?.host)
        assertEquals("/kontakty", intent.data?.path)
    }
}
