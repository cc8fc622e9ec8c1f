/*
 * Stand-in for AppsFlyer's optional licence-verification library (com.appsflyer:lvl, not served
 * here), which the AppsFlyer SDK calls when it starts. Licence servers can't be had: every check
 * is refused, through the SDK's own failure callback.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licence server: the check is refused"));
    }
}
