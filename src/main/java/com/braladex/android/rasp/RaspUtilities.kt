/*
 * Declares a singleton object that has no members or state.
 */
package com.braladex.android.rasp

object RaspUtilities
