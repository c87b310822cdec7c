/*
 * Drives a home-screen widget that shows up to four saved payment recipients as tap targets, or
 * one info message when the notifications preference is off. Both system callbacks, onUpdate and
 * onAppWidgetOptionsChanged, lead into updateWidget. It reads recipients and theme from
 * PreferencesProvider, fills one RemoteViews and pushes it to AppWidgetManager. A recipient with a
 * merchant logo gets a coroutine that loads the image with Coil, crops it round and pushes the
 * same RemoteViews again. The companion's logoJobs map tracks those coroutines per widget id, so
 * the next update of that widget cancels them first.
 */
package com.evnorix.rbcz.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.core.graphics.drawable.toBitmap

import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.composable.utils.DarkTheme
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DebugLog

import cz.rb.app.smartphonebanking.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of App Widget functionality.
 */
@AndroidEntryPoint
class RecipientsWidgetProvider : Hilt_RecipientsWidgetProvider() {

    /**
     * Filled by Hilt through the generated base class. updateWidget reads recipients, the
     * notification flag and the theme choice from it on every pass.
     */
    @Inject
    lateinit var preferences: PreferencesProvider

    /**
     * Returns a new ARGB_8888 bitmap of the same size in which only the pixels inside a circle
     * survive and the corners are transparent. For a 96x96 input the circle is centred at (48, 48)
     * with radius 48, so it touches all four edges. The radius comes from the width alone.
     */
    private fun cropCircle(bitmap: Bitmap): Bitmap {
        // The copy forces ARGB_8888, so the source drawn with SRC_IN has a known pixel format
        // whatever config toBitmap returned.
        val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val output = Bitmap.createBitmap(mutableBitmap.width, mutableBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // Only the alpha of this paint matters. The circle acts as a mask, and its grey never
        // shows once the source is drawn in with SRC_IN.
        val color = -0xbdbdbe // 0xFF424242 as 32 bit signed int
        val paint = Paint()
        val rect = Rect(0, 0, mutableBitmap.width, mutableBitmap.height)

        paint.isAntiAlias = true
        paint.color = color
        // Clears the new canvas to fully transparent, so everything outside the circle stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawCircle(
            mutableBitmap.width / 2f,
            mutableBitmap.height / 2f,
            mutableBitmap.width / 2f, paint
        )
        // SRC_IN keeps source pixels only where the destination already has alpha, which is inside
        // the circle just drawn. Drawing the bitmap before this mode is set would not crop it.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(mutableBitmap, rect, rect, paint)

        return output
    }

