/*
 * A singleton object that declares no members.
 */
package com.garmeren.mobrix.design.input.number

object NumericInputDefaults
