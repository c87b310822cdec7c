package com.evnorix.rbcz.composable.common.components

/**
 * Callback that receives a string.
 */
typealias RbScaffoldStringLambda = (String) -> Unit

/**
 * Pass noOp wherever a string callback is required but no handling is wanted.
 */
object RbScaffoldStringCallback {
    /** Ignores the given string. */
    val noOp: RbScaffoldStringLambda = { _: String -> }
}
