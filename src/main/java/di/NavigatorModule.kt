/*
 * Maps each navigator interface used by feature code to its implementation class, so consumers
 * inject only the interface. Every member is an abstract @Binds method that Dagger resolves at
 * compile time, without ever instantiating the module. For each one, the parameter type is the
 * class Dagger builds and the return type is the key that consumers ask for.
 */
package di

import com.jalvovan.feature.common.navigator.AboutThisApplicationNavigator
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.ApplicationVersionNavigator
import com.jalvovan.feature.common.navigator.BookDeleteNavigator
import com.jalvovan.feature.common.navigator.BookDownloadNavigator
import com.jalvovan.feature.common.navigator.BookSelectNavigator
import com.jalvovan.feature.common.navigator.BookmarkNavigator
import com.jalvovan.feature.common.navigator.CalculatorListNavigator
import com.jalvovan.feature.common.navigator.CalculatorNavigator
import com.jalvovan.feature.common.navigator.CheckLicenseNavigator
import com.jalvovan.feature.common.navigator.CrossSearchFilterNavigator
import com.jalvovan.feature.common.navigator.CustomizeAreaModalNavigator
import com.jalvovan.feature.common.navigator.EbookImageNavigator
import com.jalvovan.feature.common.navigator.EbookPdfNavigator
import com.jalvovan.feature.common.navigator.FolderEditNavigator
import com.jalvovan.feature.common.navigator.FolderSortNavigator
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.navigator.HistoryNavigator
import com.jalvovan.feature.common.navigator.LicenseSettingNavigator
import com.jalvovan.feature.common.navigator.LoginAuthorizeNavigator
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.jalvovan.feature.common.navigator.MarkerFilterNavigator
import com.jalvovan.feature.common.navigator.MarkerNavigator
import com.jalvovan.feature.common.navigator.MemoEditNavigator
import com.jalvovan.feature.common.navigator.MemoNavigator
import com.jalvovan.feature.common.navigator.SearchTargetSettingNavigator
import com.jalvovan.feature.common.navigator.SplashNavigator
import com.jalvovan.feature.common.navigator.StartupContentSettingNavigator
import com.jalvovan.feature.common.navigator.StickyNavigator
import com.jalvovan.feature.common.navigator.TabNavigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyBookmarkNavigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyDrugPriceFrom2010Navigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyDrugPriceFrom2013Navigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyMemoNavigator
import com.jalvovan.feature.common.navigator.UserInformationNavigator
import com.jalvovan.feature.common.navigator.VersionNavigator
import com.jalvovan.feature.common.navigator.VisibleSettingNavigator
import com.jalvovan.feature.common.navigator.WebNavigator
import dagger.Binds
import dagger.Module
import navigator.AboutThisApplicationNavigatorImpl
import navigator.ApplicationBookNavigatorImpl
import navigator.ApplicationVersionNavigatorImpl
import navigator.BookDeleteNavigatorImpl
import navigator.BookDownloadNavigatorImpl
import navigator.BookSelectNavigatorImpl
import navigator.BookmarkNavigatorImpl
import navigator.CalculatorListNavigatorImpl
import navigator.CalculatorNavigatorImpl
import navigator.CheckLicenseNavigatorImpl
import navigator.CrossSearchFilterNavigatorImpl
import navigator.CustomizeAreaModalNavigatorImpl
import navigator.EbookImageNavigatorImpl
import navigator.EbookPdfNavigatorImpl
import navigator.FolderEditNavigatorImpl
import navigator.FolderSortNavigatorImpl
import navigator.GenericcoNavigatorImpl
import navigator.HistoryNavigatorImpl
import navigator.LicenseSettingNavigatorImpl
import navigator.LoginAuthorizeNavigatorImpl
import navigator.LoginIntroductionNavigatorImpl
import navigator.MarkerFilterNavigatorImpl
import navigator.MarkerNavigatorImpl
import navigator.MemoEditNavigatorImpl
import navigator.MemoNavigatorImpl
import navigator.SearchTargetSettingNavigatorImpl
import navigator.SplashNavigatorImpl
import navigator.StartupContentSettingNavigatorImpl
import navigator.StickyNavigatorImpl
import navigator.TabNavigatorImpl
import navigator.TodayDrugTherapyBookmarkNavigatorImpl
import navigator.TodayDrugTherapyDrugPriceFrom2010NavigatorImpl
import navigator.TodayDrugTherapyDrugPriceFrom2013NavigatorImpl
import navigator.TodayDrugTherapyMemoNavigatorImpl
import navigator.UserInformationNavigatorImpl
import navigator.VersionNavigatorImpl
import navigator.VisibleSettingNavigatorImpl
import navigator.WebNavigatorImpl

@Module
abstract class NavigatorModule {

    /**
     * DeepLinkActivity's injected splashNavigator is satisfied by this binding, so changing the
     * implementation here changes what runs after each deep link is stored.
     */
    @Binds
    abstract fun bindSplashNavigator(impl: SplashNavigatorImpl): SplashNavigator

    /**
     * None of the bindings carries a scope annotation: whether an instance is shared or built anew
     * per injection follows the scope, if any, declared on each implementation class.
     */
    @Binds
    abstract fun bindLoginIntroductionNavigator(impl: LoginIntroductionNavigatorImpl): LoginIntroductionNavigator

    @Binds
    abstract fun bindApplicationBookNavigator(impl: ApplicationBookNavigatorImpl): ApplicationBookNavigator

    /**
     * The PDF and image ebook navigators are separate keys, so a screen injecting one never
     * receives the other through this module.
     */
    @Binds
    abstract fun bindEbookPdfNavigator(impl: EbookPdfNavigatorImpl): EbookPdfNavigator

