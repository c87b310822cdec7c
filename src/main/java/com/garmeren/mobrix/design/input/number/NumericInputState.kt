/*
 * Five numeric-input states, whose ordinals follow this order: Empty, Typing, Success, Danger,
 * Loading.
 */
package com.garmeren.mobrix.design.input.number

enum class NumericInputState {
	Empty,
	Typing,
	Success,
	Danger,
	Loading
}
