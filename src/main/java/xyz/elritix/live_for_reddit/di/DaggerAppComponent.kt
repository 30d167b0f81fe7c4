/*
 * Wires the app's object graph by hand, in the shape Dagger would generate. Each property is a
 * Provider built from providers declared above it, so construction runs top to bottom and later
 * providers close over earlier ones. Providers wrapped in DoubleCheck or SingleCheck keep one
 * instance per component, while bare factory providers build a new object on every get(). The
 * AppComponent accessors and commentAdapter() draw from this graph. The companion factory hands
 * out a fresh component, with its own cached instances, for each Context.
 */
package xyz.elritix.live_for_reddit.di

import android.content.Context
import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.SingleCheck
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import javax.inject.Provider
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.android.AppInfoProvider
import net.zenvora.jraw.oauth.AccountHelper
import xyz.elritix.live_for_reddit.data.FilterableSubreddits
import xyz.elritix.live_for_reddit.data.FilterableSubreddits_Factory
import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.data.database.dao.HistoryDao
import xyz.elritix.live_for_reddit.data.database.AppDatabase
import xyz.elritix.live_for_reddit.data.interactors.FetchCommentAndReplies
import xyz.elritix.live_for_reddit.data.interactors.FetchCommentAndReplies_Factory
import xyz.elritix.live_for_reddit.data.interactors.FetchGamethreads
import xyz.elritix.live_for_reddit.data.interactors.FetchSubmission
import xyz.elritix.live_for_reddit.data.interactors.FetchSubmission_Factory
import xyz.elritix.live_for_reddit.data.repositories.HistoryRepository
import xyz.elritix.live_for_reddit.data.repositories.HistoryRepository_Factory
import xyz.elritix.live_for_reddit.data.repositories.SharedPrefsSubredditFilterRepository
import xyz.elritix.live_for_reddit.data.repositories.SharedPrefsUsersRepository
import xyz.elritix.live_for_reddit.data.repositories.SharedPrefsUsersRepository_Factory
import xyz.elritix.live_for_reddit.reddit.RxSharedPrefsTokenStore
import xyz.elritix.live_for_reddit.reddit.RxSharedPrefsTokenStore_Factory
import xyz.elritix.live_for_reddit.reddit.jraw.EarlyRenewTokenInterceptor
import xyz.elritix.live_for_reddit.reddit.jraw.EarlyRenewTokenInterceptor_Factory
import xyz.elritix.live_for_reddit.reddit.jraw.JrawAccountManager
import xyz.elritix.live_for_reddit.reddit.jraw.JrawAccountManager_Factory
import xyz.elritix.live_for_reddit.reddit.jraw.JrawSearch
import xyz.elritix.live_for_reddit.reddit.jraw.JrawSubmissions
import xyz.elritix.live_for_reddit.reddit.jraw.JrawSubmissions_Factory
import xyz.elritix.live_for_reddit.reddit.jraw.JrawSubreddits
import xyz.elritix.live_for_reddit.reddit.jraw.JrawSubreddits_Factory
import xyz.elritix.live_for_reddit.reddit.jraw.JrawUserActions
import xyz.elritix.live_for_reddit.reddit.jraw.JrawUserActions_Factory
import xyz.elritix.live_for_reddit.ui.AccountsViewModel
import xyz.elritix.live_for_reddit.ui.gamethreads.GamethreadsViewModel
import xyz.elritix.live_for_reddit.utils.CommentAdapter
import xyz.elritix.live_for_reddit.utils.CommentAdapter_Factory
import xyz.elritix.reddithtml.RedditHtml

// Lets a provider of an implementation stand in where a provider of its bound type is expected.
@Suppress("UNCHECKED_CAST")
private fun <T> Provider<*>.asProviderOf(): Provider<T> = this as Provider<T>

/**
 * Properties are initialized in declaration order while the constructor runs, so a provider must
 * be declared after every provider it passes on; referencing one declared later would hand the
 * factory a null provider.
 */
