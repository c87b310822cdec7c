/*
 * Implements the empty MobilityLocalSource interface with a class adding no members.
 */
package com.evnorix.rbcz.api.repository

internal class MobilityLocalSourceImpl : MobilityLocalSource
