/*
 * Static helpers wrap FlurryAgent analytics calls, and most of them catch and discard any
 * exception, so a failure in analytics never reaches the caller; the two logEvent overloads
 * without a map are not guarded. onStartSession starts a session with the current APIKEY. While
 * the persisted INSTALLED option is still false, it sets that option and logs a one-time install
 * event that carries the package name. onEndSession is the matching call to close the session.
 */
package com.dorlanex.handyNote.analytics;

import android.content.Context;

import com.dorlanex.handyNote.key.KeyApplication;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryManager {
	public final static String ERROR_ID = "error_id";
	public final static String EVENT_INSTALL_COUNT = "event_install_count";
	public final static String EVENT_UPDATE_COUNT = "event_update_count";
	/**
	 * APIKEY is read on every onStartSession call, so resetApiKey has to run before a session
	 * starts for the new key to be used.
	 */
	public static String APIKEY = "YOUR_FLURRY_API_KEY";

	public static void resetApiKey(String api){
		APIKEY = api;
	}
	
	public static void onStartSession(Context context){
		if(KeyApplication.Instance() != null){
			try {
				FlurryAgent.onStartSession(context, APIKEY);
				// INSTALLED is set before the event is logged, so the install event goes out at
				// most once for as long as the stored flag survives, even if logging fails.
				if(KeyApplication.Instance().INSTALLED.getValue() == false){
					KeyApplication.Instance().INSTALLED.setValue(true);
					Map<String,String> map = new HashMap<String, String>();
					map.put("packageName", context.getPackageName());
					logEvent(EVENT_INSTALL_COUNT, map);
				}
			} catch (Exception e) {
				
			}
		}
	}
	
	public static void onEndSession(Context context){
		try {
			FlurryAgent.onEndSession(context);
		} catch (Exception e) {

		} 
	}
	
	public static void logEvent(String eventId){
		FlurryAgent.logEvent(eventId);
	}
	
	public static void logEvent(String eventId, boolean timed){
		FlurryAgent.logEvent(eventId, timed);
	}
	
	public static void logEvent(String eventId, Map<String, String> parameters){
		try {
			FlurryAgent.logEvent(eventId, parameters);
		} catch (Exception e) {

		}
	}
	
	public static void logEvent(String eventId, Map<String, String> parameters, boolean timed){
		try {
			FlurryAgent.logEvent(eventId, parameters, timed);
		} catch (Exception e) {

		} 
	}
	
	public static void onError(String errorId, String message, String errorClass){
		try {
			FlurryAgent.onError(errorId, message, errorClass);
		} catch (Exception e) {

		}
	}
	
	public static void onPageView(){
		try {
			FlurryAgent.onPageView();
		} catch (Exception e) {

		}
	}
}
