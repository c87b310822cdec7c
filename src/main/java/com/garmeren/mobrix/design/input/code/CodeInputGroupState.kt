package com.garmeren.mobrix.design.input.code

/** State of a code input group. */
public enum class CodeInputGroupState { Default, Typing, Success, Danger }
