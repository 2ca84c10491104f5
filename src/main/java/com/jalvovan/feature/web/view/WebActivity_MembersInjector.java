/*
 * Fills WebActivity's injectable fields after the activity is constructed. create stores four
 * providers. injectMembers takes one value from each and writes it through the static inject
 * methods, which assign the activity's fields directly. The static setters can also be called on
 * their own when the values are already at hand.
 */
package com.jalvovan.feature.web.view;

import android.webkit.CookieManager;

import com.jalvovan.domain.utility.AppCookieManager;
import com.jalvovan.domain.utility.ExternalAppLauncher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
    private final Provider<AppCookieManager> appCookieManagerProvider;
    private final Provider<CookieManager> cookieManagerProvider;
    private final Provider<ExternalAppLauncher> externalAppLauncherProvider;
    private final Provider<String> userAgentProvider;

    private WebActivity_MembersInjector(Provider<AppCookieManager> provider, Provider<CookieManager> provider2, Provider<ExternalAppLauncher> provider3, Provider<String> provider4) {
        this.appCookieManagerProvider = provider;
        this.cookieManagerProvider = provider2;
        this.externalAppLauncherProvider = provider3;
        this.userAgentProvider = provider4;
    }

    @Override
    public void injectMembers(WebActivity webActivity) {
        // Each provider is read at injection time, once per injected activity. Fields are written
        // in a fixed order: app cookie manager, cookie manager, external app launcher, then user
        // agent. None of the values is checked for null.
        injectAppCookieManager(webActivity, this.appCookieManagerProvider.get());
        injectCookieManager(webActivity, this.cookieManagerProvider.get());
        injectExternalAppLauncher(webActivity, this.externalAppLauncherProvider.get());
        injectUserAgent(webActivity, this.userAgentProvider.get());
    }

    public static MembersInjector<WebActivity> create(Provider<AppCookieManager> provider, Provider<CookieManager> provider2, Provider<ExternalAppLauncher> provider3, Provider<String> provider4) {
        return new WebActivity_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * The field is assigned directly, so it must be non-private and visible from this package.
     */
    public static void injectAppCookieManager(WebActivity webActivity, AppCookieManager appCookieManager) {
        webActivity.appCookieManager = appCookieManager;
    }

    public static void injectCookieManager(WebActivity webActivity, CookieManager cookieManager) {
        webActivity.cookieManager = cookieManager;
    }

    public static void injectExternalAppLauncher(WebActivity webActivity, ExternalAppLauncher externalAppLauncher) {
        webActivity.externalAppLauncher = externalAppLauncher;
    }

    public static void injectUserAgent(WebActivity webActivity, String str) {
        webActivity.userAgent = str;
    }
}
