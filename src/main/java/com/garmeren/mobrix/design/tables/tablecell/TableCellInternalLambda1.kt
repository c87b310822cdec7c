/*
 * Singleton no-op callback: invoking it does nothing, serving as an empty action.
 */
package com.garmeren.mobrix.design.tables.tablecell

private object TableCellInternalLambda1 : () -> Unit {

    override fun invoke() {}

}
