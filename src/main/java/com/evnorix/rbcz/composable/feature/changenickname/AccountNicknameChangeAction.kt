/*
 * Adapts a one-argument text callback so that each edited nickname is passed, with the held state,
 * to setNickname.
 */
package com.evnorix.rbcz.composable.feature.changenickname

import androidx.compose.runtime.MutableState

internal class AccountNicknameChangeAction(
    private val nickname: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(newNickname: String) {
        setNickname(nickname, newNickname)
    }
}
