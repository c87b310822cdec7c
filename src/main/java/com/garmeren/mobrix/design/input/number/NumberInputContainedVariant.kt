/*
 * A closed set of three contained number-input variants, each with an optional label that the base
 * class exposes; only Large and Small add a hint.
 */
package com.garmeren.mobrix.design.input.number

sealed class NumberInputContainedVariant(open val label: String?) {
	
	data class Large(override val label: String? = null, val hint: String? = null) : NumberInputContainedVariant(label)
	/**
	 * Unlike Large, Small takes a non-null hint with no default, so every caller must supply one.
	 */
	data class Small(override val label: String? = null, val hint: String) : NumberInputContainedVariant(label)
	
	data class ExtraSmall(override val label: String? = null) : NumberInputContainedVariant(label)
}
