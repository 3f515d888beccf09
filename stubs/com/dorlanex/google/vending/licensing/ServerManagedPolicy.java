/*
 * Stand-in (stubs/) for the repackaged licence verification library, which no registry serves:
 * a policy that KeyServerManagedPolicy only constructs.
 */
package com.dorlanex.google.vending.licensing;

public class ServerManagedPolicy {
}
