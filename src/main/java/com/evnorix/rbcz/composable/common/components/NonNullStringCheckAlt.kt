/*
 * Empty String callback; the argument is accepted and then ignored.
 */
package com.evnorix.rbcz.composable.common.components

val NonNullStringCheckAlt: (String) -> Unit = {}
