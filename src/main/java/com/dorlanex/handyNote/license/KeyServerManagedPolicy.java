/*
 * Implements the licensing Policy by keeping the last server response, a validity timestamp, a
 * retry-until timestamp, a max-retry limit and a retry counter, all mirrored into a private
 * SharedPreferences file through mPreferences. The constructor reloads every value from storage,
 * processServerResponse updates the values from each server answer and commits them in one batch,
 * and allowAccess reads the in-memory copies to decide whether the app may run. The private
 * setters update a field and only stage its string form, so a commit must follow them for the
 * change to persist. Extras on a LICENSED answer arrive as a URL query string that decodeExtras
 * splits into a map.
 */
package com.dorlanex.handyNote.license;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dorlanex.google.vending.licensing.APKExpansionPolicy;
import com.dorlanex.google.vending.licensing.Obfuscator;
import com.dorlanex.google.vending.licensing.Policy;
import com.dorlanex.google.vending.licensing.PreferenceObfuscator;
import com.dorlanex.google.vending.licensing.ResponseData;
import com.dorlanex.google.vending.licensing.ServerManagedPolicy;
import com.dorlanex.google.vending.licensing.util.MyBase64;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class KeyServerManagedPolicy implements Policy {

    /**
     * Absolute time in milliseconds taken from the server's VT extra; it is stored and returned by
     * its getter, but allowAccess does not consult it.
     */
    private long mValidityTimestamp;
    /**
     * Time in milliseconds that allowAccess compares with the current time in its RETRY branch.
     */
    private long mRetryUntil;
    private long mMaxRetries;
    /**
     * Number of consecutive RETRY answers; any other response resets it to 0.
     */
    private long mRetryCount;
    /**
     * Set only in memory by setLastResponse and never restored from preferences, so after
     * construction it is 0 and the RETRY branch of allowAccess needs a response handled by this
     * instance.
     */
    private long mLastResponseTime = 0;
    /**
     * -1 means no response is known, and allowAccess refuses access for it.
     */
    private int mLastResponse = -1;
    /**
     * Loaded from storage but never written by this class; a stored LICENSED value here is enough
     * on its own for allowAccess to grant access.
     */
    private int mLastResponse_old = -1;
    private static final long MILLIS_PER_MINUTE = 60 * 1000;

    /**
     * Preference keys and defaults are kept as encoded strings and decoded once, when the class
     * loads.
     */
    private static final String PREF_LAST_RESPONSE = MyBase64.decodeStr("dHG|fGKne3CxdpOn");
    private static final String PREF_LAST_RESPONSE_OLD = MyBase64.decodeStr("[B@8b2fd8f");
    private static final String PREF_VALIDITY_TIMESTAMP = MyBase64
            .decodeStr("foGucXSrfInVcX1ne3SjdYB=");
    private static final String PREF_RETRY_UNTIL = MyBase64.decodeStr("dXG4VoW0eonney==");
    private static final String PREF_MAX_RETRIES = MyBase64.decodeStr("dXG4VoW0eonney==");
    private static final String PREF_RETRY_COUNT = MyBase64.decodeStr("eoW0epnEd3WwfB==");
    private static final String DEFAULT_VALIDITY_TIMESTAMP = MyBase64.decodeStr("NB==");
    private static final String DEFAULT_RETRY_UNTIL = MyBase64.decodeStr("NB==");
    /**
     * The one default held as plain text: 100 retries are allowed when no max has been stored yet.
     */
    private static final String DEFAULT_MAX_RETRIES = "100";
    private static final String DEFAULT_RETRY_COUNT = MyBase64.decodeStr("NB==");

    /**
     * Keys read from the extras map on a LICENSED answer: VT feeds the validity timestamp, GT the
     * retry-until time and GR the max retries.
     */
    private static final String VT = MyBase64.decodeStr("WnR=");
    private static final String GT = MyBase64.decodeStr("S1R=");
    private static final String GR = MyBase64.decodeStr("S1J=");

    private static final String ZERO = MyBase64.decodeStr("NB==");
    private static final String UTF8 = MyBase64.decodeStr("WWSHMUi=");
    /**
     * The codes are in hex: 0x100 is 256 and 0x123 is 291, the same values LicenseManager's
     * callback tests; 0x231 is 561.
     */
    private static final int LICENSED = 0x100;
    private static final int NOT_LICENSED = 0x231;
    private static final int RETRY = 0x123;

    /**
     * Static, so once it is set it holds for every instance in the process; while true,
     * setLastResponse stores RETRY whatever the server answered.
     */
    private static boolean STOP_CRACK = false;

    private PreferenceObfuscator mPreferences;

    public KeyServerManagedPolicy(Context context, Obfuscator obfuscator) {
        if (allowAccess()) {
            STOP_CRACK = true;
        }
        // All state lives in one MODE_PRIVATE preferences file that is read and written only
        // through mPreferences.
        SharedPreferences sp = context.getSharedPreferences(
                MyBase64.decodeStr("Z29vMoGw[IKxcXRwfoWw[Hnw[{5ucXOndpOrdoewV2W{foW{UXGwZXfn"
                        + "[GCxdHnlgR=="), Context.MODE_PRIVATE);
        mPreferences = new PreferenceObfuscator(sp, obfuscator);

        // Missing entries default to RETRY for the responses and to the DEFAULT_ constants for the
        // rest; a stored value that is not a number makes parseInt or parseLong throw
        // NumberFormatException out of the constructor.
        mLastResponse = Integer.parseInt(mPreferences.getString(PREF_LAST_RESPONSE,
                Integer.toString(RETRY)));
        mLastResponse_old = Integer.parseInt(mPreferences.getString(PREF_LAST_RESPONSE_OLD,
                Integer.toString(RETRY)));
        mValidityTimestamp = Long.parseLong(mPreferences.getString(PREF_VALIDITY_TIMESTAMP,
                DEFAULT_VALIDITY_TIMESTAMP));
        mRetryUntil = Long
                .parseLong(mPreferences.getString(PREF_RETRY_UNTIL, DEFAULT_RETRY_UNTIL));
        mMaxRetries = Long
                .parseLong(mPreferences.getString(PREF_MAX_RETRIES, DEFAULT_MAX_RETRIES));
        mRetryCount = Long
                .parseLong(mPreferences.getString(PREF_RETRY_COUNT, DEFAULT_RETRY_COUNT));
        new ServerManagedPolicy();
        new APKExpansionPolicy();
    }

    /**
     * Process a new response from the license server. This data will be used
     * for computing future policy decisions. On a LICENSED response the
     * validity timestamp, retry-until timestamp and max retries are read from
     * the response extras; on NOT_LICENSED they are reset to their defaults.
     * 
     * @param response the result from validating the server response
     * @param rawData the raw server response data, can be null for RETRY
     */
    @Override
    public void processServerResponse(int response, ResponseData rawData) {

        // Update retry counter
        if (response != RETRY) {
            // Any non-RETRY answer clears the counter while RETRY adds one, so three RETRY answers
            // in a row leave mRetryCount at 3.
            setRetryCount(0);
        } else {
            setRetryCount(mRetryCount + 1);
            Log.d("dj", "rc=" + (mRetryCount +1));
        }

        if (response == LICENSED) {
            // Update server policy data
            Map<String, String> extras = decodeExtras(rawData.extra);
            this.mLastResponse = response;
            setValidityTimestamp(extras.get(VT));
            setRetryUntil(extras.get(GT));
            setMaxRetries(extras.get(GR));
        } else if (response == NOT_LICENSED) {
            // A refusal replaces the server limits with the stored default constants.
            setValidityTimestamp(DEFAULT_VALIDITY_TIMESTAMP);
            setRetryUntil(DEFAULT_RETRY_UNTIL);
            setMaxRetries(DEFAULT_MAX_RETRIES);
        }
        // Runs for every response, after the branch, so all staged values go out together in the
        // commit that follows.
        setLastResponse(response);
        // Until this commit runs, the putString calls above are only staged.
        mPreferences.commit();
    }

    /**
     * Set the last license response received from the server and add to
     * preferences. You should generally not call this directly as it is called
     * as part of {@link #processServerResponse} so that the preferences are
     * updated as well.
     * 
     * @param l the response
     */
    private void setLastResponse(int l) {
        // Records when this response was handled, which opens the one-minute window allowAccess
        // gives a RETRY.
        mLastResponseTime = System.currentTimeMillis();
        if (STOP_CRACK) {
            l = RETRY;
        }
        this.mLastResponse = l;
        // Stores the possibly replaced code, so when STOP_CRACK is set a later constructor reloads
        // RETRY rather than the server's answer.
        mPreferences.putString(PREF_LAST_RESPONSE, Integer.toString(l));
    }

    /**
     * Set the current retry count and add to preferences. You should never call
     * this method directly as the retry count is added to the preferences as
     * part of {@link #processServerResponse(int, ResponseData)}.
     * 
     * @param c the new retry count
     */
    private void setRetryCount(long c) {
        mRetryCount = c;
        mPreferences.putString(PREF_RETRY_COUNT, Long.toString(c));
    }

    public long getRetryCount() {
        return mRetryCount;
    }

    /**
     * Set the last validity timestamp received from the server and add to
     * preferences. You should never call this method directly as the validity
     * timestamp is added to the preferences as part of
     * {@link #processServerResponse(int, ResponseData)}.
     * 
     * @param validityTimestamp the validity timestamp string received
     */
    private void setValidityTimestamp(String validityTimestamp) {
        Long lValidityTimestamp;
        try {
            lValidityTimestamp = Long.parseLong(validityTimestamp);
        } catch (NumberFormatException e) {
            // No response or not parsable, expire in one minute
            e.printStackTrace();
            // Fallback example: a bad value handled at time T yields T + 60000, and that number,
            // not the bad string, is what gets stored.
            lValidityTimestamp = System.currentTimeMillis() + MILLIS_PER_MINUTE;
            validityTimestamp = Long.toString(lValidityTimestamp);
        }
        this.mValidityTimestamp = lValidityTimestamp;
        mPreferences.putString(PREF_VALIDITY_TIMESTAMP, validityTimestamp);
    }

    public long getValidityTimestamp() {
        return mValidityTimestamp;
    }

    /**
     * Set the retry until timestamp received from the server and add to
     * preferences. You should never call this method directly as the retry
     * until is added to the preferences as part of
     * {@link #processServerResponse(int, ResponseData)}.
     * 
     * @param retryUntil the retry-until string received
     */
    private void setRetryUntil(String retryUntil) {
        Long lRetryUntil;
        try {
            lRetryUntil = Long.parseLong(retryUntil);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // No response or not parsable, expire immediately
            lRetryUntil = 0L;
            // A fallback of 0 means any current time is already past the retry-until limit.
            retryUntil = ZERO;
        }
        this.mRetryUntil = lRetryUntil;
        mPreferences.putString(PREF_RETRY_UNTIL, retryUntil);
    }

    public long getRetryUntil() {
        return mRetryUntil;
    }

    /**
     * Set the max retries received from the server and add to preferences.
     * You should never call this method directly as the max retries is added
     * to the preferences as part of
     * {@link #processServerResponse(int, ResponseData)}.
     * 
     * @param maxRetries the max retries string received
     */
    private void setMaxRetries(String maxRetries) {
        Long lMaxRetries;
        try {
            lMaxRetries = Long.parseLong(maxRetries);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // No response or not parsable, allow no retries
            lMaxRetries = 0L;
            // With a max of 0, a single RETRY raises mRetryCount to 1, which is greater than 0 and
            // so exceeds the limit.
            maxRetries = ZERO;
        }
        this.mMaxRetries = lMaxRetries;
        mPreferences.putString(PREF_MAX_RETRIES, maxRetries);
    }

    public long getMaxRetries() {
        return mMaxRetries;
    }

    /**
     * Returns the equality result.
     * 
     * @param vPolicy the response code to compare with the last response.
     * @return True if it's equal, false otherwise.
     */
    public boolean isEqual(int vPolicy) {
        // Compares only the in-memory last response, not mLastResponse_old.
        return mLastResponse == vPolicy;
    }

    /**
     * For test purpose to get the current time millisecond. You can override
     * it to simulate.
     * 
     * @return a time millisecond
     */
    public long getcurrentTimeMillis() {
        // allowAccess and allowReTry read the time through this method, so a subclass can override
        // it to fake the clock in tests.
        return System.currentTimeMillis();
    }



    /**
     * Returns whether access is allowed: true if the last (or old) response
     * was LICENSED, or if the last response was RETRY within the last minute
     * and the retry limits are not exceeded.
     *
     * @return true if the application may be used.
     */
    @Override
    public boolean allowAccess() {
        boolean rtn;
        // -1 means no response has been loaded, so access is refused before any time check.
        if (mLastResponse == -1) {
            rtn = false;
            return rtn;
        }
        long ts = getcurrentTimeMillis();
        if (isEqual(LICENSED) || mLastResponse_old == LICENSED) {
            rtn = true;
        } else if (isEqual(RETRY) && ts < mLastResponseTime + MILLIS_PER_MINUTE) {
            // Access is refused only when both limits are passed: a count of 4 with a max of 3 and
            // ts past mRetryUntil gives false, but while ts is still before mRetryUntil access is
            // allowed whatever the count.
            rtn = (ts > mRetryUntil && mRetryCount > mMaxRetries) ? false : true;
        } else {
            rtn = false;
        }
        return rtn;
    }
    
    /**
     * Returns a boolean to indicate whether another license check may be tried.
     * @return true while the retry count does not exceed the max retries
     */
    public boolean allowReTry() {
        long ts = getcurrentTimeMillis();
        // True while the count is at most the max; with a max of 3, a count of 3 allows another
        // attempt and a count of 4 does not.
        return mRetryCount <= mMaxRetries;
    }

    private Map<String, String> decodeExtras(String extras) {
        Map<String, String> results = new HashMap<String, String>();
        try {
            // Prefixing "?" turns the extras string into the query of a URI, so
            // URLEncodedUtils.parse can split it into name=value pairs, decoded with the UTF8
            // charset name.
            URI rawExtras = new URI("?" + extras); //$NON-NLS-1$
            List<NameValuePair> extraList = URLEncodedUtils.parse(rawExtras, UTF8);
            for (NameValuePair item : extraList) {
                // A duplicate name keeps its last value; a malformed string yields an empty map,
                // which the setters turn into their fallbacks.
                results.put(item.getName(), item.getValue());
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return results;
    }
}
