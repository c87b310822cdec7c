package com.garmeren.mobrix.design.input.select

/**
 * Test tags of [SelectInputUDS]: the clickable [container], its [label], [value], [placeholder]
 * and [mandatory] marker, the [leading] and [trailing] slots, the [message] under it and the
 * [innerTextField] that draws the value.
 */
data class SelectInputUDSTestTag(
    val container: String = "SelectInputUDS",
    val label: String = "SelectInputUDS.label",
    val value: String = "SelectInputUDS.value",
    val placeholder: String = "SelectInputUDS.placeholder",
    val mandatory: String = "SelectInputUDS.mandatory",
    val leading: String = "SelectInputUDS.leading",
    val trailing: String = "SelectInputUDS.trailing",
    val message: String = "SelectInputUDS.message",
    val innerTextField: String = "SelectInputUDS.innerTextField",
)