class DaggerAppComponent(
        val appContext: Context) : AppComponent {
    // DoubleCheck memoizes under a lock, so every consumer shares this one subject for the
    // component's lifetime, including the JrawSearch built in gamethreadsViewModel().
    val redditClientStreamProvider: Provider<BehaviorSubject<RedditClient>> = DoubleCheck.provider(
            RedditModule_RedditClientStreamFactory.create())
    // Wraps the already-built context so it can feed factories that expect a Provider; get()
    // returns that same object each time.
    val appContextProvider: Provider<Context> = InstanceFactory.create(appContext)
    // Unscoped, so each get() builds a new AppInfoProvider; here only accountHelperProvider
    // consumes it, and that provider caches its result, so in practice it is built once.
    val appInfoProvider: Provider<AppInfoProvider> = RedditModule_AppInfoProviderFactory.create(
            appContextProvider)
    val sharedPreferencesProvider: Provider<SharedPreferences> = DoubleCheck.provider(
            SharedPreferencesModule_SharedPreferencesFactory.create(appContextProvider))
    // Unscoped: each get() reruns the factory against the one cached SharedPreferences.
    val deviceUUIDProvider: Provider<UUID> = RedditModule_DeviceUUIDFactory.create(
            sharedPreferencesProvider)
    // This one cached subject goes to both the token store and the users repository, so both work
    // on the same saved-user stream.
    val savedUsersStreamProvider: Provider<BehaviorSubject<MutableList<User>>> = DoubleCheck.provider(
            RedditModule_SavedUsersStreamFactory.create())
    val rxSharedPrefsTokenStoreProvider: Provider<RxSharedPrefsTokenStore> = DoubleCheck.provider(
            RxSharedPrefsTokenStore_Factory.create(appContextProvider, savedUsersStreamProvider))
    // Unscoped, so each get() builds a new interceptor that shares the cached client subject.
    val earlyRenewTokenInterceptorProvider: Provider<EarlyRenewTokenInterceptor> = EarlyRenewTokenInterceptor_Factory.create(
            redditClientStreamProvider, SchedulerModule_IoSchedulerFactory.create())
    // AccountHelper is cached, so its four dependencies are resolved only once, on the first
    // get().
    val accountHelperProvider: Provider<AccountHelper> = DoubleCheck.provider(
            RedditModule_AccountHelperFactory.create(appInfoProvider, deviceUUIDProvider,
                    rxSharedPrefsTokenStoreProvider, earlyRenewTokenInterceptorProvider))
    val rxSharedPreferencesProvider: Provider<RxSharedPreferences> = DoubleCheck.provider(
            SharedPreferencesModule_RxSharedPreferencesFactory.create(sharedPreferencesProvider))
    // Unscoped: each get() yields a new Preference object, all backed by the single cached
    // RxSharedPreferences.
    val loggedInUserPreferenceProvider: Provider<Preference<String>> = SharedPreferencesModule_LoggedInUserPreferenceFactory.create(
            rxSharedPreferencesProvider)
    val sharedPrefsUsersRepositoryProvider: Provider<SharedPrefsUsersRepository> = DoubleCheck.provider(
            SharedPrefsUsersRepository_Factory.create(loggedInUserPreferenceProvider,
                    savedUsersStreamProvider, rxSharedPrefsTokenStoreProvider))
    // A single JrawAccountManager per component. The users repository is passed through
    // asProviderOf so it fits the provider type the factory declares. The IO and main scheduler
    // factories are created inline at each use.
    val jrawAccountManagerProvider: Provider<JrawAccountManager> = DoubleCheck
            .provider(
                    JrawAccountManager_Factory.create(redditClientStreamProvider, accountHelperProvider,
                            sharedPrefsUsersRepositoryProvider.asProviderOf(), SchedulerModule_IoSchedulerFactory.create(),
                            SchedulerModule_MainSchedulerFactory.create()))
    // Both are cached; FilterableSubreddits also takes the context provider.
    val moshiProvider: Provider<Moshi> = DoubleCheck.provider(AppModule_MoshiFactory.create())
    val filterableSubredditsProvider: Provider<FilterableSubreddits> = DoubleCheck.provider(
            FilterableSubreddits_Factory.create(appContextProvider, moshiProvider))
    // Only this DoubleCheck keeps the database single, because the underlying factory builds a new
    // Room database on every call.
    val provideAppDatabaseProvider: Provider<AppDatabase> = DoubleCheck.provider(
            DatabaseModule_ProvideAppDatabaseFactory(appContextProvider))
    // Unscoped, so fetchSubmissionProvider and fetchCommentAndRepliesProvider each get a fresh
    // JrawSubmissions, all sharing the one client subject.
    val jrawSubmissionsProvider: Provider<JrawSubmissions> = JrawSubmissions_Factory.create(
            redditClientStreamProvider, SchedulerModule_IoSchedulerFactory.create(), SchedulerModule_MainSchedulerFactory.create())
    // SingleCheck caches without locking, so concurrent first calls may each build a RedditHtml
    // before one of them is kept.
    val redditHtmlProvider: Provider<RedditHtml> = SingleCheck.provider(
            AppModule_RedditHtmlFactory.create())
    val fetchSubmissionProvider: Provider<FetchSubmission> = FetchSubmission_Factory.create(
            jrawSubmissionsProvider.asProviderOf(), sharedPrefsUsersRepositoryProvider.asProviderOf(), redditHtmlProvider,
            SchedulerModule_IoSchedulerFactory.create(), SchedulerModule_MainSchedulerFactory.create())
    val jrawUserActionsProvider: Provider<JrawUserActions> = JrawUserActions_Factory.create(
            redditClientStreamProvider, SchedulerModule_IoSchedulerFactory.create(), SchedulerModule_MainSchedulerFactory.create())
    // Unscoped DAO provider over the cached database, so every DAO it returns comes from the same
    // AppDatabase.
    val provideHistoryDaoProvider: Provider<HistoryDao> = DatabaseModule_ProvideHistoryDaoFactory(
            provideAppDatabaseProvider)
    val historyRepositoryProvider: Provider<HistoryRepository> = HistoryRepository_Factory.create(
            provideHistoryDaoProvider, SchedulerModule_IoSchedulerFactory.create())
    // Unlike loggedInUserPreferenceProvider, this factory also receives the context provider; it
    // is unscoped, so each get() returns a new Preference.
    val refreshRatePrefProvider: Provider<Preference<String>> = SharedPreferencesModule_RefreshRatePrefFactory
            .create(rxSharedPreferencesProvider, appContextProvider)
    val fetchCommentAndRepliesProvider: Provider<FetchCommentAndReplies> = FetchCommentAndReplies_Factory
            .create(jrawSubmissionsProvider.asProviderOf(), sharedPrefsUsersRepositoryProvider.asProviderOf(), redditHtmlProvider)
    val jrawSubredditsProvider: Provider<JrawSubreddits> = JrawSubreddits_Factory.create(
            redditClientStreamProvider, SchedulerModule_IoSchedulerFactory.create())
    // Cached with SingleCheck, so once an adapter is built, commentAdapter() keeps returning it.
    val commentAdapterProvider: Provider<CommentAdapter> = SingleCheck.provider(
            CommentAdapter_Factory.create())
    // Each call creates a new view model but passes it the cached account manager and users
    // repository. It takes RxJava's computation scheduler directly rather than a SchedulerModule
    // factory.
    override fun accountsViewModel(): AccountsViewModel {
        return AccountsViewModel(
                jrawAccountManagerProvider.get(),
                sharedPrefsUsersRepositoryProvider.get(),
                Schedulers.computation(),
                SchedulerModule_MainSchedulerFactory.mainScheduler())
    }
    fun commentAdapter(): CommentAdapter {
        return commentAdapterProvider.get()
    }
    // Each call builds a new view model, FetchGamethreads and JrawSearch; only the client subject,
    // FilterableSubreddits and RxSharedPreferences are shared. The filter is a Preference of a
    // string set stored under pref_gamethread_filter, which reads as an empty set when nothing is
    // stored.
    override fun gamethreadsViewModel(): GamethreadsViewModel {
        return GamethreadsViewModel(
                FetchGamethreads(
                        JrawSearch(redditClientStreamProvider.get()),
                        filterableSubredditsProvider.get(),
                        SchedulerModule_IoSchedulerFactory.ioScheduler(),
                        SchedulerModule_MainSchedulerFactory.mainScheduler()),
                SharedPrefsSubredditFilterRepository(
                        rxSharedPreferencesProvider.get().getStringSet("pref_gamethread_filter", emptySet()),
                        filterableSubredditsProvider.get()))
    }

    companion object {
        /**
         * Each create() call constructs a separate component, so instances cached by one component
         * are never shared with another.
         */
        fun factory(): AppComponent.Factory = object : AppComponent.Factory {
            override fun create(context: Context): AppComponent = DaggerAppComponent(context)
        }
    }
}
