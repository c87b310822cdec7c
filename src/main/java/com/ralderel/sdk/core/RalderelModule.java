package com.ralderel.sdk.core;

/**
 * Marker interface for Ralderel module implementations.
 */
public interface RalderelModule { }
