/*
 * Runs licensing checks for KeyApplication and reports the outcome. isAllowAccess and isLicensed
 * read the application's checked flag, and doCheck builds a KeyServerManagedPolicy, its callback
 * and a LicenseChecker, then starts an asynchronous check. MyLicenseCheckerCallback records the
 * result on KeyApplication. On a RETRY answer or an error, sendLicense schedules one new attempt
 * 20 seconds later, which starts the service if access is allowed by then.
 */
package com.dorlanex.handyNote.license;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.dorlanex.google.vending.licensing.AESObfuscator;
import com.dorlanex.google.vending.licensing.LicenseChecker;
import com.dorlanex.google.vending.licensing.LicenseCheckerCallback;
import com.dorlanex.handyNote.key.KeyApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 授权管理器
 *
 */
public class LicenseManager {
    public final static int License_allow = 1000;
    public final static int License_dontallow = 1001;
    public final static int License_error = 1002;


    /**
     * Does nothing when RETRY is false; otherwise a one-shot Timer fires after 20000 ms, that is
     * 20 seconds.
     */
    public static void sendLicense(final Context mContext, boolean RETRY) {
        if (RETRY) {
            final Timer timer = new Timer();
            try {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // isAllowAccess may itself start a new doCheck, so each scheduled run can
                        // lead to another callback and, through it, another scheduled run.
                        if (isAllowAccess()) {
                            KeyApplication.Instance().startService();
                        }

                        // Cancelling ends the Timer's thread once its only task has run.
                        timer.cancel();
                    }
                }, 20000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns true when checking is disabled or has already passed; otherwise it starts doCheck
     * and returns false at once, because the result arrives later through the callback.
     */
    public static boolean isAllowAccess() {
        boolean has_license = false;
        if ((KeyApplication.Instance()) != null) {
            if (!KeyApplication.Instance().isCkeckLicense()) {
                has_license = true;
            } else {
                if(KeyApplication.Instance().isChecked()){
                    has_license = true;
                }else{
                    doCheck();
                }
            }
        }
        return has_license;
    }

    /**
     * Gives the same answer as isAllowAccess but never starts a check.
     */
    public static boolean isLicensed() {
        boolean has_license = false;
        if ((KeyApplication.Instance()) == null) {
            has_license = false;
        } else {
            if (!KeyApplication.Instance().isCkeckLicense()) {
                has_license = true;
            } else {
                has_license =  KeyApplication.Instance().isChecked();
            }
        }
        return has_license;
    }

    public static void doCheck(LicenseChecker mChecker, MyLicenseCheckerCallback mLicenseCheckerCallback) {
        // Skips the check without notice if either argument is null.
        if (mChecker == null || mLicenseCheckerCallback == null)
            return;
        mChecker.checkAccess(mLicenseCheckerCallback);
    }

    public static  void doCheck() {

        if ((KeyApplication.Instance()) != null) {
            if(!KeyApplication.Instance().isChecked()){

                // A fresh policy, callback and checker are built on every call, and the policy
                // reloads its saved state from preferences in its constructor.
                String deviceId = Settings.Secure.getString(KeyApplication.Instance().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

				byte[]  SALTs = KeyApplication.Instance().getLicenseCheckRandomBytes();
                // Construct the LicenseChecker with a policy.
                final KeyServerManagedPolicy mServerManagedPolicy = new KeyServerManagedPolicy(
                        KeyApplication.Instance(), new AESObfuscator(SALTs, KeyApplication.Instance().getPackageName(), deviceId));
                final MyLicenseCheckerCallback   mLicenseCheckerCallback = new MyLicenseCheckerCallback(mServerManagedPolicy);
                LicenseChecker  mChecker = new LicenseChecker(KeyApplication.Instance(), mServerManagedPolicy, KeyApplication.Instance().getLicenseKey());
                doCheck(mChecker, mLicenseCheckerCallback);
            }
        }

    }

    public  static class MyLicenseCheckerCallback implements LicenseCheckerCallback {
        KeyServerManagedPolicy  mServerManagedPolicy;

        public MyLicenseCheckerCallback(KeyServerManagedPolicy    mServerManagedPolicy){
            this.mServerManagedPolicy =  mServerManagedPolicy;
        }

        @Override
        public void allow(int reason) {
            Log.d("dj", "alw="+reason);
            // 256: licensed, 291: retry
            if (reason == 256) {
                // A licensed answer resets the failure count, marks the app as checked, records
                // the time and starts the service.
                KeyApplication.Instance().CHECKEDLICENSE_COUNT.setValue(0l);
                KeyApplication.Instance().setChecked(true);
                KeyApplication.Instance().CHECKEDLICENSE_TIME.setValue(System.currentTimeMillis());
                KeyApplication.Instance().startService();
            } else if(reason == 291)  {
                // For RETRY the new attempt is always scheduled here, without consulting
                // allowReTry.
                sendLicense(KeyApplication.Instance(), true);
            }

        }


        @Override
        public void dontAllow(int reason) {
            KeyApplication.Instance().setChecked(false);
            // Each refusal adds one to CHECKEDLICENSE_COUNT.
            KeyApplication.Instance().CHECKEDLICENSE_COUNT.setValue(KeyApplication.Instance().CHECKEDLICENSE_COUNT.getValue() +1);
            Log.i("dj", "dt="+reason);
            if(mServerManagedPolicy != null) {
                if(reason == 291) {
                    // Only a RETRY refusal reschedules, and only while the policy's retry count
                    // has not passed its max.
                    sendLicense(KeyApplication.Instance(), mServerManagedPolicy.allowReTry());
                }
            }
        }

        @Override
        public void applicationError(int errorCode) {
            Log.d("dj", "ercode="+errorCode);
            KeyApplication.Instance().setChecked(false);
            KeyApplication.Instance().CHECKEDLICENSE_COUNT.setValue(KeyApplication.Instance().CHECKEDLICENSE_COUNT.getValue() +1);
            //on error, check again after 20 seconds while retries remain
            if(mServerManagedPolicy != null) {
                // Any error reschedules while allowReTry holds, whatever the error code.
                sendLicense(KeyApplication.Instance(), mServerManagedPolicy.allowReTry());
            }

        }

    }
}
