/*
 * Contract for a component that exposes a Verifier through one getter.
 */
package cz.ralnono.zenid.sdk;

public interface Module {
    Verifier getVerifier();
}
