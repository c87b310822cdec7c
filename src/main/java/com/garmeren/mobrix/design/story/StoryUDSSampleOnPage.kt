package com.garmeren.mobrix.design.story

/**
 * No-op handler used by the story sample.
 */
val storySampleOnPage: (String) -> Unit = { it -> }
