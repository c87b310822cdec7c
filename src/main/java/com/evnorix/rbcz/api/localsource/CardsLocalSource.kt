/*
 * Declares the card store type, which has no members for callers to use.
 */
package com.evnorix.rbcz.api.localsource

interface CardsLocalSource {

}
