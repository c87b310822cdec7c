package cz.ralnono.zenid.sdk;

/**
 * Represents base class for all ZenId exceptions.
 */
public class ZenIdException extends Exception {
}
