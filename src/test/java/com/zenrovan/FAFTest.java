/*
 * Checks the custom Application class. Robolectric must build it as the application, it must set
 * the AppsFlyer key with logging turned on, and it must record install attribution text only on
 * the first call in a process.
 */
package com.zenrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerProperties;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class FAFTest extends AppTest {

    @Test
    public void startupInitialisesTheSdkWithLoggingOn() {
        assertTrue(app instanceof FAF);
        assertEquals("YOUR_APPSFLYER_DEV_KEY", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.AF_KEY));
        assertTrue(AppsFlyerProperties.getInstance().isEnableLog());
    }

    @Test
    public void installDataIsRecordedOncePerProcess() {
        // Both static fields are reset so the once-only guard starts fresh, whatever other tests
        // did before.
        FAF.sessionCount = 0;
        FAF.InstallConversionData = "";
        Map<String, String> data = new HashMap<>();
        data.put("af_status", "Organic");
        FAF.setInstallData(data);
        // The second call, with a changed status, must leave the text from the first call in
        // place; keys missing from the map print as null.
        data.put("af_status", "Non-organic");
        FAF.setInstallData(data);
        assertEquals("Install Type: Organic\nMedia Source: null\nInstall Time(GMT): null\n"
                + "Click Time(GMT): null\nIs First Launch: null\n", FAF.InstallConversionData);
    }
}
