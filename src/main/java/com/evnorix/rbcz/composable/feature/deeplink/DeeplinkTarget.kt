/*
 * Declares DeeplinkTarget as an empty class with no members or behavior.
 */
package com.evnorix.rbcz.composable.feature.deeplink

class DeeplinkTarget
