/*
 * Two-value enum, Top or Bottom, for choosing where a hairline is placed.
 */
package com.garmeren.mobrix.design.hairline

enum class HairlinePosition {
    Top, Bottom
}
