/*
 * Holds one shared empty lambda, passed as a do-nothing click handler.
 */
package com.evnorix.rbcz.composable.common.components

internal object IconButtonRowNoOpOne {
    val instance = {}
}
