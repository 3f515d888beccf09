/*
 * Stand-in (stubs/) for the repackaged licence verification library, which no registry serves:
 * the data of a server answer; extra holds its extras as a URL query string.
 */
package com.dorlanex.google.vending.licensing;

public class ResponseData {
	public String extra;
}
