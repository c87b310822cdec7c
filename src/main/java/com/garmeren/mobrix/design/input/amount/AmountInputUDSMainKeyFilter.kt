/*
 * Identity transform passing each string through unchanged as a CharSequence.
 */
package com.garmeren.mobrix.design.input.amount

internal object AmountInputUDSMainKeyFilter : (String) -> CharSequence {
    override operator fun invoke(key: String): CharSequence = key
}
