/*
 * Defines a private function object whose invocation does nothing.
 */
package com.garmeren.mobrix.design.bars

private object BottomSheetHeaderUDSExampleAction2 : () -> Unit {
    override fun invoke() {
        // Empty action.
    }
}
