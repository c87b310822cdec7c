/*
 * Wraps an injected job and dispatcher as a coroutine scope, tying launched coroutines to that
 * job's lifetime.
 */
package com.evnorix.rbcz.di

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class DebitCardsRepositoryCoroutineScope(
    private val job: Job,
    private val dispatcher: CoroutineDispatcher
) : CoroutineScope {
    /**
     * The context is recomputed from the same job and dispatcher on each access, so it never
     * changes.
     */
    override val coroutineContext: CoroutineContext
        get() = job + dispatcher
}
