/*
 * Composable that only renders the avatar sample, taking no parameters and holding no state.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable

@Composable
fun contentLambda() {
    AvatarUDSSample()
}
