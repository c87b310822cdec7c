package com.evnorix.rbcz.composable.common.components.amountex

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.KeyEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonUDSDefaults
import java.math.BigDecimal

/**
 * The row of arithmetic operators shown above the keyboard while an amount input has focus. A tap
 * types the operator into the focused input; operators need an amount to act on.
 */
@Composable
fun AmountOperatorButtons(visible: Boolean, amount: BigDecimal?) {
    if (!visible) return
    val context = LocalContext.current
    val operators = remember(context) {
        listOf(
            "+" to OperatorComponentAction(context, KeyEvent.KEYCODE_PLUS),
            "\u2212" to OperatorComponentAction(context, KeyEvent.KEYCODE_MINUS),
            "\u00d7" to OperatorComponentAction(context, KeyEvent.KEYCODE_STAR),
            "\u00f7" to OperatorComponentAction(context, KeyEvent.KEYCODE_SLASH),
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(ButtonUDSDefaults.themeSpacingMedium),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        operators.forEach { (label, action) ->
            ButtonSmallUDS(text = label, enabled = amount != null, onClick = action)
        }
    }
}

/** Sends one press (down and up) of keyCode to the window of the activity that holds context. */
internal fun dispatchKeyPress(context: Context, keyCode: Int) {
    var current: Context? = context
    while (current is ContextWrapper && current !is Activity) {
        current = current.baseContext
    }
    val activity = current as? Activity ?: return
    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
}
