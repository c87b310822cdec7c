/*
 * A no-argument callback that reads the held state through getNickname when invoked and passes the
 * result to onSaveClick.
 */
package com.evnorix.rbcz.composable.feature.changenickname

import androidx.compose.runtime.MutableState

internal class AccountNicknameSaveAction(
    private val onSaveClick: (String) -> Unit,
    private val nickname: MutableState<String>
) : Function0<Unit> {

    override fun invoke() {
        onSaveClick(getNickname(nickname))
    }
}
