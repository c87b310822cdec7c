/*
 * The two display modes a feedback rating control can use.
 */
package com.garmeren.mobrix.design.feedback

enum class FeedbackStyle {
    STARS,
    SMILEY
}
