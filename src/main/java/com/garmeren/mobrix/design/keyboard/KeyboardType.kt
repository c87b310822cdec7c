/*
 * Enumerates two keyboard type constants, COMPACT and FULL, carrying no data.
 */
package com.garmeren.mobrix.design.keyboard

enum class KeyboardType {
    COMPACT,
    FULL
}
