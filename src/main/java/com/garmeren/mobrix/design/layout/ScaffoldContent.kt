package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable

@Composable
fun scaffoldContent() {
    // Everything shown here comes from messageScaffoldUDSContentPreview, so editing that function
    // changes this output too.
    messageScaffoldUDSContentPreview()
}
