package com.ralderel.sdk.core.agent;

import com.ralderel.sdk.core.RalderelClient;

/**
 * Adds no members, so an agent client offers exactly the RalderelClient operations.
 */
@SuppressWarnings("unused")
public interface RalderelAgentClient extends RalderelClient {
}
