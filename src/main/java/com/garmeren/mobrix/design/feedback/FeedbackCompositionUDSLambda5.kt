/*
 * A private stateless no-argument function whose invoke body is empty, doing nothing.
 */
package com.garmeren.mobrix.design.feedback

private object FeedbackCompositionUDSLambda5 : () -> Unit {
    override fun invoke() {}
}
