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
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import cz.rb.app.smartphonebanking.R
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertTrue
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

    /** Runs [steps] for a personal client (the stand-in's client is a company, whose hub and accounts offer less). */
    fun asPersonalClient(steps: () -> Unit) {
        val type = server.client.clientType
        server.client.clientType = ClientDetail.CLIENT_TYPE_FO
        try {
            steps()
        } finally {
            server.client.clientType = type
        }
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
    fun texts(): List<String> = nodes().mapNotNull(::textOf)

    /** The text of the app's string resource [id]. */
    fun text(@StringRes id: Int): String = activity.getString(id)

    /** Idles until [text] shows (at most [seconds] of the app's time); false if it never does. */
    fun waitFor(text: String, seconds: Int = 20): Boolean {
        repeat(seconds * 10) {
            if (texts().any { it == text }) return true
            idle()
        }
        return false
    }

    /** Idles until [done] holds, at most [seconds] of the app's time, sleeping [pause] ms of real time a step (a debounce on a real clock). */
    fun waitUntil(seconds: Int = 20, pause: Long = 0, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            if (done()) return true
            if (pause > 0) Thread.sleep(pause)
            idle()
        }
        return done()
    }

    /** Waits until a field has the focus: forms and search bars ask for it 100 ms of real time after they show, and typing before then is lost. */
    fun waitForFocus(): Boolean = waitUntil(10, 100) { nodes().any { it.config.getOrNull(SemanticsProperties.Focused) == true } }

    /** The address that the screen's web view (a bank's form) loaded, waiting up to [seconds] of the app's time; null if none. */
    fun loadedUrl(seconds: Int = 10): String? {
        fun url(view: View): String? = when (view) {
            is WebView -> shadowOf(view).lastLoadedUrl
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { url(view.getChildAt(it)) }
            else -> null
        }
        // Laying the screen out (texts) places the web view.
        waitUntil(seconds) { texts(); url(activity.window.decorView) != null }
        return url(activity.window.decorView)
    }

    /** Clicks the nearest clickable node around the one that shows [text], once it is enabled. */
    fun click(text: String) {
        repeat(100) {
            // Again at each try: while it stays disabled, a load may put a spinner in its place for a while.
            if (!waitFor(text)) fail("no \"$text\" on the screen: ${texts()}")
            var node: SemanticsNode? = nodes().first { textOf(it) == text }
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

    /** Clicks, through its nearest clickable container, the [n]th node that shows [text] (several show the same words). */
    fun clickNth(text: String, n: Int) {
        if (!waitFor(text)) fail("no \"$text\": ${texts()}")
        clickAround(nodes().filter { textOf(it) == text }.getOrNull(n) ?: fail("no \"$text\" number $n: ${texts()}").let { return })
        idle(500)
    }

    /** Clicks the last node that shows [text] (a sheet's or dialog's button below a header of the same words). */
    fun clickLast(text: String) {
        if (!waitFor(text)) fail("no \"$text\": ${texts()}")
        clickAround(nodes().last { textOf(it) == text })
        idle(500)
    }

    /** Clicks the nearest clickable node around [node]. */
    private fun clickAround(node: SemanticsNode) {
        val clickable = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: fail("\"${textOf(node)}\" is not clickable").let { return }
        clickable.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Clicks the button labelled [text]: the nearest clickable node around it, or the icon beside a label that takes no click (IconButtonWithTextUDS). */
    fun clickIconButton(text: String) {
        if (!waitFor(text)) fail("no \"$text\": ${texts()}")
        var node: SemanticsNode? = nodes().first { textOf(it) == text }
        while (node != null && subtree(node).none { SemanticsActions.OnClick in it.config }) node = node.parent
        val target = node?.let { around -> subtree(around).first { SemanticsActions.OnClick in it.config } } ?: fail("\"$text\" is not clickable").let { return }
        target.config[SemanticsActions.OnClick].action?.invoke()
        idle(500)
    }

    /** Clicks the tab titled [title] (an account's header or the bottom bar may show the same word). */
    fun clickTab(title: String) {
        if (!waitFor(title)) fail("no \"$title\" on the screen: ${texts()}")
        fun isTab(node: SemanticsNode?): Boolean = node != null &&
            (node.config.getOrNull(SemanticsProperties.Role) == Role.Tab || SemanticsProperties.Selected in node.config || isTab(node.parent))
        val shown = nodes().filter { textOf(it) == title }.sortedBy { it.boundsInWindow.top }
        clickAround(shown.firstOrNull { isTab(it) } ?: shown.getOrNull(1) ?: fail("\"$title\" is not clickable").let { return })
        idle()
    }

    /** Types [value] into the text field labelled with the string [label]. */
    fun typeInto(@StringRes label: Int, value: String) {
        val name = text(label)
        if (!waitFor(name)) fail("no \"$name\" on the screen: ${texts()}")
        val field = nodes().firstOrNull { node -> SemanticsActions.SetText in node.config && subtree(node).any { textOf(it) == name } }
            ?: fail("no field \"$name\" on the screen: ${texts()}").let { return }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        idle()
    }

    /** The PIN step of a certification, once [prompt] shows: types [pin] and clicks [button]. */
    fun enterPin(pin: String, @StringRes button: Int = R.string.certification_button_confirm, @StringRes prompt: Int = button) {
        if (!waitFor(text(prompt))) fail("no PIN screen: ${texts()}")
        type(pin)
        click(text(button))
    }

    /** Ticks every check box of the screen (the consents). */
    fun tickAll() {
        val boxes = nodes().filter { SemanticsProperties.ToggleableState in it.config }
        assertTrue("check boxes: ${texts()}", boxes.isNotEmpty())
        boxes.forEach { box ->
            box.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            idle()
        }
    }

    /** The nearest node around the one that shows [label] for which [has] holds (its row). */
    fun node(label: String, has: (SemanticsNode) -> Boolean): SemanticsNode {
        idle(300)
        var row: SemanticsNode? = nodes().first { textOf(it) == label }
        while (row != null && !has(row)) row = row.parent
        return row ?: throw AssertionError("\"$label\" is in no row")
    }

    /** The switch in the row that shows [label]. */
    private fun switchNode(label: String): SemanticsNode {
        fun find(n: SemanticsNode): SemanticsNode? = if (SemanticsProperties.ToggleableState in n.config) n else n.children.firstNotNullOfOrNull(::find)
        return find(node(label) { find(it) != null })!!
    }

    /** Whether the switch in the row that shows [label] is on. */
    fun switchOf(label: String): Boolean = switchNode(label).config[SemanticsProperties.ToggleableState] == ToggleableState.On

    /** Clicks the switch in the row that shows [label]. */
    fun toggle(label: String) {
        switchNode(label).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Whether the choice that shows [label] is the selected one. */
    fun selected(label: String): Boolean = node(label) { SemanticsProperties.Selected in it.config }.config[SemanticsProperties.Selected]

    /**
     * Scrolls down, as a finger does, until [text] shows (a lazy list composes only what is in view): [tries] times it
     * waits [seconds] for the text, then scrolls by 400 pixels the innermost list that can still scroll down, or
     * [everyList], or with [byItem] shows the list's next item.
     */
    fun scrollTo(text: String, tries: Int = 30, seconds: Int = 1, everyList: Boolean = false, byItem: Boolean = false): Boolean {
        repeat(tries) { attempt ->
            if (waitFor(text, seconds)) return true
            if (byItem) scrollToItem(attempt) else scroll(0f, 400f, everyList)
        }
        return waitFor(text, 1)
    }

    /** Scrolls by ([x], [y]) pixels, as a finger does, the innermost list that can still scroll along that axis, or [everyList]. */
    fun scroll(x: Float, y: Float, everyList: Boolean = false) {
        val axis = if (x != 0f) SemanticsProperties.HorizontalScrollAxisRange else SemanticsProperties.VerticalScrollAxisRange
        val lists = nodes().filter { SemanticsActions.ScrollBy in it.config }
        val scrolled = if (everyList) lists else listOfNotNull(lists.lastOrNull { node -> node.config.getOrNull(axis)?.let { it.value() < it.maxValue() } == true })
        scrolled.forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(x, y) }
        idle(300)
    }

    /** Scrolls the screen's lazy list to its item [index] (a list refuses an index past its end). */
    fun scrollToItem(index: Int) {
        nodes().firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(index)
        idle(500)
    }

    /** Moves the [n]th slider of the screen to [value], as a drag of its thumb does. */
    fun setSlider(n: Int, value: Float) {
        val slider = nodes().filter { SemanticsActions.SetProgress in it.config }.getOrNull(n) ?: fail("no slider $n: ${texts()}").let { return }
        slider.config[SemanticsActions.SetProgress].action?.invoke(value)
        idle(500)
    }

    /** Drags the knob of the swipe-to-confirm button titled [title] (SwiperUDS) from the start to the end of its track. */
    fun swipe(title: String) {
        if (!waitFor(title)) fail("no \"$title\" on the screen: ${texts()}")
        // The last node with the title: the swiper sits in the footer, below any label of the same words.
        val (root, node) = located().last { textOf(it.second) == title }
        val track = node.layoutInfo.parentInfo!!.coordinates.boundsInWindow()
        drag(root, Offset(track.left + track.height / 2, track.center.y), Offset(track.right, track.center.y))
    }

    /** Swipes the list row that shows [title] from the screen's right edge to its first third, as a finger opens its actions. */
    fun swipeLeft(title: String) {
        if (!waitFor(title)) fail("no \"$title\" on the screen: ${texts()}")
        val (root, node) = located().first { textOf(it.second) == title }
        val y = node.boundsInWindow.center.y
        drag(root, Offset(root.width - 8f, y), Offset(root.width / 3f, y))
    }

    /** Drags the row showing [text] with a finger onto the row showing [onto], as a user reorders a list. */
    fun drag(text: String, onto: String) {
        waitFor(text)
        val (root, from) = located().first { textOf(it.second) == text }
        val to = nodes().first { textOf(it) == onto }
        val start = from.boundsInWindow.center
        drag(root, start, Offset(start.x, to.boundsInWindow.top - 10))
    }

    /**
     * Holds a finger on the row showing [text] until the icon described [icon] shows, then moves the finger until that
     * icon lies on the row showing [onto] and lifts it there, as a user drags the icon onto the row.
     */
    fun dragIcon(text: String, icon: String, onto: String) {
        waitFor(text)
        val (root, from) = located().first { textOf(it.second) == text }
        val start = from.boundsInWindow.center
        drag(root, start, hold = 800) {
            val shown = nodes().firstOrNull { icon in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                ?: throw AssertionError("no \"$icon\" after a long press on \"$text\": ${texts()}")
            start + nodes().first { textOf(it) == onto }.boundsInWindow.center - shown.boundsInWindow.center
        }
    }

    /** A finger's drag on the window [root] from [from] to [to], in 20 moves with the app running between them. */
    private fun drag(root: View, from: Offset, to: Offset) = drag(root, from, 0) { to }

    /**
     * A finger put on the window [root] at [from], held there [hold] ms (a long press: its timeout runs on the real
     * clock too), then moved in 20 steps to [to], asked once held, with the app running and laid out between them.
     */
    private fun drag(root: View, from: Offset, hold: Long, to: () -> Offset) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: Offset, step: Int) {
            val event = MotionEvent.obtain(down, down + (if (step > 0) hold else 0) + step * 16L, action, at.x, at.y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            idle(16)
            if (hold > 0) nodes()
        }
        send(MotionEvent.ACTION_DOWN, from, 0)
        if (hold > 0) {
            Thread.sleep(hold)
            idle(hold)
        }
        // A loaded machine may run the real-clock timeout late: the finger stays down a while longer before giving up.
        val end = (1..10).firstNotNullOfOrNull { runCatching(to).getOrNull() ?: null.also { Thread.sleep(200); idle(200) } } ?: to()
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, from + (end - from) * (step / 20f), step)
        send(MotionEvent.ACTION_UP, end, 21)
        idle(500)
    }

    /** Goes back, as the phone's back button does. */
    fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle(500)
    }

    /** Opens [screen] through the activity's navigation event, as the app's own openers do. */
    fun navigate(screen: NavigationScreen) {
        ViewModelProvider(activity as ComponentActivity)[UdsActivityViewModel::class.java].navigationScreen.value = screen
        idle(500)
    }

    /** The NavHostController that the activity's composition holds (found through its composition data). */
    fun navController(view: View = activity.window.decorView): NavHostController? {
        if (view is AbstractComposeView) {
            fun field(owner: Any, name: String): Any? = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
                .mapNotNull { runCatching { it.getDeclaredField(name) }.getOrNull() }.firstOrNull()?.apply { isAccessible = true }?.get(owner)
            fun find(groups: Iterable<CompositionGroup>): NavHostController? = groups.firstNotNullOfOrNull { group ->
                group.data.firstNotNullOfOrNull { it as? NavHostController } ?: find(group.compositionGroups)
            }
            val wrapped = field(view, "composition") ?: return null
            val data = field(field(wrapped, "original") ?: wrapped, "slotStorage") as? CompositionData ?: return null
            find(data.compositionGroups)?.let { return it }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) navController(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Opens the profile menu from the dashboard by its top bar's avatar (described by the profile's title). */
    fun openProfileMenu(): AppUi {
        val description = text(R.string.profile_title)
        fun avatar() = nodes().firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        if (!waitUntil { avatar() != null }) throw AssertionError("no avatar on the dashboard: ${texts()}")
        clickAround(avatar()!!)
        idle(500)
        if (!waitFor(text(R.string.profile_link_client_number))) throw AssertionError("no profile menu: ${texts()}")
        return this
    }

    /** Opens the payments tab's hub from the bottom bar (Home first, as a new task starts: it drops an earlier payment's data). */
    fun paymentsHub(): AppUi {
        click(text(R.string.navbar_button_home))
        click(text(R.string.navbar_button_payment))
        assertTrue("hub shown: ${texts()}", waitFor(text(R.string.payments_intro_button_new)))
        return this
    }

    /** Opens Menu → Settings from the bottom bar of a logged-in screen. */
    fun openSettings(): AppUi {
        click(text(R.string.navbar_button_menu))
        click(text(R.string.menu_settings))
        if (!waitFor(text(R.string.settings_label_hide_balances), 60)) throw AssertionError("no settings: ${texts()}")
        return this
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

        /** Starts the launcher, UdsLoginActivity, as the app's icon does (or with the [intent] that another app or a link hands it). */
        fun launcher(intent: Intent? = null): AppUi {
            TestBank.allowCleartext()
            return show(UdsLoginActivity::class.java, intent)
        }

        /** Activates the phone with [pin] (see [TestBank.activatePhone]) and logs in: the dashboard. */
        fun dashboard(pin: String): AppUi {
            TestBank.activatePhone(RuntimeEnvironment.getApplication(), pin)
            return login(pin)
        }

        /**
         * Logs in on an activated phone (see [TestBank.activatePhone]): runs the launcher, passes the splash, enters
         * [pin] on the login PIN screen and returns the UdsActivity that the login opens, on the dashboard (it skips
         * the what's-new wizard that a first start shows), or where the launcher's [intent] leads.
         */
        fun login(pin: String, intent: Intent? = null): AppUi = launcher(intent).run {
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
    fun nodes(): List<SemanticsNode> = located().map { it.second }

    /** The semantics of every window of this activity, laid out first, each with its window's root view (that a finger touches). */
    private fun located(): List<Pair<View, SemanticsNode>> {
        val out = mutableListOf<Pair<View, SemanticsNode>>()
        fun walk(window: View, view: View) {
            if (view is ViewRootForTest) {
                // Compose lays out on draw, which Robolectric never does; nodes not placed are left out of the semantics.
                view.measureAndLayoutForTest()
                subtree(view.semanticsOwner.unmergedRootSemanticsNode).forEach { out += window to it }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(window, view.getChildAt(i))
        }
        windows().forEach { walk(it, it) }
        return out
    }
}

/** The text that [node] shows, its parts joined. */
fun textOf(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

/** [node] and every node under it, in tree order. */
fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::subtree)
