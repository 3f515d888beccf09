/*
 * Stand-in (stubs/) for the analytics service's SDK, which no registry serves here: each call
 * only logs what it is given.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	/**
	 * No session is opened and the key goes unchecked, whereas the Flurry SDK starts a session
	 * that reports to its service.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.d(TAG, "onStartSession " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "onEndSession");
	}

	public static void logEvent(String eventId) {
		Log.d(TAG, "logEvent " + eventId);
	}

	public static void logEvent(String eventId, boolean timed) {
		Log.d(TAG, "logEvent " + eventId + " timed=" + timed);
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		Log.d(TAG, "logEvent " + eventId + " " + parameters);
	}

	public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
		Log.d(TAG, "logEvent " + eventId + " " + parameters + " timed=" + timed);
	}

	public static void onError(String errorId, String message, String errorClass) {
		Log.d(TAG, "onError " + errorId + " " + message + " " + errorClass);
	}

	public static void onPageView() {
		Log.d(TAG, "onPageView");
	}
}
