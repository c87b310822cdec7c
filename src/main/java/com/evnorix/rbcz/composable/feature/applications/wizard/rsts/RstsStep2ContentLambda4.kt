package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

/**
 * State callback that does nothing with the given state.
 */
internal object RstsStep2ContentLambda4 : (ScreenState) -> Unit {
    fun checkState(state: ScreenState) {}

    /**
     * invoke only delegates to checkState, which ignores every state.
     */
    override fun invoke(state: ScreenState) = checkState(state)
}
