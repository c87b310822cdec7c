/*
 * A shared lambda that takes no arguments, does nothing and returns Unit.
 */
package com.garmeren.mobrix.design.layout

internal val ContentScrollEmptyAction = {}
