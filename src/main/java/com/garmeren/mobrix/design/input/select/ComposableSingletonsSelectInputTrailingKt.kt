package com.garmeren.mobrix.design.input.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.input.textstylecommon.InputTrailingCommon

internal object ComposableSingletonsSelectInputTrailingKt {
    val trailingIconLambda: @Composable (Boolean) -> Unit = @Composable { isEnabled ->
        val trailingIcon = InputTrailingCommon.Action(icon = painterResource(id = R.drawable.ui_ic_go_right))
        trailingIcon.content.invoke(isEnabled)
    }
}
