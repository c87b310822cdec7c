package com.ralderel.sdk.core;

/**
 * A marker interface for Ralderel providers.
 */
public interface RalderelProvider { }
