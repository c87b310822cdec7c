package com.evnorix.rbcz.composable.utils

import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evnorix.rbcz.util.DebugLog

/**
 * Opens links and addresses outside the app, and asks home-screen widgets to redraw.
 */
object IntentHelper {

    /** Opens the uri in whatever app handles it; nothing happens when no app does. */
    fun openUri(context: Context, uri: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    /** A web address; one given without a scheme is opened as https. */
    fun openUrl(context: Context, url: String) {
        openUri(context, if (url.contains("://")) url else "https://$url")
    }

    fun openWebLink(context: Context, link: String) = openUrl(context, link)

    /** A link into this app, kept inside the app rather than offered to others. */
    fun openDeepLink(context: Context, link: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName))
    }

    /** A place (address or "lat,lng") shown in a maps app. */
    fun openEncodedLink(context: Context, place: String) {
        openUri(context, "geo:0,0?q=" + Uri.encode(place))
    }

    fun sendWidgetUpdate(context: Context, provider: Class<*>) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, provider))
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        )
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            DebugLog.warn(intent.toString(), e)
        }
    }
}
