/*
 * Application subclass whose onCreate runs once per process, before any activity, to set up
 * AppsFlyer attribution. Its listener logs each attribute it receives. Install conversion data
 * also goes to setInstallData, which builds a text summary in the static InstallConversionData for
 * other code to read.
 */
package com.zenrovan;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class FAF extends Application {

    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    /**
     * Both fields are static, so they live as long as the process and start again from their
     * initial values on each launch.
     */
    public static int sessionCount = 0;
    public static String InstallConversionData = "";

    @Override
    public void onCreate() {
        super.onCreate();

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("AppsFlyer_4.8.7", "attribute: " + attrName + " = " + conversionData.get(attrName));

                setInstallData(conversionData);
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
                Log.d("AppsFlyer_4.8.7", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("AppsFlyer_4.8.7", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("AppsFlyer_4.8.7", "error onAttributionFailure : " + errorMessage);
            }
        };

        // The listener is registered in init before startTracking begins reporting this launch.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, getApplicationContext());

        AppsFlyerLib.getInstance().startTracking(this,AF_DEV_KEY);

        AppsFlyerLib.getInstance().setDebugLog(true);
    }

    public static void setInstallData(Map<String, String> conversionData) {
        // sessionCount acts as a guard, so only the first conversion callback in a process is
        // summarised; later ones are ignored.
        if (sessionCount == 0) {
            // An absent key gives null from Map.get, which string concatenation prints as the word
            // null.
            String dataStr = "Install Type: " + conversionData.get("af_status") + "\n";
            dataStr += "Media Source: " + conversionData.get("media_source") + "\n";
            dataStr += "Install Time(GMT): " + conversionData.get("install_time") + "\n";
            dataStr += "Click Time(GMT): " + conversionData.get("click_time") + "\n";
            dataStr += "Is First Launch: " + conversionData.get("is_first_launch") + "\n";
            InstallConversionData += dataStr;
            sessionCount++;
        }
    }
}
