package com.evnorix.rbcz.composable.feature.messages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.composable.feature.menu.MessageDetailScreenData

internal object MessagesScreenStateLambda : () -> MutableState<Boolean> {

    override operator fun invoke(): MutableState<Boolean> {
        // A null detailFlag yields true, so the state starts true unless the flag says false.
        return mutableStateOf(MessageDetailScreenData.detailFlag ?: true)
    }
}
