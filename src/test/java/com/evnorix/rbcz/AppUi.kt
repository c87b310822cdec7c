package com.evnorix.rbcz

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import cz.rb.app.smartphonebanking.R
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.BankServer

/**
 * The bank stand-in of the tests. The app's HTTP client reads its address when the application is made: a test
 * class calls [start] in a @BeforeClass.
 */
object TestBank {
    /** The stand-in of the running test class. */
    lateinit var server: BankServer
        private set

    /** A fresh stand-in for a test class, so that none sees what another left; its tests share it. */
    fun start(): BankServer {
        if (::server.isInitialized) server.stop()
        // The default locale outlives a test class: none starts in the language another chose.
        Locale.setDefault(Locale.US)
        server = BankServer.start()
        System.setProperty("bank.server.url", server.url())
        return server
    }

    /** The stand-in speaks plain HTTP on this machine. */
    fun allowCleartext() {
        libcore.net.NetworkSecurityPolicy.setInstance(object : libcore.net.NetworkSecurityPolicy() {
            override fun isCleartextTrafficPermitted() = true
            override fun isCleartextTrafficPermitted(hostname: String?) = true
            override fun isCertificateTransparencyVerificationRequired(hostname: String?) = false
        })
    }

    /**
     * Leaves the phone activated with [pin], as ACT-01..04 do: the stand-in makes it the client's active key and
     * issues an activation code, with which the app's own SessionManager (as injected into SPBApplication)
     * creates the phone's mobile token and commits it with the PIN.
     */
    fun activatePhone(context: Context, pin: String) {
        val code = server.activatePhone(pin)
        var failure: PowerAuthException? = null
        session(context).completeActivation(code, pin, object : PowerAuth.ActivationCallBack {
            override fun onSuccess2(fingerprint: String) {}
            override fun onError(e: PowerAuthException) { failure = e }
        })
        failure?.let { throw AssertionError("the phone's activation failed", it) }
        // The chosen PIN commits it, as the activation's PIN step does.
        if (!(context.applicationContext as SPBApplication).sessionManager.isPhoneNumberValid(pin)) throw AssertionError("the phone's activation was not committed")
    }

    /** The app's session manager, as Hilt injected it into SPBApplication (logged in or not, device registered). */
    fun session(context: Context): ISessionManager = (context.applicationContext as SPBApplication).sessionManager
}

/** Drives an activity's Compose screens by their semantics, as a user would: reads texts, clicks, types. */
class AppUi(val activity: Activity) {
    init {
        resumeComposeDispatcher()
    }

    /**
     * Runs the app's main thread for [millis] of its time, giving its background work (HTTP calls) real time too. It
     * runs the looper task by task, at most a thousand: while an endless animation (a spinner) runs, each frame queues
     * the next, and idling the looper until it is empty would never end.
     */
    fun idle(millis: Long = 100) {
        Thread.sleep((millis / 4).coerceAtMost(25))
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + millis
        for (task in 1..1000) {
            // A message put at the front of the queue is due at time 0: it runs whatever the clock says.
            val next = looper.nextScheduledTaskTime.toMillis()
            if (looper.isIdle && (next == 0L || next > end)) break
            looper.runOneTask()
        }
        // A spinner's frames are due at once and keep the clock still: the app's time goes on to the end as well.
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
    }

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

