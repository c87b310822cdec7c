/*
 * Declares an empty interface with no members for implementers to provide.
 */
package com.evnorix.rbcz.api.localsource

interface MtLocalSource
