/*
 * Stateless singleton implementing () -> Unit; calling invoke does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.common.components

object IconButtonRowPreviewClick2 : () -> Unit {

    override fun invoke() {

    }
}