    /** Clicks the nearest clickable node around the one that shows [text], once it is enabled. */
    fun click(text: String) {
        if (!waitFor(text)) fail("no \"$text\" on the screen: ${texts()}")
        repeat(100) {
            var node: SemanticsNode? = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text }
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: fail("\"$text\" is not clickable").let { return }
            if (SemanticsProperties.Disabled !in node.config) {
                action.invoke()
                idle()
                return
            }
            idle()
        }
        fail("\"$text\" stays disabled")
    }

    /** Types [value] into the [index]th text field of the screen. */
    fun type(value: String, index: Int = 0) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        if (fields.size <= index) fail("no text field $index on the screen: ${texts()}")
        fields[index].config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        idle()
    }

    /** The activity that this one starts (waiting up to 20 s of the app's time for it), built and shown. */
    fun <T : Activity> next(type: Class<T>): AppUi {
        repeat(200) {
            val intent = shadowOf(activity).nextStartedActivity
            if (intent != null) return show(type, intent)
            idle()
        }
        fail("${activity.javaClass.simpleName} started nothing; it shows ${texts()}")
        throw AssertionError()
    }

    /** Saves a picture of the screen to target/NAME.png. */
    fun save(name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream(File("target/$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private val shown = mutableListOf<ActivityController<*>>()

        /**
         * Builds and shows an activity. Its setup idles the looper until nothing is due, which a spinner's frames
         * never allow (each vsync moves the clock on and is due at once): the choreographer waits for the clock meanwhile.
         */
        fun <T : Activity> show(type: Class<T>, intent: Intent? = null): AppUi {
            // FileProvider keeps the roots it found, under an earlier test's data folder.
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            // An earlier test's activities stay resumed, and their spinners' frames would keep the looper busy.
            val application = RuntimeEnvironment.getApplication()
            if (shown.firstOrNull()?.get()?.application !== application) {
                shown.forEach { runCatching { it.pause().stop().destroy() } }
                shown.clear()
            }
            ShadowChoreographer.setPaused(true)
            try {
                return AppUi(Robolectric.buildActivity(type, intent).also { shown += it }.setup().get())
            } finally {
                ShadowChoreographer.setPaused(false)
            }
        }

        /** Starts the launcher, UdsLoginActivity, as the app's icon does. */
        fun launcher(): AppUi {
            TestBank.allowCleartext()
            return show(UdsLoginActivity::class.java)
        }

        /**
         * Logs in on an activated phone (see [TestBank.activatePhone]): runs the launcher, passes the splash, enters
         * [pin] on the login PIN screen and returns the UdsActivity that the login opens, on the dashboard (it skips
         * the what's-new wizard that a first start shows).
         */
        fun login(pin: String): AppUi = launcher().run {
            val submit = activity.getString(R.string.enter_pin_button_login)
            if (!waitFor(submit)) fail("no login PIN screen: ${texts()}")
            type(pin)
            click(submit)
            next(UdsActivity::class.java)
        }.apply {
            val skip = activity.getString(R.string.tutorial_button_skip)
            if (waitFor(skip, 2)) click(skip)
        }
    }

    /**
     * Compose's main-thread dispatcher lives as long as the JVM, but Robolectric drops the main looper's messages when
     * a test ends; a dispatch posted then is lost and the dispatcher waits for it for ever, so no later screen would
     * run its effects. Posts it again.
     */
    private fun resumeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        val callback = field("dispatchCallback")
        if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(callback as Runnable)
        if (field("scheduledFrameDispatch") == true) (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
    }

    /** The root views of this activity's windows: its own and those of its dialogs and popups. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        // A dialog's or popup's window may have a context of its own, but it is added with the activity's token.
        val params = global.getDeclaredField("mParams").apply { isAccessible = true }.get(instance) as List<*>
        val decor = activity.window.decorView
        val tokens = setOfNotNull(decor.windowToken, (params.getOrNull(views.indexOf(decor)) as? WindowManager.LayoutParams)?.token)
        fun owner(context: Context): Context = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context
        return listOf(decor) + views.filterIsInstance<View>().filter {
            it !== decor && (owner(it.context) === activity || (params.getOrNull(views.indexOf(it)) as? WindowManager.LayoutParams)?.token in tokens)
        }
    }

    /** The semantics of every window of this activity, laid out first. */
    fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            if (view is ViewRootForTest) {
                // Compose lays out on draw, which Robolectric never does; nodes not placed are left out of the semantics.
                view.measureAndLayoutForTest()
                collect(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().forEach(::walk)
        return out
    }
}
