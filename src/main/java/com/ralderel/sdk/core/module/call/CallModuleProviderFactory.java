/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.ralderel.sdk.core.module.call;

public interface CallModuleProviderFactory {}
