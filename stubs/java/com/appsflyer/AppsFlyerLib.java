// Stand-in for com.appsflyer.AppsFlyerLib, an ad-attribution service: nothing is sent anywhere. init keeps the
// key; start reports success once init has run, and stop has nothing to end. No deep link is ever delivered,
// since no attribution server is reached, so the deep-link listener is not kept.
package com.appsflyer;

import android.content.Context;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String devKey;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String key, Object conversionDataListener, Context context) {
        devKey = key;
        return this;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
    }

    public void start(Context context, String key, AppsFlyerRequestListener listener) {
        if (devKey == null) {
            listener.onError(-1, "init was not called");
        } else {
            listener.onSuccess();
        }
    }

    public void stop(boolean shouldStop, Context context) {
    }
}
