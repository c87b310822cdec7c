/*
 * Function returning null for every item, whatever is passed in.
 */
package com.evnorix.rbcz.composable.common.components

object NoItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
