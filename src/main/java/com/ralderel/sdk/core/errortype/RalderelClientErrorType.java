package com.ralderel.sdk.core.errortype;

/**
 * Types of errors reported by the Ralderel client.
 */
public enum RalderelClientErrorType {
    /**
     * Internal SDK error
     */
    INTERNAL("InternalError"),

    /**
     * Server is unreachable
     */
    SERVER_UNREACHABLE("ServerUnreachable"),

    /**
     * The operation is disabled
     */
    DISABLED("Disabled"),

    /**
     * Unknown function called
     */
    UNKNOWN_FUNCTION("UnknownFunction"),

    /**
     * Invalid arguments provided in call
     */
    INVALID_FUNCTION_ARGS("InvalidFunctionArgs"),

    /**
     * The API key is missing
     */
    MISSING_API_KEY("MissingApiKey"),

    /**
     * Unsupported version
     */
    UNSUPPORTED_VERSION("UnsupportedVersion"),

    /**
     * The URL is invalid
     */
    INVALID_URL("InvalidUrl"),

    /**
     * Authentication failed
     */
    AUTHENTICATION("Authentication"),

    /**
     * Authorization failed
     */
    AUTHORIZATION("Authorization"),

    /**
     * Error during execution
     */
    EXECUTION("Execution");

    /**
     * Text bound to each constant, such as "ServerUnreachable" for SERVER_UNREACHABLE; final, so
     * it never changes after construction.
     */
    private final String errorDescription;

    /**
     * Enum constructors are implicitly private, so only the constants above supply descriptions.
     */
    RalderelClientErrorType(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
