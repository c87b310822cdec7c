package com.evnorix.rbcz.composable.utils

import androidx.compose.ui.tooling.preview.Preview

// Preview annotation that shows the content on a light background
@Retention(AnnotationRetention.RUNTIME)
@Preview(
  showBackground = true,
  backgroundColor = 0xFFF8F6F2,
)
/**
 * Put on a composable, or on another annotation, to reuse these preview settings.
 */
annotation class LightThemePreview
