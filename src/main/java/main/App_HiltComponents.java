/*
 * Declares the app's dependency-injection graph as a tree of Dagger component types. The tree runs
 * from a singleton root down to service, activity, ViewModel, fragment and view components.
 * Parentage comes from the small builder modules: each names one subcomponent and binds its
 * Builder to a Hilt builder interface, and the component that installs such a module becomes the
 * named subcomponent's parent. The chain runs SingletonC to ServiceC and ActivityRetainedC, then
 * ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC
 * to ViewWithFragmentC. At run time Hilt's manager classes fetch each child's builder through
 * entry-point interfaces the parent implements, then inject the application, activities and
 * fragments through the injector interfaces each component implements.
 */
package main;

import app.AppActivity_GeneratedInjector;
import app.ApplicationBookAboutActivity_GeneratedInjector;
import app.ApplicationBookAboutFragment_GeneratedInjector;
import app.ImportFragment_GeneratedInjector;
import app.drug.DrugDetailSearchActivity_GeneratedInjector;
import app.drug.DrugSearchActivity_GeneratedInjector;

import com.jalvovan.feature.aboutthisapplication.view.AboutThisApplicationActivity_GeneratedInjector;
import com.jalvovan.feature.aboutthisapplication.viewmodel.AboutThisApplicationViewModel_HiltModules;
import com.jalvovan.feature.advancedsetting.view.AdvancedSettingFragment_GeneratedInjector;
import com.jalvovan.feature.advancedsetting.viewmodel.AdvancedSettingViewModel_HiltModules;
import com.jalvovan.feature.announcement.view.AnnouncementFragment_GeneratedInjector;
import com.jalvovan.feature.announcement.viewmodel.AnnouncementViewModel_HiltModules;
import com.jalvovan.feature.applicationversion.view.ApplicationVersionActivity_GeneratedInjector;
import com.jalvovan.feature.applicationversion.viewmodel.ApplicationVersionViewModel_HiltModules;
import com.jalvovan.feature.bookdelete.view.BookDeleteActivity_GeneratedInjector;
import com.jalvovan.feature.bookdelete.viewmodel.BookDeleteViewModel_HiltModules;
import com.jalvovan.feature.bookdownload.view.BookDownloadActivity_GeneratedInjector;
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel_HiltModules;
import com.jalvovan.feature.bookmark.view.BookmarkActivity_GeneratedInjector;
import com.jalvovan.feature.bookmark.viewmodel.BookmarkViewModel_HiltModules;
import com.jalvovan.feature.bookselect.view.BookSelectBottomSheetDialogFragment_GeneratedInjector;
import com.jalvovan.feature.bookselect.viewmodel.BookSelectViewModel_HiltModules;
import com.jalvovan.feature.calculator.detail.view.CalculatorDetailActivity_GeneratedInjector;
import com.jalvovan.feature.calculator.detail.view.CalculatorDetailFragment_GeneratedInjector;
import com.jalvovan.feature.calculator.detail.viewmodel.CalculatorDetailFragmentViewModel_HiltModules;
import com.jalvovan.feature.calculator.guide.view.CalculatorGuideFragment_GeneratedInjector;
import com.jalvovan.feature.calculator.guide.viewmodel.CalculatorGuideViewModel_HiltModules;
import com.jalvovan.feature.calculator.list.view.CalculatorListActivity_GeneratedInjector;
import com.jalvovan.feature.calculator.list.viewmodel.CalculatorListViewModel_HiltModules;
import com.jalvovan.feature.customizeareamodal.view.CustomizeAreaModalActivity_GeneratedInjector;
import com.jalvovan.feature.customizeareamodal.viewmodel.CustomizeAreaModalViewModel_HiltModules;
import com.jalvovan.feature.folderedit.view.FolderEditActivity_GeneratedInjector;
import com.jalvovan.feature.folderedit.viewmodel.FolderEditViewModel_HiltModules;
import com.jalvovan.feature.foldersort.view.FolderSortActivity_GeneratedInjector;
import com.jalvovan.feature.foldersort.viewmodel.FolderSortViewModel_HiltModules;
import com.jalvovan.feature.history.view.HistoryActivity_GeneratedInjector;
import com.jalvovan.feature.history.viewmodel.HistoryViewModel_HiltModules;
import com.jalvovan.feature.login.authorize.view.LoginAuthorizeActivity_GeneratedInjector;
import com.jalvovan.feature.login.authorize.viewmodel.LoginAuthorizeViewModel_HiltModules;
import com.jalvovan.feature.login.introduction.view.LoginIntroductionActivity_GeneratedInjector;
import com.jalvovan.feature.login.introduction.viewmodel.LoginIntroductionViewModel_HiltModules;
import com.jalvovan.feature.login.login.view.LoginActivity_GeneratedInjector;
import com.jalvovan.feature.login.login.viewmodel.LoginViewModel_HiltModules;
import com.jalvovan.feature.marker.filter.view.MarkerFilterBottomSheetDialogFragment_GeneratedInjector;
import com.jalvovan.feature.marker.filter.viewmodel.MarkerFilterViewModel_HiltModules;
import com.jalvovan.feature.marker.marker.view.MarkerActivity_GeneratedInjector;
import com.jalvovan.feature.marker.marker.viewmodel.MarkerViewModel_HiltModules;
import com.jalvovan.feature.memo.edit.view.MemoEditActivity_GeneratedInjector;
import com.jalvovan.feature.memo.edit.viewmodel.MemoEditViewModel_HiltModules;
import com.jalvovan.feature.memo.memo.view.MemoActivity_GeneratedInjector;
import com.jalvovan.feature.memo.memo.viewmodel.MemoViewModel_HiltModules;
import com.jalvovan.feature.product.applicationbook.about.viewmodel.ApplicationBookAboutViewModel_HiltModules;
import com.jalvovan.feature.product.applicationbook.aboutweb.view.ApplicationBookAboutWebFragment_GeneratedInjector;
import com.jalvovan.feature.product.applicationbook.aboutweb.viewmodel.ApplicationBookAboutWebViewModel_HiltModules;
import com.jalvovan.feature.product.applicationbook.copyright.view.ApplicationBookCopyrightFragment_GeneratedInjector;
import com.jalvovan.feature.product.applicationbook.copyright.viewmodel.ApplicationBookCopyrightViewModel_HiltModules;
import com.jalvovan.feature.product.applicationbook.marker.view.ApplicationBookMarkerActivity_GeneratedInjector;
import com.jalvovan.feature.product.applicationbook.marker.viewmodel.ApplicationBookMarkerViewModel_HiltModules;
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.view.SameEffectDrugForPorphyrizationInformationActivity_GeneratedInjector;
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel.SameEffectDrugForPorphyrizationInformationViewModel_HiltModules;
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view.SameEffectDrugActivity_GeneratedInjector;
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel.SameEffectDrugViewModel_HiltModules;
import com.jalvovan.feature.product.applicationbook.version.view.ApplicationBookVersionFragment_GeneratedInjector;
import com.jalvovan.feature.product.applicationbook.version.viewmodel.ApplicationBookVersionViewModel_HiltModules;
import com.jalvovan.feature.product.ebook.about.viewmodel.EbookAboutViewModel_HiltModules;
import com.jalvovan.feature.product.ebook.version.view.EbookVersionActivity_GeneratedInjector;
import com.jalvovan.feature.product.ebook.version.viewmodel.EbookVersionViewModel_HiltModules;
import com.jalvovan.feature.product.genericco.view.GenericcoActivity_GeneratedInjector;
import com.jalvovan.feature.product.genericco.viewmodel.GenericcoViewModel_HiltModules;
import com.jalvovan.feature.product.todaydrugtherapy.bookmark.view.TodayDrugTherapyBookmarkActivity_GeneratedInjector;
import com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel.TodayDrugTherapyBookmarkViewModel_HiltModules;
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view.TodayDrugTherapyDrugPriceFrom2010Activity_GeneratedInjector;
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel.TodayDrugTherapyDrugPriceFrom2010ViewModel_HiltModules;
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view.TodayDrugTherapyDrugPriceFrom2013Activity_GeneratedInjector;
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel_HiltModules;
import com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view.IdentificationCodeSearchActivity_GeneratedInjector;
import com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel.IdentificationCodeSearchViewModel_HiltModules;
import com.jalvovan.feature.product.todaydrugtherapy.memo.view.TodayDrugTherapyMemoActivity_GeneratedInjector;
import com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel.TodayDrugTherapyMemoViewModel_HiltModules;
import com.jalvovan.feature.searchtargetsetting.view.SearchTargetSettingFragment_GeneratedInjector;
import com.jalvovan.feature.searchtargetsetting.viewmodel.SearchTargetSettingViewModel_HiltModules;
import com.jalvovan.feature.splash.view.SplashActivity_GeneratedInjector;
import com.jalvovan.feature.splash.viewmodel.SplashViewModel_HiltModules;
import com.jalvovan.feature.startupcontentsetting.view.StartupContentSettingFragment_GeneratedInjector;
import com.jalvovan.feature.startupcontentsetting.viewmodel.StartupContentSettingViewModel_HiltModules;
import com.jalvovan.feature.sticky.edit.view.StickyEditActivity_GeneratedInjector;
import com.jalvovan.feature.sticky.edit.viewmodel.StickyEditViewModel_HiltModules;
import com.jalvovan.feature.sticky.sticky.view.StickyActivity_GeneratedInjector;
import com.jalvovan.feature.sticky.sticky.viewmodel.StickyViewModel_HiltModules;
import com.jalvovan.feature.tab.bookshelf.bookshelf.view.BookshelfTabFragment_GeneratedInjector;
import com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel.BookshelfTabViewModel_HiltModules;
import com.jalvovan.feature.tab.bookshelf.menu.view.MenuBottomSheetDialogFragment_GeneratedInjector;
import com.jalvovan.feature.tab.bookshelf.menu.viewmodel.MenuViewModel_HiltModules;
import com.jalvovan.feature.tab.crosssearchfilter.view.CrossSearchFilterBottomSheetDialogFragment_GeneratedInjector;
import com.jalvovan.feature.tab.crosssearchfilter.viewmodel.CrossSearchFilterViewModel_HiltModules;
import com.jalvovan.feature.tab.home.view.HomeTabFragment_GeneratedInjector;
import com.jalvovan.feature.tab.home.viewmodel.HomeTabViewModel_HiltModules;
import com.jalvovan.feature.tab.other.view.OtherTabFragment_GeneratedInjector;
import com.jalvovan.feature.tab.other.viewmodel.OtherTabViewModel_HiltModules;
import com.jalvovan.feature.tab.tab.view.TabActivity_GeneratedInjector;
import com.jalvovan.feature.tab.tabcommon.viewmodel.TabViewModel_HiltModules;
import com.jalvovan.feature.visiblesetting.view.VisibleSettingActivity_GeneratedInjector;
import com.jalvovan.feature.visiblesetting.viewmodel.VisibleSettingViewModel_HiltModules;
import com.jalvovan.feature.web.view.WebActivity_GeneratedInjector;
import com.jalvovan.feature.web.viewmodel.WebViewModel_HiltModules;
import com.jalvovan.infra.di.DataSourceModule;
import com.jalvovan.infra.di.RepositoryModule;
import com.jalvovan.infra.di.ServiceModule;
import com.jalvovan.infra.di.UtilityModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import deeplink.DeepLinkActivity_GeneratedInjector;

