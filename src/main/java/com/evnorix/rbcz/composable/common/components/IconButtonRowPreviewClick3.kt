/*
 * Singleton () -> Unit whose invoke does nothing; private, so visible only within this file.
 */
package com.evnorix.rbcz.composable.common.components

private object IconButtonRowPreviewClick3 : () -> Unit {

    override fun invoke() {

    }
}
