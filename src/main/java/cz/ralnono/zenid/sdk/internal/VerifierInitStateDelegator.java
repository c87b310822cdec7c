/*
 * Merges several verifier init callbacks into one ZenId callback. It starts from the number of
 * expected completions and forwards onInitialized once the count reaches zero or below.
 */
package cz.ralnono.zenid.sdk.internal;

import cz.ralnono.zenid.sdk.Verifier;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;

import java.util.concurrent.atomic.AtomicInteger;

public final class VerifierInitStateDelegator implements Verifier.InitCallback {
	private AtomicInteger counter;
	private ZenId.InitCallback initCallback;

	public VerifierInitStateDelegator(int counter, ZenId.InitCallback initCallback) {
		this.counter = new AtomicInteger(counter);
		this.initCallback = initCallback;
	}

	@Override
	public void onInitializationFailed(ZenIdException e) {
		if (initCallback != null) {
			initCallback.onInitializationFailed(e);
		}
	}

	@Override
	public void onInitialized() {
		// With a start value of 2, the first call gives 1 and is swallowed, and the second gives 0
		// and forwards. Any further calls go negative and forward again.
		int val = counter.decrementAndGet();
		if (val <= 0 && initCallback != null) {
			initCallback.onInitialized();
		}
	}
}
