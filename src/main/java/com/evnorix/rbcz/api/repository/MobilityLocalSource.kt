/*
 * Declares an empty interface in the repository package with no members.
 */
package com.evnorix.rbcz.api.repository

interface MobilityLocalSource
