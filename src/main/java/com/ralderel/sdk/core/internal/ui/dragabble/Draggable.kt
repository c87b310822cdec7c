/*
 * Declares a singleton object that has no members or state.
 */
package com.ralderel.sdk.core.internal.ui.dragabble

public object Draggable
