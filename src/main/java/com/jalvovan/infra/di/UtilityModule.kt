/*
 * Dagger module that supplies app-wide singletons: a Retrofit converter factory marked with a
 * qualifier, an external app launcher built on the application context, a Watch, and a User-Agent
 * string built from device data and the injected version name.
 */
package com.jalvovan.infra.di

import android.content.Context
import android.os.Build
import com.jalvovan.domain.di.UserAgent
import com.jalvovan.domain.utility.ExternalAppLauncher
import com.jalvovan.domain.utility.Watch
import com.jalvovan.infra.rest.M2PlusConverterFactory
import com.jalvovan.infra.utility.ExternalAppLauncherImpl
import com.jalvovan.infra.utility.WatchImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Singleton
import retrofit2.Converter

@Module
class UtilityModule {

    @Provides
    @Singleton
    @M2PlusRetrofitConverterFactory
    fun provideM2PlusRetrofitConverterFactory(): Converter.Factory {
        return M2PlusConverterFactory()
    }

    @Provides
    @Singleton
    fun provideExternalAppLauncher(
        @ApplicationContext context: Context
    ): ExternalAppLauncher {
        return ExternalAppLauncherImpl(context)
    }

    @Provides
    @Singleton
    fun provideWatch(): Watch {
        return WatchImpl()
    }

    @Provides
    @Singleton
    @UserAgent
    fun provideUserAgent(
        @ApplicationContext context: Context,
        @M2PlusVersionName versionName: String,
    ): String {
        val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
        val androidVersion = "${Build.VERSION.RELEASE}"
        // Locale.US keeps the decimal separator a dot whatever the device locale is; for example,
        // a scaledDensity of 2.625 becomes "2.63".
        val androidScale =
            String.format(Locale.US, "%.2f", context.resources.displayMetrics.scaledDensity)
        // The result has the shape M3BookViewerApp/<versionName> (<manufacturer> <model>; Android
        // <release>; Scale/2.63).
        return "M3BookViewerApp/$versionName ($deviceName; " +
                "Android $androidVersion; Scale/$androidScale)"
    }
}
