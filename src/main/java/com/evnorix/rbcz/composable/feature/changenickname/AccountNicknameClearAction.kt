/*
 * A no-argument callback that passes the held nickname state and an empty string to setNickname.
 */
package com.evnorix.rbcz.composable.feature.changenickname

import androidx.compose.runtime.MutableState

internal class AccountNicknameClearAction(
    private val nickname: MutableState<String>
) : Function0<Unit> {

    override fun invoke() {
        setNickname(nickname, "")
    }
}
