/*
 * File-private callback that does nothing when invoked and returns Unit.
 */
package com.garmeren.mobrix.design.tables

private object ListCellLongTextUDSTwoButtonsExampleAction2 : () -> Unit {
    override fun invoke() = Unit
}
