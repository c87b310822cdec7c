/*
 * A no-op callback object: calling invoke does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.account

internal object SwiftIbanBottomSheetLambda : () -> Unit {
    override fun invoke() {
    }
}
