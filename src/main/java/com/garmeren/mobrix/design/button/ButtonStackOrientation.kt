/*
 * Orientation values passed to ButtonStack; ButtonStackContainer defaults to Vertical.
 */
package com.garmeren.mobrix.design.button

enum class ButtonStackOrientation {
    Horizontal, Vertical
}
