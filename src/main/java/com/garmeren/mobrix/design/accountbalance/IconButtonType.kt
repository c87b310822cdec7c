/*
 * Distinguishes left and right icon buttons with two enum values.
 */
package com.garmeren.mobrix.design.accountbalance

private enum class IconButtonType {
    Left, Right
}
