/*
 * Declares an internal object with no members, usable only inside this module.
 */
package com.garmeren.mobrix.design.animation

internal object AnimationDefaults
