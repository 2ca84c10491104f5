/*
 * Dagger module that maps each domain repository interface to its implementation class, so code
 * that injects an interface receives the matching Impl. Each method is an abstract @Binds
 * declaration with no body: Dagger reads only its parameter and return types, and it must be able
 * to build the Impl by other means. Only BookRepository, DeepLinkRepository and LicenseRepository
 * are scoped @Singleton, so each of those is created once per component and then shared. The
 * remaining bindings take whatever scoping their Impl has.
 */
package com.jalvovan.infra.di

import com.jalvovan.domain.repository.AnalyticsRepository
import com.jalvovan.infra.repository.AnalyticsRepositoryImpl
import com.jalvovan.domain.repository.CalculatorRepository
import com.jalvovan.infra.repository.CalculatorRepositoryImpl
import com.jalvovan.domain.repository.NotificationRepository
import com.jalvovan.infra.repository.NotificationRepositoryImpl
import com.jalvovan.domain.repository.ProductRepository
import com.jalvovan.infra.repository.ProductRepositoryImpl
import com.jalvovan.domain.repository.AnnouncementRepository
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.ApplicationBookRepository
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.BookStoreRepository
import com.jalvovan.domain.repository.BookmarkRepository
import com.jalvovan.domain.repository.CustomizeAreaRepository
import com.jalvovan.domain.repository.DeepLinkRepository
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.EopRepository
import com.jalvovan.domain.repository.FolderRepository
import com.jalvovan.domain.repository.GenericcoRepository
import com.jalvovan.domain.repository.HistoryRepository
import com.jalvovan.domain.repository.ImageRepository
import com.jalvovan.domain.repository.LicenseRepository
import com.jalvovan.domain.repository.MarkerRepository
import com.jalvovan.domain.repository.MemoRepository
import com.jalvovan.domain.repository.MigrationRepository
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.domain.repository.StickyRepository
import com.jalvovan.domain.repository.TodayDrugTherapyRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.domain.repository.UserRepository
import com.jalvovan.infra.eop.EopRepositoryImpl
import com.jalvovan.infra.repository.AnnouncementRepositoryImpl
import com.jalvovan.infra.repository.AppRepositoryImpl
import com.jalvovan.infra.repository.ApplicationBookRepositoryImpl
import com.jalvovan.infra.repository.AuthRepositoryImpl
import com.jalvovan.infra.repository.BookRepositoryImpl
import com.jalvovan.infra.repository.BookStoreRepositoryImpl
import com.jalvovan.infra.repository.BookmarkRepositoryImpl
import com.jalvovan.infra.repository.CustomizeAreaRepositoryImpl
import com.jalvovan.infra.repository.DeepLinkRepositoryImpl
import com.jalvovan.infra.repository.EbookRepositoryImpl
import com.jalvovan.infra.repository.FolderRepositoryImpl
import com.jalvovan.infra.repository.GenericcoRepositoryImpl
import com.jalvovan.infra.repository.HistoryRepositoryImpl
import com.jalvovan.infra.repository.ImageRepositoryImpl
import com.jalvovan.infra.repository.LicenseRepositoryImpl
import com.jalvovan.infra.repository.MarkerRepositoryImpl
import com.jalvovan.infra.repository.MemoRepositoryImpl
import com.jalvovan.infra.repository.MigrationRepositoryImpl
import com.jalvovan.infra.repository.SearchRepositoryImpl
import com.jalvovan.infra.repository.StickyRepositoryImpl
import com.jalvovan.infra.repository.TodayDrugTherapyRepositoryImpl
import com.jalvovan.infra.repository.TodoRepositoryImpl
import com.jalvovan.infra.repository.UserRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    /**
     * Requesting AnalyticsRepository yields an AnalyticsRepositoryImpl; with no scope here, each
     * injection gets a new instance unless the Impl itself is scoped.
     */
    @Binds
    internal abstract fun bindAnalyticsRepository(impl: AnalyticsRepositoryImpl): AnalyticsRepository

    @Binds
    internal abstract fun bindAnnouncementRepository(impl: AnnouncementRepositoryImpl): AnnouncementRepository

    /**
     * AppRepository and ApplicationBookRepository are distinct types with separate Impl classes,
     * and Dagger never substitutes one for the other.
     */
    @Binds
    internal abstract fun bindAppRepository(impl: AppRepositoryImpl): AppRepository

    @Binds
    internal abstract fun bindApplicationBookRepository(impl: ApplicationBookRepositoryImpl): ApplicationBookRepository

    @Binds
    internal abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    @Singleton
    internal abstract fun bindBookRepository(impl: BookRepositoryImpl): BookRepository

    /**
     * This binding is unscoped, unlike the one above, so BookStoreRepository is not shared between
     * injection sites unless its Impl is scoped.
     */
    @Binds
    internal abstract fun bindBookStoreRepository(impl: BookStoreRepositoryImpl): BookStoreRepository

    @Binds
    internal abstract fun bindBookmarkRepository(impl: BookmarkRepositoryImpl): BookmarkRepository

    /**
     * Methods are ordered by interface name; this binding follows that order even though its
     * imports sit apart at the top.
     */
    @Binds
    internal abstract fun bindCalculatorRepository(impl: CalculatorRepositoryImpl): CalculatorRepository

    @Binds
    internal abstract fun bindCustomizeAreaRepository(impl: CustomizeAreaRepositoryImpl): CustomizeAreaRepository

    /**
     * One DeepLinkRepositoryImpl is shared across the component, so state stored in it persists
     * between consumers.
     */
    @Binds
    @Singleton
    internal abstract fun bindDeepLinkRepository(impl: DeepLinkRepositoryImpl): DeepLinkRepository

    @Binds
    internal abstract fun bindEbookRepository(impl: EbookRepositoryImpl): EbookRepository

    /**
     * This is the only implementation imported from com.jalvovan.infra.eop rather than
     * infra.repository, so moving either class means updating that import.
     */
    @Binds
    internal abstract fun bindEopRepository(impl: EopRepositoryImpl): EopRepository

    @Binds
    internal abstract fun bindFolderRepository(impl: FolderRepositoryImpl): FolderRepository

    @Binds
    internal abstract fun bindGenericcoRepository(impl: GenericcoRepositoryImpl): GenericcoRepository

    @Binds
    internal abstract fun bindHistoryRepository(impl: HistoryRepositoryImpl): HistoryRepository

    @Binds
    internal abstract fun bindImageRepository(impl: ImageRepositoryImpl): ImageRepository

    @Binds
    @Singleton
    internal abstract fun bindLicenseRepository(impl: LicenseRepositoryImpl): LicenseRepository

    @Binds
    internal abstract fun bindMarkerRepository(impl: MarkerRepositoryImpl): MarkerRepository

    @Binds
    internal abstract fun bindMemoRepository(impl: MemoRepositoryImpl): MemoRepository

    @Binds
    internal abstract fun bindMigrationRepository(impl: MigrationRepositoryImpl): MigrationRepository

    @Binds
    internal abstract fun bindNotificationRepository(impl: NotificationRepositoryImpl): NotificationRepository

    @Binds
    internal abstract fun bindProductRepository(impl: ProductRepositoryImpl): ProductRepository

    @Binds
    internal abstract fun bindSearchRepository(impl: SearchRepositoryImpl): SearchRepository

    @Binds
    internal abstract fun bindStickyRepository(impl: StickyRepositoryImpl): StickyRepository

    @Binds
    internal abstract fun bindTodayDrugTherapyRepository(impl: TodayDrugTherapyRepositoryImpl): TodayDrugTherapyRepository

    @Binds
    internal abstract fun bindTodoRepository(impl: TodoRepositoryImpl): TodoRepository

    @Binds
    internal abstract fun bindUserRepository(impl: UserRepositoryImpl): UserRepository
}
