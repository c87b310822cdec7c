package com.evnorix.rbcz.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import cz.rb.app.smartphonebanking.R

/**
 * Moves between the app's roots: back to the launcher activity (login), and out to the separate
 * key app.
 */
object NavigationUtils {

    /** Starts the app again at the launcher activity, clearing everything above it. */
    @JvmStatic
    fun startRootActivity(context: Context) {
        val intent = Intent(context, UdsLoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }

    /** Whether the separate key app (its package set in the configuration) is on the phone. */
    @JvmStatic
    fun isRbKeyAppInstalled(activity: Activity): Boolean =
        keyAppIntent(activity) != null

    /** Opens the separate key app, where the key activation is moved from. */
    @JvmStatic
    fun openDefaultLink(activity: Activity) {
        keyAppIntent(activity)?.let { activity.startActivity(it) }
    }

    private fun keyAppIntent(activity: Activity): Intent? {
        val keyAppPackage = activity.getString(R.string.config_rb_key_app_package)
        if (keyAppPackage.isEmpty()) return null
        return activity.packageManager.getLaunchIntentForPackage(keyAppPackage)
    }
}