import di.AppModule;
import di.NavigatorModule;

import feature.applicationbook.ApplicationBookDataActivity_GeneratedInjector;
import feature.applicationbook.ApplicationBookDataViewModel_HiltModules;

import jakarta.inject.Singleton;

import reader.EbookAboutActivity_GeneratedInjector;
import reader.image.EbookImageViewerActivity_GeneratedInjector;
import reader.pdf.EbookPdfViewerActivity_GeneratedInjector;
import reader.pdf.PdfMyFragment_GeneratedInjector;

import setting.AuthFragment_GeneratedInjector;
import setting.LicenseActivity_GeneratedInjector;
import setting.LicenseSettingActivity_GeneratedInjector;
import setting.UserInfoFragment_GeneratedInjector;
import setting.adopt.AdoptActivity_GeneratedInjector;
import setting.adopt.AdoptFragment_GeneratedInjector;
import setting.UserInformationActivity_GeneratedInjector;

/**
 * Holder for the nested component and module types that Dagger reads. It keeps no state and has no
 * behaviour of its own.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private App_HiltComponents() {}

  /**
   * Installing this module in SingletonC makes ServiceC a child of the root component, so anything
   * built for a service can use every binding SingletonC offers.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Lets a request for the library type ServiceComponentBuilder be satisfied by ServiceC's own
     * Builder. ServiceComponentManager asks for that type through SingletonC's
     * ServiceComponentBuilderEntryPoint, and without this binding the request would have nothing
     * to resolve to.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, this makes ActivityRetainedC a direct child of the root. Every
   * activity, fragment, view and ViewModel component hangs beneath that link.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder. The
     * retained-component manager fetches that type through SingletonC's builder entry point when
     * it needs a new ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than in the root. Each ActivityC is therefore built
   * beneath a retained component and can use its ActivityRetainedScoped bindings and the
   * saved-state support installed there.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityC.Builder to ActivityComponentBuilder, the type ActivityComponentManager
     * obtains through the ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC, not its child. A
   * ViewModel can use retained and singleton bindings but nothing that only ActivityC's modules
   * provide, such as activity-level objects.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Lets code that asks for ViewModelComponentBuilder obtain ViewModelC.Builder. Because
     * ActivityC and FragmentC sit below the component that installs this module, their ViewModel
     * factory entry points can reach the builder too.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a ViewC is built beneath an activity component. It sees that
   * activity's bindings but none from a fragment component.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder as ViewComponentBuilder. ViewComponentManager reads it through the
     * ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is created beneath an activity component and
   * inherits the activity-level, retained and singleton bindings.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder as FragmentComponentBuilder. FragmentComponentManager reaches it
     * through ActivityC's FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sits one level below a fragment component. It
   * sees fragment, activity, retained and singleton bindings.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder as ViewWithFragmentComponentBuilder. ViewComponentManager
     * fetches it through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root of the graph. Its modules hold the application-wide bindings: the app's own app,
   * navigator, data source, repository, service and utility modules, plus the library's
   * application-context module and the fragment get-context flag module. The two builder modules
   * at the end attach ActivityRetainedC and ServiceC as children. It carries both the jakarta and
   * javax Singleton annotations, so bindings scoped with either annotation are accepted here. It
   * implements App_GeneratedInjector so the application object is injected from it.
   * FragmentGetContextFixEntryPoint lets fragment code read the flag that the get-context module
   * supplies.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DataSourceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NavigatorModule.class,
          RepositoryModule.class,
          ServiceModule.class,
          UtilityModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public static abstract class SingletonC implements App_GeneratedInjector,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC for Android services. Its annotation lists no modules and it implements no
   * service injector interface, so it offers only what it inherits from the root component.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Builder type that ServiceCBuilderModule binds to ServiceComponentBuilder. It must stay a
     * Subcomponent.Builder nested in ServiceC for that binding and the module's subcomponents
     * entry to resolve.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of SingletonC carrying ActivityRetainedScoped. A binding with that scope is created once
   * per ActivityRetainedC and shared by every ActivityC and ViewModelC built beneath that
   * instance. Each KeyModule adds its ViewModel's key to the set the Hilt ViewModel factory
   * consults. The KeyModule list here and the BindsModule list in ViewModelC pair one to one, so
   * adding or removing a ViewModel means changing both lists. The lifecycle and SavedStateHandle
   * modules supply the retained lifecycle and saved-state bindings. The retained lifecycle is also
   * exposed through the ActivityRetainedLifecycleEntryPoint.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AboutThisApplicationViewModel_HiltModules.KeyModule.class,
          AdvancedSettingViewModel_HiltModules.KeyModule.class,
          AnnouncementViewModel_HiltModules.KeyModule.class,
          ApplicationBookAboutViewModel_HiltModules.KeyModule.class,
          ApplicationBookAboutWebViewModel_HiltModules.KeyModule.class,
          ApplicationBookCopyrightViewModel_HiltModules.KeyModule.class,
          ApplicationBookDataViewModel_HiltModules.KeyModule.class,
          ApplicationBookMarkerViewModel_HiltModules.KeyModule.class,
          ApplicationBookVersionViewModel_HiltModules.KeyModule.class,
          ApplicationVersionViewModel_HiltModules.KeyModule.class,
          BookDeleteViewModel_HiltModules.KeyModule.class,
          BookDownloadViewModel_HiltModules.KeyModule.class,
          BookSelectViewModel_HiltModules.KeyModule.class,
          BookmarkViewModel_HiltModules.KeyModule.class,
          BookshelfTabViewModel_HiltModules.KeyModule.class,
          CalculatorDetailFragmentViewModel_HiltModules.KeyModule.class,
          CalculatorGuideViewModel_HiltModules.KeyModule.class,
          CalculatorListViewModel_HiltModules.KeyModule.class,
          CrossSearchFilterViewModel_HiltModules.KeyModule.class,
          CustomizeAreaModalViewModel_HiltModules.KeyModule.class,
          EbookAboutViewModel_HiltModules.KeyModule.class,
          EbookVersionViewModel_HiltModules.KeyModule.class,
          FolderEditViewModel_HiltModules.KeyModule.class,
          FolderSortViewModel_HiltModules.KeyModule.class,
          GenericcoViewModel_HiltModules.KeyModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeTabViewModel_HiltModules.KeyModule.class,
          IdentificationCodeSearchViewModel_HiltModules.KeyModule.class,
          LoginAuthorizeViewModel_HiltModules.KeyModule.class,
          LoginIntroductionViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MarkerFilterViewModel_HiltModules.KeyModule.class,
          MarkerViewModel_HiltModules.KeyModule.class,
          MemoEditViewModel_HiltModules.KeyModule.class,
          MemoViewModel_HiltModules.KeyModule.class,
          MenuViewModel_HiltModules.KeyModule.class,
          OtherTabViewModel_HiltModules.KeyModule.class,
          SameEffectDrugForPorphyrizationInformationViewModel_HiltModules.KeyModule.class,
          SameEffectDrugViewModel_HiltModules.KeyModule.class,
          SearchTargetSettingViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StartupContentSettingViewModel_HiltModules.KeyModule.class,
          StickyEditViewModel_HiltModules.KeyModule.class,
          StickyViewModel_HiltModules.KeyModule.class,
          TabViewModel_HiltModules.KeyModule.class,
          TodayDrugTherapyBookmarkViewModel_HiltModules.KeyModule.class,
          TodayDrugTherapyDrugPriceFrom2010ViewModel_HiltModules.KeyModule.class,
          TodayDrugTherapyDrugPriceFrom2013ViewModel_HiltModules.KeyModule.class,
          TodayDrugTherapyMemoViewModel_HiltModules.KeyModule.class,
          VisibleSettingViewModel_HiltModules.KeyModule.class,
          WebViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder bound to ActivityRetainedComponentBuilder. The retained-component manager creates
    // each ActivityRetainedC through it, after fetching it from SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC in which ViewModels are constructed. Each BindsModule contributes
   * its ViewModel's provider to the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the
   * library's side of that map, so the lookup still resolves if the list of ViewModels changes.
   * There is no scope annotation here, so under Dagger's rules these modules may contain only
   * unscoped bindings.
   */
  @Subcomponent(
      modules = {
          AboutThisApplicationViewModel_HiltModules.BindsModule.class,
          AdvancedSettingViewModel_HiltModules.BindsModule.class,
          AnnouncementViewModel_HiltModules.BindsModule.class,
          ApplicationBookAboutViewModel_HiltModules.BindsModule.class,
          ApplicationBookAboutWebViewModel_HiltModules.BindsModule.class,
          ApplicationBookCopyrightViewModel_HiltModules.BindsModule.class,
          ApplicationBookDataViewModel_HiltModules.BindsModule.class,
          ApplicationBookMarkerViewModel_HiltModules.BindsModule.class,
          ApplicationBookVersionViewModel_HiltModules.BindsModule.class,
          ApplicationVersionViewModel_HiltModules.BindsModule.class,
          BookDeleteViewModel_HiltModules.BindsModule.class,
          BookDownloadViewModel_HiltModules.BindsModule.class,
          BookSelectViewModel_HiltModules.BindsModule.class,
          BookmarkViewModel_HiltModules.BindsModule.class,
          BookshelfTabViewModel_HiltModules.BindsModule.class,
          CalculatorDetailFragmentViewModel_HiltModules.BindsModule.class,
          CalculatorGuideViewModel_HiltModules.BindsModule.class,
          CalculatorListViewModel_HiltModules.BindsModule.class,
          CrossSearchFilterViewModel_HiltModules.BindsModule.class,
          CustomizeAreaModalViewModel_HiltModules.BindsModule.class,
          EbookAboutViewModel_HiltModules.BindsModule.class,
          EbookVersionViewModel_HiltModules.BindsModule.class,
          FolderEditViewModel_HiltModules.BindsModule.class,
          FolderSortViewModel_HiltModules.BindsModule.class,
          GenericcoViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeTabViewModel_HiltModules.BindsModule.class,
          IdentificationCodeSearchViewModel_HiltModules.BindsModule.class,
          LoginAuthorizeViewModel_HiltModules.BindsModule.class,
          LoginIntroductionViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MarkerFilterViewModel_HiltModules.BindsModule.class,
          MarkerViewModel_HiltModules.BindsModule.class,
          MemoEditViewModel_HiltModules.BindsModule.class,
          MemoViewModel_HiltModules.BindsModule.class,
          MenuViewModel_HiltModules.BindsModule.class,
          OtherTabViewModel_HiltModules.BindsModule.class,
          SameEffectDrugForPorphyrizationInformationViewModel_HiltModules.BindsModule.class,
          SameEffectDrugViewModel_HiltModules.BindsModule.class,
          SearchTargetSettingViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StartupContentSettingViewModel_HiltModules.BindsModule.class,
          StickyEditViewModel_HiltModules.BindsModule.class,
          StickyViewModel_HiltModules.BindsModule.class,
          TabViewModel_HiltModules.BindsModule.class,
          TodayDrugTherapyBookmarkViewModel_HiltModules.BindsModule.class,
          TodayDrugTherapyDrugPriceFrom2010ViewModel_HiltModules.BindsModule.class,
          TodayDrugTherapyDrugPriceFrom2013ViewModel_HiltModules.BindsModule.class,
          TodayDrugTherapyMemoViewModel_HiltModules.BindsModule.class,
          VisibleSettingViewModel_HiltModules.BindsModule.class,
          WebViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder reached as ViewModelComponentBuilder. Because ViewModelC is a child of
    // ActivityRetainedC, any builder obtained here starts from the bindings of the retained
    // component that owns it.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, created beneath an ActivityRetainedC. It implements the injector
   * interface of every activity listed, so one component type serves all of them. An activity
   * whose injector interface is missing from this list cannot be injected through it.
   * HiltWrapper_ActivityModule supplies activity-level bindings. The default-factories module and
   * entry point let an activity's default ViewModel factory come from the graph, and
   * ActivityCreatorEntryPoint lets ViewModel creation start from an activity. The fragment and
   * view builder entry points let the managers create FragmentC and ViewC below this component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements AppActivity_GeneratedInjector,
      ApplicationBookAboutActivity_GeneratedInjector,
      DrugDetailSearchActivity_GeneratedInjector,
      DrugSearchActivity_GeneratedInjector,
      AboutThisApplicationActivity_GeneratedInjector,
      ApplicationVersionActivity_GeneratedInjector,
      BookDeleteActivity_GeneratedInjector,
      BookDownloadActivity_GeneratedInjector,
      BookmarkActivity_GeneratedInjector,
      CalculatorDetailActivity_GeneratedInjector,
      CalculatorListActivity_GeneratedInjector,
      CustomizeAreaModalActivity_GeneratedInjector,
      FolderEditActivity_GeneratedInjector,
      FolderSortActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      LoginAuthorizeActivity_GeneratedInjector,
      LoginIntroductionActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MarkerActivity_GeneratedInjector,
      MemoEditActivity_GeneratedInjector,
      MemoActivity_GeneratedInjector,
      ApplicationBookMarkerActivity_GeneratedInjector,
      SameEffectDrugForPorphyrizationInformationActivity_GeneratedInjector,
      SameEffectDrugActivity_GeneratedInjector,
      EbookVersionActivity_GeneratedInjector,
      GenericcoActivity_GeneratedInjector,
      TodayDrugTherapyBookmarkActivity_GeneratedInjector,
      TodayDrugTherapyDrugPriceFrom2010Activity_GeneratedInjector,
      TodayDrugTherapyDrugPriceFrom2013Activity_GeneratedInjector,
      IdentificationCodeSearchActivity_GeneratedInjector,
      TodayDrugTherapyMemoActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      StickyEditActivity_GeneratedInjector,
      StickyActivity_GeneratedInjector,
      TabActivity_GeneratedInjector,
      VisibleSettingActivity_GeneratedInjector,
      WebActivity_GeneratedInjector,
      DeepLinkActivity_GeneratedInjector,
      ApplicationBookDataActivity_GeneratedInjector,
      EbookAboutActivity_GeneratedInjector,
      EbookImageViewerActivity_GeneratedInjector,
      EbookPdfViewerActivity_GeneratedInjector,
      LicenseActivity_GeneratedInjector,
      LicenseSettingActivity_GeneratedInjector,
      UserInformationActivity_GeneratedInjector,
      AdoptActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent {
    // Builder bound to ActivityComponentBuilder. ActivityComponentManager builds each ActivityC
    // through it from the owning ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-level component beneath ActivityC. It implements the injector interface of every
   * listed fragment, including the bottom-sheet dialog fragments, and a fragment missing from this
   * list cannot be injected through it. DefaultViewModelFactories.FragmentEntryPoint lets a
   * fragment's ViewModels be created by the Hilt factory. The ViewWithFragment builder entry point
   * lets a view inside a fragment get a ViewWithFragmentC below this component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public static abstract class FragmentC implements ApplicationBookAboutFragment_GeneratedInjector,
      ImportFragment_GeneratedInjector,
      BookSelectBottomSheetDialogFragment_GeneratedInjector,
      CalculatorDetailFragment_GeneratedInjector,
      CalculatorGuideFragment_GeneratedInjector,
      MarkerFilterBottomSheetDialogFragment_GeneratedInjector,
      ApplicationBookAboutWebFragment_GeneratedInjector,
      ApplicationBookCopyrightFragment_GeneratedInjector,
      ApplicationBookVersionFragment_GeneratedInjector,
      BookshelfTabFragment_GeneratedInjector,
      MenuBottomSheetDialogFragment_GeneratedInjector,
      CrossSearchFilterBottomSheetDialogFragment_GeneratedInjector,
      HomeTabFragment_GeneratedInjector,
      OtherTabFragment_GeneratedInjector,
      PdfMyFragment_GeneratedInjector,
      AuthFragment_GeneratedInjector,
      UserInfoFragment_GeneratedInjector,
      AdoptFragment_GeneratedInjector,
      AdvancedSettingFragment_GeneratedInjector,
      AnnouncementFragment_GeneratedInjector,
      SearchTargetSettingFragment_GeneratedInjector,
      StartupContentSettingFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder bound to FragmentComponentBuilder and obtained through ActivityC. Without an
    // ActivityC there is nothing to build a FragmentC from.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View component beneath ActivityC. It lists no modules and implements no view injector
   * interface, so a view gets only the activity, retained and singleton bindings it inherits.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Builder bound to ViewComponentBuilder and fetched by ViewComponentManager through
     * ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View component for views hosted by a fragment, sitting beneath FragmentC. Like ViewC it adds
   * no modules or injectors, so everything it offers is inherited from the fragment component and
   * its ancestors.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder bound to ViewWithFragmentComponentBuilder and reached through FragmentC's entry
     * point. This is the deepest builder in the chain, and nothing installs a child beneath
     * ViewWithFragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
