package com.evnorix.rbcz.composable.utils

import android.app.Activity
import android.content.Intent
import com.evnorix.rbcz.composable.activity.UdsActivity

/**
 * After login: opens UdsActivity with this activity's link, action and extras (UdsActivityViewModel
 * picks the first screen from them) and closes the login activity. The launch keeps its action
 * (a widget's, a shortcut's, a partner app's or an action pair's); one without starts as a plain view.
 */
fun Activity.startUdsActivity(isActionPair: Boolean = false) {
    val udsIntent = Intent(this, UdsActivity::class.java).apply {
        action = intent?.action ?: Intent.ACTION_VIEW
        data = intent?.data
        intent?.extras?.let { putExtras(it) }
        // The requesting app of an action pair gets its answer from UdsActivity.
        if (isActionPair) addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
    }
    startActivity(udsIntent)
    finish()
}
