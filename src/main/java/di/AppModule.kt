/*
 * Dagger module supplying app-wide values: a coroutine scope tied to the process lifecycle, the IO
 * dispatcher, two base URLs, a version name and code, and the device model, each qualified so
 * injection sites pick them by annotation.
 */
package di

import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jalvovan.infra.di.DaimonBaseUrl
import com.jalvovan.infra.di.DeviceModel
import com.jalvovan.infra.di.M2PlusBaseUrl
import com.jalvovan.infra.di.M2PlusVersionCode
import com.jalvovan.infra.di.M2PlusVersionName
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

@Module
class AppModule {
    /**
     * Unscoped, so each injection reads lifecycleScope again from the single process-wide
     * lifecycle owner.
     */
    @Provides
    fun providesProcessScope(): CoroutineScope = ProcessLifecycleOwner.get().lifecycleScope

    @Provides
    @Singleton
    fun provideDispatchersIO(): CoroutineContext = Dispatchers.IO


    /**
     * The system property "stub.server" (e.g. "http://127.0.0.1:8808/", the stand-in in
     * stubs/server) replaces both base URLs.
     */
    @Provides
    @Singleton
    @DaimonBaseUrl
    fun provideDaimonBaseUrl() = System.getProperty("stub.server") ?: "https://sync-api.example/"

    @Provides
    @Singleton
    @M2PlusBaseUrl
    fun provideM2PlusBaseUrl() = System.getProperty("stub.server") ?: "https://content-api.example/"

    /**
     * The version name here and the version code below are separate literals; changing one leaves
     * the other as it is.
     */
    @Provides
    @Singleton
    @M2PlusVersionName
    fun provideM2PlusVersionName() = "7.5.0"

    @Provides
    @Singleton
    @DeviceModel
    fun provideDeviceModel(): String = Build.MODEL

    @Provides
    @Singleton
    @M2PlusVersionCode
    fun provideM2PlusVersionCode() = 683
}
