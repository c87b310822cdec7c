package com.garmeren.mobrix.design.offers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

// Makes the banner clickable with the default enabled state, label and role.
internal val bannerClickModifier: (() -> Unit) -> Modifier = { onClick -> Modifier.clickable(onClick = onClick) }
