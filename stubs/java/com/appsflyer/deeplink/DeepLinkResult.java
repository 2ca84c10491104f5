// Stand-in for com.appsflyer.deeplink.DeepLinkResult (see com.appsflyer.AppsFlyerLib): a status, the deep
// link's string values when one was found, and the error otherwise.
package com.appsflyer.deeplink;

import java.util.Map;

public class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    public static class DeepLink {
        private final Map<String, String> values;

        public DeepLink(Map<String, String> values) {
            this.values = values;
        }

        public String getStringValue(String key) {
            return values.get(key);
        }
    }

    private final Status status;
    private final DeepLink deepLink;
    private final String error;

    public DeepLinkResult(Status status, DeepLink deepLink, String error) {
        this.status = status;
        this.deepLink = deepLink;
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public String getError() {
        return error;
    }
}
