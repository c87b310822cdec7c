/*
 * Builds a FlagRequest from three injected sources on each create call: the current time from
 * ServerTimeSync, the isRooted result from RootDetector and the isSuspiciousEnvironment result
 * from DeviceTamperChecker. Every source is queried afresh per call, so no record is cached or
 * reused.
 */
package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.models.FlagRequest;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

@Injectable
class ReportRecordFactory {
    private final RootDetector eventStore;

    private final DeviceTamperChecker sessionProvider;

    private final ServerTimeSync clock;

    @Inject
    public ReportRecordFactory(RootDetector eventStore, DeviceTamperChecker sessionProvider, ServerTimeSync clock) {
        this.eventStore = eventStore;
        this.sessionProvider = sessionProvider;
        this.clock = clock;
    }

    public FlagRequest create() {
        return FlagRequest.build(Long.valueOf(this.clock.getTime()), this.eventStore.isRooted(), this.sessionProvider.isSuspiciousEnvironment());
    }
}
