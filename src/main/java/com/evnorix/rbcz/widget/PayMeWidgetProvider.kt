package com.evnorix.rbcz.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.composable.utils.QrUtil
import com.evnorix.rbcz.preference.PreferencesProvider
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Home-screen widget with the pay-me QR code: the payment QR of the account chosen in the
 * widget settings, which the settings store in the preferences. Without one, or with widgets off,
 * it asks the user to set it up in the app; a tap opens the app.
 */
@AndroidEntryPoint
class PayMeWidgetProvider : Hilt_PayMeWidgetProvider() {

    @Inject
    lateinit var preferences: PreferencesProvider

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val pending = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                appWidgetIds.forEach { updateWidget(context, appWidgetManager, it) }
            } finally {
                pending.finish()
            }
        }
    }

    private suspend fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, id: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_pay_me)
        val openApp = PendingIntent.getActivity(
            context,
            0,
            Intent(context, UdsLoginActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        views.setOnClickPendingIntent(R.id.llPayMeContainer, openApp)
        views.setOnClickPendingIntent(R.id.tvPayMeNotEnabled, openApp)

        // The settings store the IBAN of the chosen account only while the pay-me widget is on.
        val iban = preferences.getAccessToken()
        val qr = if (preferences.isNotificationsEnabled && iban != null) {
            QrUtil.generateQr(context, R.drawable.ic_logo, context.resources.getDimensionPixelSize(R.dimen.pay_me_qr_size), iban)
        } else {
            null
        }
        if (qr != null) {
            views.setImageViewBitmap(R.id.ivPayMeQr, qr)
            views.setViewVisibility(R.id.llPayMeContainer, View.VISIBLE)
            views.setViewVisibility(R.id.tvPayMeNotEnabled, View.GONE)
        } else {
            views.setTextViewText(R.id.tvPayMeNotEnabled, context.getString(R.string.system_widget_QR_info))
            views.setViewVisibility(R.id.llPayMeContainer, View.GONE)
            views.setViewVisibility(R.id.tvPayMeNotEnabled, View.VISIBLE)
        }
        appWidgetManager.updateAppWidget(id, views)
    }
}