    @Binds
    abstract fun bindEbookImageNavigator(impl: EbookImageNavigatorImpl): EbookImageNavigator

    @Binds
    abstract fun bindBookmarkNavigator(impl: BookmarkNavigatorImpl): BookmarkNavigator

    @Binds
    abstract fun bindHistoryNavigator(impl: HistoryNavigatorImpl): HistoryNavigator

    /**
     * The compiler checks that each parameter type is assignable to the returned interface; a
     * mismatch is a build error, not a runtime crash.
     */
    @Binds
    abstract fun bindBookDeleteNavigator(impl: BookDeleteNavigatorImpl): BookDeleteNavigator

    @Binds
    abstract fun bindMemoNavigator(impl: MemoNavigatorImpl): MemoNavigator

    @Binds
    abstract fun bindMemoEditNavigator(impl: MemoEditNavigatorImpl): MemoEditNavigator

    @Binds
    abstract fun bindWebNavigator(impl: WebNavigatorImpl): WebNavigator

    @Binds
    abstract fun bindApplicationVersionNavigator(impl: ApplicationVersionNavigatorImpl): ApplicationVersionNavigator

    @Binds
    abstract fun bindTabNavigator(impl: TabNavigatorImpl): TabNavigator

    @Binds
    abstract fun bindFolderEditNavigator(impl: FolderEditNavigatorImpl): FolderEditNavigator

    @Binds
    abstract fun bindFolderSortNavigator(impl: FolderSortNavigatorImpl): FolderSortNavigator

    @Binds
    abstract fun bindCheckLicenseNavigator(impl: CheckLicenseNavigatorImpl): CheckLicenseNavigator

    @Binds
    abstract fun bindAboutThisApplicationNavigator(impl: AboutThisApplicationNavigatorImpl): AboutThisApplicationNavigator

    @Binds
    abstract fun bindUserInformationNavigator(impl: UserInformationNavigatorImpl): UserInformationNavigator

    /**
     * Binding the same interface twice in one component is a duplicate-binding error at compile
     * time, so each interface appears here exactly once.
     */
    @Binds
    abstract fun bindLicenseSettingNavigator(impl: LicenseSettingNavigatorImpl): LicenseSettingNavigator

    @Binds
    abstract fun bindCrossSearchFilterNavigator(impl: CrossSearchFilterNavigatorImpl): CrossSearchFilterNavigator

    @Binds
    abstract fun bindBookDownloadNavigator(impl: BookDownloadNavigatorImpl): BookDownloadNavigator

    @Binds
    abstract fun bindMarkerFilterNavigator(impl: MarkerFilterNavigatorImpl): MarkerFilterNavigator

    @Binds
    abstract fun bindStickyNavigator(impl: StickyNavigatorImpl): StickyNavigator

    @Binds
    abstract fun bindMarkerNavigator(impl: MarkerNavigatorImpl): MarkerNavigator

    @Binds
    abstract fun bindCalculatorListNavigator(impl: CalculatorListNavigatorImpl): CalculatorListNavigator

    /**
     * Dagger ignores method names when resolving, so only the return type matters; the
     * bind-prefixed names are for readers.
     */
    @Binds
    abstract fun bindGenericcoNavigator(impl: GenericcoNavigatorImpl): GenericcoNavigator

    @Binds
    abstract fun bindLoginAuthorizeNavigator(impl: LoginAuthorizeNavigatorImpl): LoginAuthorizeNavigator

    @Binds
    abstract fun bindBookSelectNavigator(impl: BookSelectNavigatorImpl): BookSelectNavigator

    @Binds
    abstract fun bindVisibleSettingNavigator(impl: VisibleSettingNavigatorImpl): VisibleSettingNavigator

    @Binds
    abstract fun bindCustomizeAreaModalNavigator(impl: CustomizeAreaModalNavigatorImpl): CustomizeAreaModalNavigator

    /**
     * The 2010 and 2013 drug-price navigators are distinct interfaces, so each needs its own
     * binding, and removing either breaks every injection site of that type at compile time.
     */
    @Binds
    abstract fun bindTodayDrugTherapyDrugPriceFrom2010Navigator(impl: TodayDrugTherapyDrugPriceFrom2010NavigatorImpl): TodayDrugTherapyDrugPriceFrom2010Navigator

    @Binds
    abstract fun bindTodayDrugTherapyDrugPriceFrom2013Navigator(impl: TodayDrugTherapyDrugPriceFrom2013NavigatorImpl): TodayDrugTherapyDrugPriceFrom2013Navigator

    @Binds
    abstract fun bindTodayDrugTherapyBookmarkNavigator(impl: TodayDrugTherapyBookmarkNavigatorImpl): TodayDrugTherapyBookmarkNavigator

    @Binds
    abstract fun bindTodayDrugTherapyMemoNavigator(impl: TodayDrugTherapyMemoNavigatorImpl): TodayDrugTherapyMemoNavigator

    @Binds
    abstract fun bindVersionNavigator(impl: VersionNavigatorImpl): VersionNavigator

    /**
     * The order of the bindings has no effect on resolution.
     */
    @Binds
    abstract fun bindCalculatorNavigator(impl: CalculatorNavigatorImpl): CalculatorNavigator

    @Binds
    abstract fun bindSearchTargetSettingNavigator(impl: SearchTargetSettingNavigatorImpl): SearchTargetSettingNavigator

    /**
     * To add a navigator, declare the interface and an injectable implementation, then add one
     * binding here; a consumer of an interface with no binding fails at build time rather than at
     * runtime.
     */
    @Binds
    abstract fun bindStartupContentSettingNavigator(impl: StartupContentSettingNavigatorImpl): StartupContentSettingNavigator
}
