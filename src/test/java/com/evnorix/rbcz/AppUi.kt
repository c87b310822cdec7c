package com.evnorix.rbcz

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer

/**
 * The bank stand-in of every test in this JVM. The app's HTTP client reads its address when the application is made:
 * a test class reads [server] in a @BeforeClass.
 */
object TestBank {
    val server: BankServer by lazy { BankServer.start().also { System.setProperty("bank.server.url", it.url()) } }

    /** The stand-in speaks plain HTTP on this machine. */
    fun allowCleartext() {
        libcore.net.NetworkSecurityPolicy.setInstance(object : libcore.net.NetworkSecurityPolicy() {
            override fun isCleartextTrafficPermitted() = true
            override fun isCleartextTrafficPermitted(hostname: String?) = true
            override fun isCertificateTransparencyVerificationRequired(hostname: String?) = false
        })
    }
}

/** Drives an activity's Compose screens by their semantics, as a user would: reads texts, clicks, types. */
class AppUi(val activity: Activity) {

    fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Every text on the screen, in tree order. */
    fun texts(): List<String> = nodes().mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } }

    /** Idles until [text] shows (at most [seconds] of the app's time); false if it never does. */
    fun waitFor(text: String, seconds: Int = 20): Boolean {
        repeat(seconds * 10) {
            if (texts().any { it == text }) return true
            idle()
        }
        return false
    }

    /** Clicks the nearest clickable node around the one that shows [text]. */
    fun click(text: String) {
        if (!waitFor(text)) fail("no \"$text\" on the screen: ${texts()}")
        var node: SemanticsNode? = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: fail("\"$text\" is not clickable").let { return }
        action.invoke()
        idle()
    }

    /** Types [value] into the [index]th text field of the screen. */
    fun type(value: String, index: Int = 0) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        if (fields.size <= index) fail("no text field $index on the screen: ${texts()}")
        fields[index].config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        idle()
    }

    /** The activity that this one started, built and shown. */
    fun <T : Activity> next(type: Class<T>): AppUi {
        val intent = shadowOf(activity).nextStartedActivity ?: fail("${activity.javaClass.simpleName} started nothing").let { throw AssertionError() }
        return AppUi(Robolectric.buildActivity(type, intent).setup().get())
    }

    /** Saves a picture of the screen to target/NAME.png. */
    fun save(name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream(File("target/$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
