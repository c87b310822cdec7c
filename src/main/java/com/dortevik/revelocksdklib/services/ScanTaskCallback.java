/*
 * After a full scan, clears the pending set and gives the caller a snapshot of all cached records,
 * not only those from this scan.
 */
package com.dortevik.revelocksdklib.services;

import java.util.List;

class ScanTaskCallback implements AppScanner.ScanResultCallback {
	final ScanTask task;

	ScanTaskCallback(ScanTask task) {
		this.task = task;
	}

	@Override
	public void onScanned(List list) {
		this.task.scanner.clearPending();
		this.task.callback.onReady(this.task.scanner.getCachedApps());
	}
}
