/*
 * Enumerates two keyboard size choices, neither carrying any dimension or data.
 */
package com.garmeren.mobrix.design.keyboard

enum class KeyboardSize {
    Default,
    Small
}
