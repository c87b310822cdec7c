/*
 * Holds a private lambda that takes no arguments and does nothing.
 */
package com.garmeren.mobrix.design.chat.toolbar

private val ChatToolBarUdsNoOp2 = { }
