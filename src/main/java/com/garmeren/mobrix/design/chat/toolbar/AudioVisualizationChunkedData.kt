package com.garmeren.mobrix.design.chat.toolbar

// Reduces each chunk of samples to its average level.
private val audioVisualizationChunkedData = { chunks: List<Float> -> chunks.average().toFloat() }
