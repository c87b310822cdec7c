package com.garmeren.mobrix.design.input.code

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Preconfigured code input field test tag.
 */
class CodeInputFieldTestTag(private val testTags: CodeInputUDSTestTag): (SemanticsPropertyReceiver) -> Unit by { it.testTag = testTags.name }
