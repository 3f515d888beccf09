/*
 * Stand-in (stubs/) for the repackaged licence verification library, which no registry serves:
 * decides from the licensing server's answers whether the app may run.
 */
package com.dorlanex.google.vending.licensing;

public interface Policy {
	void processServerResponse(int response, ResponseData rawData);

	boolean allowAccess();
}
