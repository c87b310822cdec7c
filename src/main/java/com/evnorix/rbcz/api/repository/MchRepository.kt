package com.evnorix.rbcz.api.repository

/**
 * Declares no members, so implementing it requires nothing of a class.
 */
interface MchRepository
