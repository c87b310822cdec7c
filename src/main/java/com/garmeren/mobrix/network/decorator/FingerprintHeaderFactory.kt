package com.garmeren.mobrix.network.decorator

/**
 * FingerprintHeaderFactory
 *
 * Interface to obtain the fingerprint to be used on the service Call
 */
public interface FingerprintHeaderFactory {
    /**
     * Fetch the fingerprint string.
     *
     * @return The fingerprint string
     */
    public suspend fun fetchFingerprint(): String
}
