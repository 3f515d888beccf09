package com.dorlanex.handyNote.key.note.google;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
