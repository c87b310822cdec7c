/*
 * A no-argument function object that forwards each call to the collapse callback.
 */
package com.evnorix.rbcz.composable.feature.account

class BonusActivityCollapseAction(
    private val onCollapseClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCollapseClick()
    }
}
