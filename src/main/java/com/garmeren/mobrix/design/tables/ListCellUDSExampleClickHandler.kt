/*
 * Declares a singleton that callers can invoke like a function, and the call does nothing.
 */
package com.garmeren.mobrix.design.tables

internal object ListCellUDSExampleClickHandler {
    operator fun invoke() {}
}
