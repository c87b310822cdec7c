/*
 * Task that scanApps queues on the scanner's single executor: it holds LOCK during a full refresh
 * scan of every listed app and swallows any Throwable so the lock is released.
 */
package com.dortevik.revelocksdklib.services;

class ScanTask implements Runnable {
	final AppScanner scanner;
	final AppScanner.ScanCallback2 callback;

	ScanTask(AppScanner scanner, AppScanner.ScanCallback2 callback) {
		this.scanner = scanner;
		this.callback = callback;
	}

	@Override
	public void run() {
		AppScanner.LOCK.lock();

		try {
			this.scanner.scanEntries(this.scanner.listAppEntries(), true, new ScanTaskCallback(this));
		} catch (Throwable e) {
			;
		}

		AppScanner.LOCK.unlock();
	}
}
