/*
 * Client type that joins RalderelCore, typed by CoreApiDelegate, with the RalderelAgentClient
 * interface; its protected constructor passes null to the superclass.
 */
package com.ralderel.sdk.core.internal.agent;

import com.ralderel.sdk.core.agent.RalderelAgentClient;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.delegate.CoreApiDelegate;

public class AgentClient extends RalderelCore<CoreApiDelegate> implements RalderelAgentClient {

    protected AgentClient() {
        super(null);
    }

}
