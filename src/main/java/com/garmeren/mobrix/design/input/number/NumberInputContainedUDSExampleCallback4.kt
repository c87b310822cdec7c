/*
 * A no-op callback that accepts a String and ignores it.
 */
package com.garmeren.mobrix.design.input.number

object NumberInputContainedUDSExampleCallback4 : (String) -> Unit {
    override fun invoke(item: String) = Unit
}
