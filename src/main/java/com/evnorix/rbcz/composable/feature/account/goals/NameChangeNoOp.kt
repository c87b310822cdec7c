package com.evnorix.rbcz.composable.feature.account.goals

/**
 * No-op callback for changes of the goal name.
 */
object NameChangeNoOp : (String) -> Unit {
    /**
     * Discards every name it receives and stores or forwards nothing.
     */
    override fun invoke(name: String) {}
}
