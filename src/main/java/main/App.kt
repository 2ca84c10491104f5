/*
 * Android application class, created through Hilt so its injected fields are filled before
 * onCreate runs. Startup plants a crash-reporting log tree, publishes the instance and its
 * application context through companion statics, and starts the launch logger and the AppsFlyer
 * client. Work that can throw runs in coroutines on the injected process scope, where errors are
 * only logged. A started-activity counter reports each return to the foreground. The icon cache is
 * emptied when memory runs low or the process terminates.
 */
package main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.jalvovan.domain.eop.logger.LaunchEopLogger
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.ApplicationBookRepository
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.domain.utility.Watch
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.navigator.MemoEditNavigator
import com.jalvovan.feature.common.navigator.TabNavigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyBookmarkNavigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyDrugPriceFrom2010Navigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyDrugPriceFrom2013Navigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyMemoNavigator
import com.jalvovan.infra.appsflyer.AppsFlyerClient
import com.jalvovan.infra.firebase.CrashlyticsClient
import com.jalvovan.infra.preference.SharedPreference
import common.util.IconCache
import common.util.Util
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import log.AppReleaseTree
import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App() {

    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var watch: Watch
    @Inject lateinit var appRepository: AppRepository
    @Inject lateinit var applicationBookRepository: ApplicationBookRepository
    @Inject lateinit var crashlyticsClient: CrashlyticsClient
    @Inject lateinit var sharedPreferences: SharedPreference
    @Inject lateinit var processScope: CoroutineScope
    @Inject lateinit var tabNavigator: TabNavigator
    @Inject lateinit var genericcoNavigator: GenericcoNavigator
    @Inject lateinit var memoEditNavigator: MemoEditNavigator
    @Inject lateinit var todayDrugTherapyDrugPriceFrom2013Navigator: TodayDrugTherapyDrugPriceFrom2013Navigator
    @Inject lateinit var todayDrugTherapyDrugPriceFrom2010Navigator: TodayDrugTherapyDrugPriceFrom2010Navigator
    @Inject lateinit var todayDrugTherapyMemoNavigator: TodayDrugTherapyMemoNavigator
    @Inject lateinit var todayDrugTherapyBookmarkNavigator: TodayDrugTherapyBookmarkNavigator
    @Inject lateinit var todoRepository: TodoRepository
    @Inject lateinit var launchEopLogger: LaunchEopLogger
    @Inject lateinit var appsFlyerClient: AppsFlyerClient

    /**
     * Holds the number of activities started but not yet stopped; only the step from 0 to 1 is
     * reported as foreground.
     */
    private var activityCount = 0

    companion object {
        /**
         * Assigned in onCreate; reading it or my earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var ctx: Context
        lateinit var my : App

        /**
         * Works only after onCreate has assigned my.
         */
        fun iconCache() : IconCache = my.iconCache

        private const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
    }

    override fun onCreate() {
        super.onCreate()
        // Planted before the coroutines below, so their Timber.e calls already go through this
        // tree.
        Timber.plant(AppReleaseTree(crashlyticsClient))
        processScope.launch {
            try {
                // A missing system code passes null as the user id.
                crashlyticsClient.setUserId(sharedPreferences.getSystemCode()?.value)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // These statics are set before any activity callback can read them.
        my = this
        ctx = applicationContext
        // Called for its side effect of creating the app's external files directory
        ctx.getExternalFilesDir(null)
        launchEopLogger.launch()
        // init runs synchronously here, so the client is set up before the coroutine below calls
        // start and stop.
        appsFlyerClient.init(this, APPSFLYER_DEV_KEY)
        processScope.launch {
            try {
                appsFlyerClient.start(this@App)
                appsFlyerClient.stop(this@App)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        registerActivityLifecycleCallbacks(object: Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                // Post-increment compares the old value: the first start sees 0, logs foreground
                // and leaves 1; a second start sees 1 and logs nothing.
                if (activityCount++ == 0) {
                    launchEopLogger.foreground()
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                // An activity opened from another starts before the old one stops (1→2→1), so the
                // count stays above 0 and no foreground is logged for that switch.
                activityCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Frees the cached icons so the system can reclaim memory.
        iconCache.clear()
        Util.Log("onLowMemory!!")
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated process environments, so on real devices this
        // clear normally does not run.
        iconCache.clear()
        Util.Log("onTerminate!!")
    }

    /**
     * Initialized during construction, before onCreate, so the cache already exists when
     * onLowMemory or onTerminate clears it.
     */
    private val iconCache = IconCache()
}
