/*
 * Constant names of the custom permissions for reading and writing this app's data.
 */
package com.dorlanex.handyNote.key;

public final class Manifest {
	public static final class permission {
		public static final String READ_DATA = "com.dorlanex.handyNote.resource.permission.READ_DATA" ;
		public static final String WRITE_DATA = "com.dorlanex.handyNote.resource.permission.WRITE_DATA" ;
	}

}
