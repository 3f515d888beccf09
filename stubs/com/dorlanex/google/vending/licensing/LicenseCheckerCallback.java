/*
 * Stand-in (stubs/) for the repackaged licence verification library, which no registry serves:
 * receives the outcome of a licence check.
 */
package com.dorlanex.google.vending.licensing;

public interface LicenseCheckerCallback {
	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
