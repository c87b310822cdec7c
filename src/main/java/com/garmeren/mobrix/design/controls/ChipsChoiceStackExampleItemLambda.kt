/*
 * Returns the simple class name of the given chip appearance instance.
 */
package com.garmeren.mobrix.design.controls

object ChipsChoiceStackExampleItemLambda : (ChipAppearance) -> String {
    override fun invoke(it: ChipAppearance): String {
        return it::class.java.simpleName
    }
}
