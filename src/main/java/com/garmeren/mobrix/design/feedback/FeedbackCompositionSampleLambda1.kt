/*
 * A private singleton function that accepts an Int and ignores it.
 */
package com.garmeren.mobrix.design.feedback

private object FeedbackCompositionSampleLambda1 : (Int) -> Unit {
    override fun invoke(contentType: Int) {}
}
