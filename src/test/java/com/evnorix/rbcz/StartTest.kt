package com.evnorix.rbcz

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import cz.rb.app.smartphonebanking.R
import java.io.File
import java.io.FileOutputStream
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/**
 * SHELL-01: the launcher starts against the bank stand-in, runs the splash checks and shows the
 * first screen of a phone that is not activated yet. Saves the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    companion object {
        // Set before the application is made: its HTTP client reads the setting once.
        private lateinit var server: BankServer

        @JvmStatic
        @BeforeClass
        fun start() {
            server = BankServer.start()
            System.setProperty("bank.server.url", server.url())
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun launcherShowsActivationWelcomeAfterSplashChecks() {
        // The stand-in speaks plain HTTP on this machine.
        libcore.net.NetworkSecurityPolicy.setInstance(object : libcore.net.NetworkSecurityPolicy() {
            override fun isCleartextTrafficPermitted() = true
            override fun isCleartextTrafficPermitted(hostname: String?) = true
            override fun isCertificateTransparencyVerificationRequired(hostname: String?) = false
        })
        val activity = Robolectric.buildActivity(UdsLoginActivity::class.java).setup().get()
        val root = activity.window.decorView
        val activate = activity.getString(R.string.activation_button)
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = screenTexts(root)
            if (activate in texts) break
        }
        savePicture(root, File("target/start.png"))
        assertTrue("splash asked the server: ${server.requests("GET", "")}", server.requests("GET", "").isNotEmpty())
        // The activation welcome: its title and the activation button.
        assertTrue("activation welcome shown: $texts", activity.getString(R.string.login_title) in texts && activate in texts)
    }

    private fun screenTexts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += screenTexts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }

    private fun savePicture(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
