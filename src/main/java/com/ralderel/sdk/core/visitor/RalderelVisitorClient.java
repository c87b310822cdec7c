package com.ralderel.sdk.core.visitor;

import com.ralderel.sdk.core.RalderelClient;

/**
 * The client a visitor of the chat uses; it can name the visitor to the agents.
 */
public interface RalderelVisitorClient extends RalderelClient {

    void setVisitorName(String username);
}
