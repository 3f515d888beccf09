/*
 * Stand-in (stubs/) for the repackaged licence verification library, which no registry serves:
 * stands in for the store's licensing server, which can't be had here and always refuses: each
 * check hands the policy a NOT_LICENSED answer and tells the callback dontAllow.
 */
package com.dorlanex.google.vending.licensing;

import android.content.Context;

public class LicenseChecker {
	public static final int NOT_LICENSED = 0x231;

	private final Policy mPolicy;

	public LicenseChecker(Context context, Policy policy, String publicKey) {
		mPolicy = policy;
	}

	public void checkAccess(LicenseCheckerCallback callback) {
		mPolicy.processServerResponse(NOT_LICENSED, null);
		callback.dontAllow(NOT_LICENSED);
	}
}
