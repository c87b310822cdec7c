/*
 * Supplies one shared string callback that ignores its argument and does nothing.
 */
package com.evnorix.rbcz.composable.common.components

private class RbScaffoldNavLambda : (String) -> Unit {
    override fun invoke(value: String) {
    }

    companion object {
        val instance = RbScaffoldNavLambda()
    }
}
