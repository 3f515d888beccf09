/*
 * Holds two custom permission name strings, one for reading and one for writing resource data,
 * declared under a nested permission class.
 */
package com.dorlanex.handyNote.key.note.google;

public final class Manifest {
    public static final class permission {
        /**
         * Permission to read resource data
         */
        public static final String READ_DATA="com.dorlanex.handyNote.resource.permission.READ_DATA";
        /**
         * Permission to write resource data
         */
        public static final String WRITE_DATA="com.dorlanex.handyNote.resource.permission.WRITE_DATA";
    }
}
