/*
 * Another String callback with an empty body, so calls have no effect.
 */
package com.evnorix.rbcz.composable.common.components

val NonNullStringCheckSecond: (String) -> Unit = {}
