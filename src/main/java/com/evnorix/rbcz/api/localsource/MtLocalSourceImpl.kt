/*
 * Implements the empty interface without adding any state or behaviour.
 */
package com.evnorix.rbcz.api.localsource

class MtLocalSourceImpl : MtLocalSource
