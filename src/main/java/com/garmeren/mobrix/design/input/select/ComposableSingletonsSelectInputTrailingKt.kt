/*
 * Holds one shared composable lambda that draws a go-right trailing icon and passes the caller's
 * enabled flag to it.
 */
package com.garmeren.mobrix.design.input.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.R

internal object ComposableSingletonsSelectInputTrailingKt {
    val trailingIconLambda: @Composable (Boolean) -> Unit = @Composable { isEnabled ->
        val trailingIcon = SelectInputTrailing.Icon(icon = painterResource(id = R.drawable.ui_ic_go_right), contentDescription = null)
        trailingIcon.content.invoke(isEnabled)
    }
}