    /**
     * The system passes every active instance of this widget here. Each id gets its own
     * RemoteViews, built with its current options bundle.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // There may be multiple widgets active, so update all of them
        appWidgetIds?.forEach { appWidgetId ->
            updateWidget(context, appWidgetManager, appWidgetId, appWidgetManager?.getAppWidgetOptions(appWidgetId))
        }
    }

    /**
     * A resize or other option change rebuilds the widget completely, through the same path as a
     * periodic update.
     */
    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        updateWidget(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Rebuilds the whole widget for one id. All slots start hidden. Then either the enabled layout
     * with up to four recipients or the info message is shown. The result is pushed once at the
     * end, and again by each logo load that finishes.
     */
    private fun updateWidget(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        id: Int,
        options: Bundle?,
    ) {
        // With no context nothing can be inflated or resolved, so the update is dropped and this
        // id's earlier logo jobs keep running.
        context ?: return
        // Logo loads still pending from an earlier update of this widget would push outdated views.
        logoJobs.remove(id)?.forEach { job -> job.cancel() }

        // A tap on the message shown while notifications are off opens the login activity with the
        // setup action. The activity can tell this apart from a recipient tap by its action.
        val intent = Intent(context, UdsLoginActivity::class.java).apply {
            action = setupAction()
        }
        // The first recipient slot also uses request code 0, but its intent carries a different
        // action, so Android treats the two as distinct PendingIntents. FLAG_UPDATE_CURRENT keeps
        // an existing one and refreshes its extras.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // A null result leaves all four slots hidden. It is read on each pass, so every update
        // shows the latest saved list.
        val recipients: Array<PaymentRecipient>? = preferences.getRecipients()

        val views = RemoteViews(context.packageName, R.layout.widget_recipients)

        // The four lists are parallel: index n in each one names a view of slot n, so a
        // recipient's index picks its name, initials, avatar and container.
        val tvRecipientNameList = listOf(R.id.tvRecipientName1, R.id.tvRecipientName2, R.id.tvRecipientName3, R.id.tvRecipientName4)
        val tvInicialsList = listOf(R.id.tvInicials1, R.id.tvInicials2, R.id.tvInicials3, R.id.tvInicials4)
        val ivAvatarList = listOf(R.id.ivAvatar1, R.id.ivAvatar2, R.id.ivAvatar3, R.id.ivAvatar4)
        val llRecipientList = listOf(R.id.llRecipient1, R.id.llRecipient2, R.id.llRecipient3, R.id.llRecipient4)

        // all recipient slots start hidden until they are filled
        llRecipientList.forEach { view -> views.setViewVisibility(view, View.INVISIBLE) }
        // A new Coil loader for each update, shared by every logo request started below for this
        // widget.
        val imageLoader = ImageLoader.Builder(context).build()

        val isNotificationsEnabled = preferences.isNotificationsEnabled

        // The stored preference wins. Only DarkTheme.System falls back to the device's current
        // night mode.
        val isDarkTheme = when (preferences.getDarkTheme()) {
            DarkTheme.Light -> false
            DarkTheme.Dark -> true
            // Masks uiMode down to its night bits, so a uiMode that also carries other mode flags
            // still counts as dark when the night bits say yes.
            DarkTheme.System -> context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }

        // either QR button
        views.setOnClickPendingIntent(R.id.tvWidgetNotEnabled, pendingIntent)

        // Name of the RemoteViews method that setInt calls below with a drawable resource id.
        // methodNameChars builds the text from the computed seed.
        val backgroundMethod = String(methodNameChars((0x58c19491 xor 0x17eafcde) + 7)).intern()
        // When enabled, the themed recipients container is shown and the info text is removed.
        // When disabled, the reverse happens.
        if (isNotificationsEnabled) {
            if (isDarkTheme) {
                views.setInt(R.id.llContainer, backgroundMethod, R.drawable.tip_background_dark)
                tvRecipientNameList.forEach { nameId -> views.setTextColor(nameId, Color.WHITE) }
                tvInicialsList.forEach { inicialsId ->
                    views.setInt(inicialsId, backgroundMethod, R.drawable.bg_circle_dark)
                    views.setTextColor(inicialsId, context.getColor(R.color.info100))
                }
            } else {
                views.setInt(R.id.llContainer, backgroundMethod, R.drawable.tip_background_white)
                tvRecipientNameList.forEach { nameId -> views.setTextColor(nameId, Color.DKGRAY) }
                tvInicialsList.forEach { inicialsId ->
                    views.setInt(inicialsId, backgroundMethod, R.drawable.bg_circle_light)
                    views.setTextColor(inicialsId, context.getColor(R.color.info600))
                }
            }

            // Both visibilities are set on every pass, because one widget may switch between the
            // two states from one update to the next.
            views.setViewVisibility(R.id.llContainer, View.VISIBLE)
            views.setViewVisibility(R.id.tvWidgetNotEnabled, View.GONE)

            // ...or have recipients set up
            recipients?.also { itRecipients ->
                itRecipients.take(4).forEachIndexed { index, recipient ->

                    views.setViewVisibility(llRecipientList[index], View.VISIBLE)
                    // take(4) caps the slots: with six recipients only the first four appear, and
                    // with two, slots 3 and 4 stay invisible. Initials show and the avatar stays
                    // hidden until a logo load succeeds.
                    views.setTextViewText(tvRecipientNameList[index], recipient.nameOrDefault)
                    views.setTextViewText(tvInicialsList[index], recipient.initial)
                    views.setViewVisibility(tvInicialsList[index], View.VISIBLE)
                    views.setViewVisibility(ivAvatarList[index], View.GONE)

                    // We use dynamic intent for each recipient
                    val intent = Intent(context, UdsLoginActivity::class.java).apply {
                        action = recipientAction()
                        // The extra carries the recipient id under a key built at runtime, so the
                        // activity learns which recipient was tapped.
                        putExtra(String(recipientIdKeyChars(1122862418 - -133723816 - 41)).intern(), recipient.recipientId)
                    }
                    // The slot index serves as the request code. With FLAG_UPDATE_CURRENT, each
                    // slot keeps its own PendingIntent, and every update replaces that intent's
                    // recipient extra.
                    val pendingIntent: PendingIntent = PendingIntent.getActivity(context, index, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    views.setOnClickPendingIntent(llRecipientList[index], pendingIntent)

                    // Only recipients with a merchant logo URL start a load. The others keep their
                    // initials circle.
                    recipient.merchant?.logoUrl?.let { imgUrl ->
                        val job = CoroutineScope(Dispatchers.Default).launch {
                            val request = ImageRequest.Builder(context)
                                .data(imgUrl)
                                .build()
                            // The request runs off the main thread. A failure only logs the
                            // throwable's message after a runtime-built prefix and leaves the
                            // initials visible.
                            when (val result = imageLoader.execute(request)) {
                                is ErrorResult -> DebugLog.debug(String(logPrefixChars((0x2ecdca6d xor 0x301255af) + 68)).intern() + result.throwable.message)
                                is SuccessResult -> withContext(Dispatchers.Main) {
                                    // The drawable is rasterised at the avatar dimension in both
                                    // directions, so cropCircle always gets a square and the
                                    // circle fills it.
                                    val iconSize = context.resources.getDimension(R.dimen.avatar_size).toInt()
                                    views.setImageViewBitmap(ivAvatarList[index], cropCircle(result.drawable.toBitmap(iconSize, iconSize)))
                                    views.setViewVisibility(tvInicialsList[index], View.GONE)
                                    views.setViewVisibility(ivAvatarList[index], View.VISIBLE)
                                    // Pushes the whole RemoteViews again, now with this slot's
                                    // avatar. Each successful logo triggers its own update.
                                    appWidgetManager?.updateAppWidget(id, views)
                                }
                            }
                        }
                        // Stored under the widget id on the calling thread, so the next
                        // updateWidget for this id can cancel the job before it pushes outdated
                        // views.
                        logoJobs.getOrPut(id) { mutableListOf() }.add(job)
                    }
                }
            }
        } else {
            // Only the info text is themed here, since the container is hidden in this state.
            if (isDarkTheme) {
                views.setInt(R.id.tvWidgetNotEnabled, backgroundMethod, R.drawable.tip_background_dark)
            } else {
                views.setInt(R.id.tvWidgetNotEnabled, backgroundMethod, R.drawable.tip_background_white)
            }
            // Its tap already opens the setup intent set above, so this message is the only tap
            // target while notifications are off.
            views.setViewVisibility(R.id.tvWidgetNotEnabled, View.VISIBLE)
            views.setTextViewText(R.id.tvWidgetNotEnabled, context.getString(R.string.system_widget_QR_info))
            views.setViewVisibility(R.id.llContainer, View.GONE)
        }

        // Instruct the widget manager to update the widget
        appWidgetManager?.updateAppWidget(id, views)
    }

    /**
     * Shared by all provider instances, so a later broadcast can cancel jobs that an earlier one
     * started.
     */
    companion object {
        // Logo loads per widget id; only touched on the main thread.
        private val logoJobs = mutableMapOf<Int, MutableList<Job>>()

        /** The action of a recipient slot's tap: pay that recipient (DeeplinkUtil recognises it). */
        @JvmStatic
        fun recipientAction(): String = String(RecipientsWidgetProvider().recipientActionChars((11 - 34138110) xor 0xc09638bd.toInt())).intern()

        /** The action of the widget's tap while it is not set up: its settings (DeeplinkUtil recognises it). */
        @JvmStatic
        fun setupAction(): String = String(RecipientsWidgetProvider().loginActionChars(352053618 - -1391560115 + 3)).intern()
    }

    /**
     * Builds a 21-char array. The char at index 6 comes from the seed xor a fixed constant, and
     * each other char is an earlier char xor a small constant, so one seed fixes the whole text.
     * The order of the assignments matters, since each line reads only chars already set.
     */
    private fun methodNameChars(seed: Int): CharArray {
        val cs = CharArray(21)
        cs[6] = (0x683d xor seed).toChar()
        cs[15] = (cs[6].code xor 0x18).toChar()
        cs[10] = (cs[6].code xor 0x1e).toChar()
        cs[19] = (cs[15].code xor 0x10).toChar()
        cs[20] = (cs[19].code xor 6).toChar()
        cs[13] = (cs[19].code xor 0x31).toChar()
        cs[16] = (cs[20].code xor 0xa).toChar()
        cs[14] = (cs[13].code xor 0x37).toChar()
        cs[18] = (cs[10].code xor 7).toChar()
        cs[3] = (cs[16].code xor 0x2d).toChar()
        cs[17] = (cs[16].code xor 0x1a).toChar()
        cs[8] = (cs[20].code xor 0x17).toChar()
        cs[7] = (cs[17].code xor 0x12).toChar()
        cs[11] = (cs[19].code xor 0xd).toChar()
        cs[5] = (cs[8].code xor 0x11).toChar()
        cs[12] = (cs[14].code xor 1).toChar()
        cs[1] = (cs[20].code xor 0).toChar()
        cs[0] = (cs[18].code xor 1).toChar()
        cs[2] = (cs[6].code xor 0x1f).toChar()
        cs[9] = (cs[15].code xor 0x1c).toChar()
        cs[4] = (cs[19].code xor 2).toChar()
        return cs
    }

    /**
     * Same scheme with 12 chars, starting at index 0. The result is the extra key under which a
     * recipient's id travels to the activity.
     */
    private fun recipientIdKeyChars(seed: Int): CharArray {
        val cs = CharArray(12)
        cs[0] = (0xfffffb83.toInt() xor seed).toChar()
        cs[11] = (cs[0].code xor 0x16).toChar()
        cs[4] = (cs[0].code xor 2).toChar()
        cs[6] = (cs[4].code xor 0x15).toChar()
        cs[9] = (cs[11].code xor 0x1b).toChar()
        cs[10] = (cs[9].code xor 0x16).toChar()
        cs[2] = (cs[0].code xor 0x11).toChar()
        cs[5] = (cs[11].code xor 0xd).toChar()
        cs[1] = (cs[4].code xor 0x15).toChar()
        cs[7] = (cs[5].code xor 7).toChar()
        cs[8] = (cs[0].code xor 6).toChar()
        cs[3] = (cs[11].code xor 0xd).toChar()
        return cs
    }

    /**
     * Same scheme with 34 chars, seeded at index 29. recipientAction wraps the result in an
     * interned String.
     */
    private fun recipientActionChars(seed: Int): CharArray {
        val cs = CharArray(34)
        cs[29] = (0x20c0 xor seed).toChar()
        cs[23] = (cs[29].code xor 0x1f).toChar()
        cs[4] = (cs[23].code xor 0).toChar()
        cs[27] = (cs[4].code xor 0xc).toChar()
        cs[20] = (cs[23].code xor 0x1b).toChar()
        cs[13] = (cs[20].code xor 0x2b).toChar()
        cs[16] = (cs[4].code xor 0x16).toChar()
        cs[8] = (cs[23].code xor 6).toChar()
        cs[15] = (cs[13].code xor 0x3e).toChar()
        cs[21] = (cs[16].code xor 0x26).toChar()
        cs[14] = (cs[27].code xor 0x13).toChar()
        cs[12] = (cs[23].code xor 0x1b).toChar()
        cs[30] = (cs[15].code xor 8).toChar()
        cs[10] = (cs[27].code xor 4).toChar()
        cs[9] = (cs[13].code xor 0x3b).toChar()
        cs[32] = (cs[13].code xor 0x31).toChar()
        cs[18] = (cs[8].code xor 0xc).toChar()
        cs[25] = (cs[13].code xor 0x2d).toChar()
        cs[1] = (cs[32].code xor 0xd).toChar()
        cs[26] = (cs[1].code xor 6).toChar()
        cs[5] = (cs[10].code xor 9).toChar()
        cs[0] = (cs[4].code xor 0xe).toChar()
        cs[33] = (cs[14].code xor 4).toChar()
        cs[2] = (cs[29].code xor 4).toChar()
        cs[28] = (cs[33].code xor 0x1d).toChar()
        cs[22] = (cs[28].code xor 0x1d).toChar()
        cs[17] = (cs[1].code xor 0xe).toChar()
        cs[11] = (cs[21].code xor 0x3a).toChar()
        cs[19] = (cs[25].code xor 0x1c).toChar()
        cs[3] = (cs[9].code xor 0xd).toChar()
        cs[7] = (cs[28].code xor 0x1e).toChar()
        cs[24] = (cs[11].code xor 0x3a).toChar()
        cs[6] = (cs[26].code xor 0x4b).toChar()
        cs[31] = (cs[17].code xor 8).toChar()
        return cs
    }

    /**
     * Same scheme with 23 chars, seeded at index 5, and setupAction wraps the result. toChar keeps
     * only the low 16 bits of each xor result, so only those bits of the seed count.
     */
    private fun loginActionChars(seed: Int): CharArray {
        val cs = CharArray(23)
        cs[5] = (0x6f46 xor seed).toChar()
        cs[10] = (cs[5].code xor 9).toChar()
        cs[16] = (cs[10].code xor 2).toChar()
        cs[8] = (cs[5].code xor 7).toChar()
        cs[19] = (cs[5].code xor 7).toChar()
        cs[4] = (cs[16].code xor 0xa).toChar()
        cs[20] = (cs[5].code xor 0).toChar()
        cs[14] = (cs[4].code xor 0x30).toChar()
        cs[22] = (cs[16].code xor 0x16).toChar()
        cs[18] = (cs[5].code xor 0x1a).toChar()
        cs[0] = (cs[8].code xor 8).toChar()
        cs[12] = (cs[19].code xor 0x1d).toChar()
        cs[17] = (cs[8].code xor 0x1d).toChar()
        cs[2] = (cs[0].code xor 0x15).toChar()
        cs[21] = (cs[12].code xor 0x13).toChar()
        cs[6] = (cs[4].code xor 0x41).toChar()
        cs[9] = (cs[4].code xor 0xb).toChar()
        cs[11] = (cs[20].code xor 0xb).toChar()
        cs[3] = (cs[5].code xor 7).toChar()
        cs[1] = (cs[16].code xor 6).toChar()
        cs[7] = (cs[5].code xor 0x19).toChar()
        cs[15] = (cs[3].code xor 0x1a).toChar()
        cs[13] = (cs[17].code xor 7).toChar()
        return cs
    }

    /**
     * Same scheme with 8 chars, seeded at index 3. It gives the prefix of the debug message logged
     * for a failed logo load.
     */
    private fun logPrefixChars(seed: Int): CharArray {
        val cs = CharArray(8)
        cs[3] = (0xffffa042.toInt() xor seed).toChar()
        cs[5] = (cs[3].code xor 1).toChar()
        cs[2] = (cs[3].code xor 0xd).toChar()
        cs[6] = (cs[5].code xor 0x11).toChar()
        cs[1] = (cs[2].code xor 0x1e).toChar()
        cs[4] = (cs[3].code xor 3).toChar()
        cs[0] = (cs[4].code xor 0x64).toChar()
        cs[7] = (cs[3].code xor 0x64).toChar()
        return cs
    }
}
