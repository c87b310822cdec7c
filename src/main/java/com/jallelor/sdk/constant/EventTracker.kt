package com.jallelor.sdk.constant

class EventTracker {
    private var elapsed = 0L
    private var startTime = 0L
    private var current: Chunk? = null
    private var chunkList: MutableList<Chunk> = ArrayList(10)

    /**
     * Does nothing until begin() has opened a chunk, and neither does advance().
     */
    fun mark(i: Int) {
        current?.mark(i)
    }

    fun advance(first: Int, second: Int) {
        current?.advance(first, second)
    }

    // Opens a new chunk numbered one past the current chunk (or 1 if there is none)
    fun begin() {
        val previousId = current?.id ?: 0
        val chunk = Chunk(previousId + 1)
        current = chunk
        chunkList.add(chunk)
    }

    /**
     * Stays 0 until finish() runs.
     */
    val elapsedNanos: Long
        get() = elapsed

    // Records the start time used by finish()
    fun end() {
        startTime = System.nanoTime()
    }

    /**
     * Returns the backing list itself, so chunks added by later begin() calls show up in it.
     */
    val chunks: List<Chunk>
        get() = chunkList

    // Stores the nanoseconds passed since end() was called
    fun finish() {
        elapsed = System.nanoTime() - startTime
    }
}
