/*
 * Each call returns a new DragTargetInfo built with its default constructor.
 */
package com.evnorix.rbcz.composable.feature.dashboard

object DragTargetInfoFactory : () -> DragTargetInfo {
    override fun invoke(): DragTargetInfo {
        return DragTargetInfo()
    }
}
