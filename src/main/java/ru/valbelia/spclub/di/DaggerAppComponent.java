/*
 * Assembles the application's object graph with Dagger and injects it into the app, its activities
 * and its fragments. The nested Builder collects a required AppModule and an optional
 * NetworkModule. AppComponentImpl then wires the provider fields in initialize. Context,
 * PreferencesManager, OkHttpClient, Retrofit, the API interfaces, the presenter configuration and
 * the showroom and comparison repositories are held once per component through DoubleCheck.
 * Interactors, presenters, NetworkClient objects and small helpers are built anew on every call.
 * Each public inject method gives its screen a fresh presenter or factory built over those shared
 * pieces, and it relies on the constructor having already run initialize.
 */
package ru.valbelia.spclub.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.valbelia.spclub.app.App;
import ru.valbelia.spclub.app.App_MembersInjector;
import ru.valbelia.spclub.auth.base.data.AuthApi;
import ru.valbelia.spclub.auth.base.di.AuthBaseModule_ProvideAuthApiFactory;
import ru.valbelia.spclub.auth.base.domain.SaveAuthDataUseCase;
import ru.valbelia.spclub.auth.login.data.LoginRepositoryImpl;
import ru.valbelia.spclub.auth.login.domain.LoginUserUseCase;
import ru.valbelia.spclub.auth.registration.data.RegistrationRepositoryImpl;
import ru.valbelia.spclub.auth.registration.domain.SignUpUserUseCase;
import ru.valbelia.spclub.auth.registration.presentation.SMSCodeFragment;
import ru.valbelia.spclub.auth.registration.presentation.SMSCodeFragment_MembersInjector;
import ru.valbelia.spclub.auth.registration.presentation.SMSCodePresenter;
import ru.valbelia.spclub.auth.restore.data.RestorePasswordRepositoryImpl;
import ru.valbelia.spclub.auth.restore.domain.RestorePasswordUseCase;
import ru.valbelia.spclub.auth.restore.presentation.NewPassFragment;
import ru.valbelia.spclub.auth.restore.presentation.NewPassFragment_MembersInjector;
import ru.valbelia.spclub.auth.restore.presentation.NewPasswordPresenter;
import ru.valbelia.spclub.business.lot.ComparisonInteractor;
import ru.valbelia.spclub.business.lot.ComparisonInteractor_Factory;
import ru.valbelia.spclub.business.lot.model.ComparisonRepository;
import ru.valbelia.spclub.business.lot.model.ComparisonRepository_Factory;
import ru.valbelia.spclub.business.lot.view.SuggestOtherShopFragment;
import ru.valbelia.spclub.business.lot.view.SuggestOtherShopFragment_MembersInjector;
import ru.valbelia.spclub.business.lot.vm.SuggestOtherShopViewModel;
import ru.valbelia.spclub.business.lot.vm.SuggestOtherShopViewModel_Factory;
import ru.valbelia.spclub.business.lot.vm.SuggestOtherShopViewModel_Factory_Impl;
import ru.valbelia.spclub.business.showroom.ShowroomInteractor;
import ru.valbelia.spclub.business.showroom.ShowroomInteractor_Factory;
import ru.valbelia.spclub.business.showroom.model.ShowroomRepository;
import ru.valbelia.spclub.business.showroom.model.ShowroomRepository_Factory;
import ru.valbelia.spclub.business.showroom.presenter.ShowroomDetailViewModel;
import ru.valbelia.spclub.business.showroom.presenter.ShowroomDetailViewModel_Factory;
import ru.valbelia.spclub.business.showroom.presenter.ShowroomDetailViewModel_Factory_Impl;
import ru.valbelia.spclub.business.showroom.presenter.ShowroomsViewModel;
import ru.valbelia.spclub.business.showroom.presenter.ShowroomsViewModel_Factory;
import ru.valbelia.spclub.business.showroom.view.ShowroomDetailFragment;
import ru.valbelia.spclub.business.showroom.view.ShowroomDetailFragment_MembersInjector;
import ru.valbelia.spclub.business.showroom.view.ShowroomListFragment;
import ru.valbelia.spclub.business.showroom.view.ShowroomListFragment_MembersInjector;
import ru.valbelia.spclub.business.showroom.view.ShowroomsFragment;
import ru.valbelia.spclub.business.showroom.view.ShowroomsFragment_MembersInjector;
import ru.valbelia.spclub.business.user.UserRepository;
import ru.valbelia.spclub.business.user.UserRepository_Factory;
import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.AnnouncementInteractor;
import ru.valbelia.spclub.mvp.interactors.AnnouncementsInteractor;
import ru.valbelia.spclub.mvp.interactors.AnnouncementsPagingInteractor;
import ru.valbelia.spclub.mvp.interactors.AnnouncementsSearchInteractor;
import ru.valbelia.spclub.mvp.interactors.CatalogInteractor;
import ru.valbelia.spclub.mvp.interactors.CategoriesInteractor;
import ru.valbelia.spclub.mvp.interactors.CommentsInteractor;
import ru.valbelia.spclub.mvp.interactors.DeliveryInteractor;
import ru.valbelia.spclub.mvp.interactors.LikesInteractor;
import ru.valbelia.spclub.mvp.interactors.LotsInteractor;
import ru.valbelia.spclub.mvp.interactors.MainActivityInteractor;
import ru.valbelia.spclub.mvp.interactors.MainPageInteractor;
import ru.valbelia.spclub.mvp.interactors.MessagesInteractor;
import ru.valbelia.spclub.mvp.interactors.NewsAllInteractor;
import ru.valbelia.spclub.mvp.interactors.NewsInteractor;
import ru.valbelia.spclub.mvp.interactors.NewsPagingInteractor;
import ru.valbelia.spclub.mvp.interactors.NewsSearchInteractor;
import ru.valbelia.spclub.mvp.interactors.OrderInteractor;
import ru.valbelia.spclub.mvp.interactors.PurchaseInteractor;
import ru.valbelia.spclub.mvp.interactors.SearchInteractor;
import ru.valbelia.spclub.mvp.interactors.StoreInteractor;
import ru.valbelia.spclub.mvp.interactors.SubscriptionsInteractor;
import ru.valbelia.spclub.mvp.interactors.UserInteractor;
import ru.valbelia.spclub.mvp.presenters.AnnouncementPresenter;
import ru.valbelia.spclub.mvp.presenters.AnnouncementsPresenter;
import ru.valbelia.spclub.mvp.presenters.AnyCardPayPresenter;
import ru.valbelia.spclub.mvp.presenters.AssetOrderPresenter;
import ru.valbelia.spclub.mvp.presenters.CatalogPresenter;
import ru.valbelia.spclub.mvp.presenters.CategoriesPresenter;
import ru.valbelia.spclub.mvp.presenters.CategoryPresenter;
import ru.valbelia.spclub.mvp.presenters.ChatPresenter;
import ru.valbelia.spclub.mvp.presenters.ChatsPresenter;
import ru.valbelia.spclub.mvp.presenters.ForgetPasswordPresenter;
import ru.valbelia.spclub.mvp.presenters.GlobalSearchPresenter;
import ru.valbelia.spclub.mvp.presenters.LikesPresenter;
import ru.valbelia.spclub.mvp.presenters.LoginPresenter;
import ru.valbelia.spclub.mvp.presenters.LoginSocialPresenter;
import ru.valbelia.spclub.mvp.presenters.LotPresenter;
import ru.valbelia.spclub.mvp.presenters.MainActivityPresenter;
import ru.valbelia.spclub.mvp.presenters.MainPagePresenter;
import ru.valbelia.spclub.mvp.presenters.NewCommentPresenter;
import ru.valbelia.spclub.mvp.presenters.NewsAllPresenter;
import ru.valbelia.spclub.mvp.presenters.NewsPresenter;
import ru.valbelia.spclub.mvp.presenters.NotificationsPresenter;
import ru.valbelia.spclub.mvp.presenters.OfficesPresenter;
import ru.valbelia.spclub.mvp.presenters.OrderPresenter;
import ru.valbelia.spclub.mvp.presenters.OrdersPresenter;
import ru.valbelia.spclub.mvp.presenters.PurchaseCatalogsPresenter;
import ru.valbelia.spclub.mvp.presenters.PurchaseCommentsPresenter;
import ru.valbelia.spclub.mvp.presenters.PurchasePresenter;
import ru.valbelia.spclub.mvp.presenters.PurchaseReviewPresenter;
import ru.valbelia.spclub.mvp.presenters.RefundPresenter;
import ru.valbelia.spclub.mvp.presenters.SignupPresenter;
import ru.valbelia.spclub.mvp.presenters.SubscriptionsPresenter;
import ru.valbelia.spclub.mvp.presenters.UserProfilePresenter;
import ru.valbelia.spclub.mvvm.ViewModelFactory;
import ru.valbelia.spclub.network.ApiComparison;
import ru.valbelia.spclub.network.ApiService;
import ru.valbelia.spclub.network.ApiShowroom;
import ru.valbelia.spclub.network.NetworkClient;
import ru.valbelia.spclub.network.NewApiService;
import ru.valbelia.spclub.network.processors.DefaultErrorHandler;
import ru.valbelia.spclub.network_v2.interceptors.AccessTokenInterceptor;
import ru.valbelia.spclub.network_v2.interceptors.AccessTokenInterceptor_Factory;
import ru.valbelia.spclub.paging.announcement.GetAnnouncementsRxPagingSource;
import ru.valbelia.spclub.paging.announcement.GetAnnouncementsRxPagingSource_Factory;
import ru.valbelia.spclub.paging.announcement.GetAnnouncementsRxPagingSource_MembersInjector;
import ru.valbelia.spclub.paging.news.GetNewsRxPagingSource;
import ru.valbelia.spclub.paging.news.GetNewsRxPagingSource_Factory;
import ru.valbelia.spclub.paging.news.GetNewsRxPagingSource_MembersInjector;
import ru.valbelia.spclub.preferences.PreferencesManager;
import ru.valbelia.spclub.ui.ActionHandler;
import ru.valbelia.spclub.ui.activities.MainActivity;
import ru.valbelia.spclub.ui.activities.MainActivity_MembersInjector;
import ru.valbelia.spclub.ui.activities.NewCommentActivity;
import ru.valbelia.spclub.ui.activities.NewCommentActivity_MembersInjector;
import ru.valbelia.spclub.ui.activities.OrderNewCommentActivity;
import ru.valbelia.spclub.ui.activities.OrderNewCommentActivity_MembersInjector;
import ru.valbelia.spclub.ui.fragments.AnnouncementFragment;
import ru.valbelia.spclub.ui.fragments.AnnouncementFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.AnnouncementsFragment;
import ru.valbelia.spclub.ui.fragments.AnnouncementsFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.AnyCardPayFragment;
import ru.valbelia.spclub.ui.fragments.AnyCardPayFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.AssetOrderFragment;
import ru.valbelia.spclub.ui.fragments.AssetOrderFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.CatalogFragmentOld;
import ru.valbelia.spclub.ui.fragments.CatalogFragmentOld_MembersInjector;
import ru.valbelia.spclub.ui.fragments.CategoriesFragment;
import ru.valbelia.spclub.ui.fragments.CategoriesFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.CategoryFragment;
import ru.valbelia.spclub.ui.fragments.CategoryFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.ChatFragment;
import ru.valbelia.spclub.ui.fragments.ChatFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.ChatsFragment;
import ru.valbelia.spclub.ui.fragments.ChatsFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.ForgetPassFragment;
import ru.valbelia.spclub.ui.fragments.ForgetPassFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.GlobalSearchFragment;
import ru.valbelia.spclub.ui.fragments.GlobalSearchFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.LikesFragment;
import ru.valbelia.spclub.ui.fragments.LikesFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.LoginFragment;
import ru.valbelia.spclub.ui.fragments.LoginFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.LoginSocialFragment;
import ru.valbelia.spclub.ui.fragments.LoginSocialFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.LotFragment;
import ru.valbelia.spclub.ui.fragments.LotFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.MainPageFragment;
import ru.valbelia.spclub.ui.fragments.MainPageFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.NewsAllFragment;
import ru.valbelia.spclub.ui.fragments.NewsAllFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.NewsFragment;
import ru.valbelia.spclub.ui.fragments.NewsFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.NotificationsFragment;
import ru.valbelia.spclub.ui.fragments.NotificationsFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.OfficesFragment;
import ru.valbelia.spclub.ui.fragments.OfficesFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.OrderFragment;
import ru.valbelia.spclub.ui.fragments.OrderFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.OrderListFragment;
import ru.valbelia.spclub.ui.fragments.OrderListFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.PurchaseCatalogsFragment;
import ru.valbelia.spclub.ui.fragments.PurchaseCatalogsFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.PurchaseCommentsFragment;
import ru.valbelia.spclub.ui.fragments.PurchaseCommentsFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.PurchaseFragment;
import ru.valbelia.spclub.ui.fragments.PurchaseFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.PurchaseReviewFragment;
import ru.valbelia.spclub.ui.fragments.PurchaseReviewFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.SignupFragment;
import ru.valbelia.spclub.ui.fragments.SignupFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.SubscriptionsFragment;
import ru.valbelia.spclub.ui.fragments.SubscriptionsFragment_MembersInjector;
import ru.valbelia.spclub.ui.fragments.UserProfileFragment;
import ru.valbelia.spclub.ui.fragments.UserProfileFragment_MembersInjector;
import ru.valbelia.spclub.view.catalog.LotCommentsFragment;
import ru.valbelia.spclub.view.catalog.LotCommentsFragment_MembersInjector;
import ru.valbelia.spclub.view.orders.RefundFragment;
import ru.valbelia.spclub.view.orders.RefundFragment_MembersInjector;

/**
 * Entry point for building the component. The private constructor blocks instances, so callers
 * must go through builder() and the nested Builder, whose build() returns AppComponent rather than
 * this type. The unchecked and rawtypes suppressions cover the raw Provider cast in the view model
 * map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // No instance of the outer class is ever made; it only hosts the static builder() and the nested
  // types.
  private DaggerAppComponent() {
  }

  // Each call returns a fresh Builder with no modules set, so a caller must supply an AppModule
  // before build() or the build fails.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the module instances the component needs. Setters return the builder for chaining and
  // may be called again; the last value set replaces the earlier one.
  public static final class Builder {
    /**
     * Required. build() refuses to continue while this is still null, because the Context and
     * PreferencesManager bindings come from this module.
     */
    private AppModule appModule;

    /**
     * Optional. If it is still null at build time, a no-argument NetworkModule is substituted.
     */
    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
      // rejected here at the setter instead of failing later inside build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Rejects null the same way as appModule. To get the default module, callers simply skip
      // this setter.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when appModule was never set, since no
      // default can be made for it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Storing the default in the builder field means a second build() on the same builder reuses
      // that same NetworkModule instance instead of creating another.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Each build() yields a separate component with its own provider fields. Memoized objects
      // such as the OkHttpClient or PreferencesManager are therefore shared within one component,
      // not between two builds.
      return new AppComponentImpl(appModule, networkModule);
    }
  }

  // Holds the provider fields and answers every inject call. Fields wrapped by DoubleCheck in
  // initialize hand out one lazily created instance for the component's life. The other fields,
  // and every package-private factory method below, create a new object per request.
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Context source for ResourceProvider, DefaultErrorHandler, ActionHandler, the login
     * presenters and the OkHttpClient and Retrofit factories. Because it is memoized, all of them
     * receive the same Context object.
     */
    Provider<Context> provideContextProvider;

    /**
     * Memoized PreferencesManager. Every screen, paging source, use case, repository and
     * NetworkClient that takes a PreferencesManager receives this one object.
     */
    Provider<PreferencesManager> providePreferencesManagerProvider;

    /**
     * Not memoized, so every get() builds a new interceptor. Its only consumer here is the
     * OkHttpClient provider, which is itself created once per component.
     */
    Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

    Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * The single Retrofit instance, built on the single OkHttpClient. ApiService, ApiShowroom,
     * NewApiService, ApiComparison and AuthApi are all created from it.
     */
    Provider<Retrofit> provideRetrofitProvider;

    Provider<ApiService> provideApiMonolithProvider;

    Provider<ApiShowroom> provideApiShowroomProvider;

    Provider<NewApiService> provideNewApiServiceProvider;

    /**
     * Comes from RxModule without a module instance. It is memoized, so all presenters and paging
     * sources share one configuration object.
     */
    Provider<PresenterConfiguration> providePresenterConfigurationProvider;

    Provider<ShowroomRepository> showroomRepositoryProvider;

    /**
     * Unscoped. Each view model built through the showroom providers gets its own interactor, but
     * every such interactor wraps the one memoized ShowroomRepository.
     */
    Provider<ShowroomInteractor> showroomInteractorProvider;

    /**
     * Unscoped view model provider. It is the sole entry in the map handed to ViewModelFactory.
     */
    Provider<ShowroomsViewModel> showroomsViewModelProvider;

    /**
     * Kept as the concrete factory type rather than a Provider. It is never injected directly; it
     * is only wrapped by createFactoryProvider to produce showroomDetailFactoryProvider.
     */
    ShowroomDetailViewModel_Factory showroomDetailViewModelProvider;

    /**
     * Supplies the ShowroomDetailViewModel.Factory implementation injected into
     * ShowroomDetailFragment, built around showroomDetailViewModelProvider.
     */
    Provider<ShowroomDetailViewModel.Factory> showroomDetailFactoryProvider;

    Provider<ApiComparison> provideApiComparisonProvider;

    Provider<ComparisonRepository> comparisonRepositoryProvider;

    /**
     * Unscoped. Every ComparisonInteractor created gets a new UserRepository, built on the
     * memoized ApiService and PreferencesManager.
     */
    Provider<UserRepository> userRepositoryProvider;

    Provider<ComparisonInteractor> comparisonInteractorProvider;

    /**
     * Follows the same pattern as the showroom detail field. This concrete factory feeds
     * createFactoryProvider and reaches SuggestOtherShopFragment only as a
     * SuggestOtherShopViewModel.Factory.
     */
    SuggestOtherShopViewModel_Factory suggestOtherShopViewModelProvider;

    Provider<SuggestOtherShopViewModel.Factory> suggestOtherShopFactoryProvider;

    /**
     * Runs initialize so that every provider field is assigned before build() returns this object.
     * The factory methods and inject methods read these fields and would hit null without this
     * call.
     */
    AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam) {

      initialize(appModuleParam, networkModuleParam);

    }

    /**
     * Builds a new ResourceProvider on every call, all over the memoized Context. For example,
     * injecting App and then MainActivity creates two separate ResourceProvider objects.
     */
    ResourceProvider resourceProvider() {
      return new ResourceProvider(provideContextProvider.get());
    }

    /**
     * Builds a new handler per call. It is requested only by injectApp, so the App holds the one
     * created there.
     */
    DefaultErrorHandler defaultErrorHandler() {
      return new DefaultErrorHandler(provideContextProvider.get());
    }

    /**
     * Builds a NetworkClient per call from the memoized API interfaces and PreferencesManager. The
     * resulting clients are distinct objects but send through the same Retrofit and OkHttpClient.
     * The first NetworkClient or AuthApi request is what triggers lazy creation of the HTTP stack.
     */
    NetworkClient networkClient() {
      return new NetworkClient(provideApiMonolithProvider.get(), provideApiShowroomProvider.get(), provideNewApiServiceProvider.get(), providePreferencesManagerProvider.get());
    }

    /**
     * Each interactor of this kind calls networkClient() itself. A presenter with several
     * interactors therefore holds several NetworkClient objects; mainPagePresenter is the largest
     * case.
     */
    SearchInteractor searchInteractor() {
      return new SearchInteractor(networkClient());
    }

    MainActivityInteractor mainActivityInteractor() {
      return new MainActivityInteractor(networkClient());
    }

    MainActivityPresenter mainActivityPresenter() {
      // Two separate NetworkClient objects are created for this presenter, one through
      // searchInteractor() and one through mainActivityInteractor().
      return new MainActivityPresenter(resourceProvider(), searchInteractor(), mainActivityInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    CategoriesInteractor categoriesInteractor() {
      return new CategoriesInteractor(networkClient());
    }

    CategoriesPresenter categoriesPresenter() {
      // CategoriesPresenter and CategoryPresenter each get their own CategoriesInteractor. The two
      // fragments share nothing beyond the memoized configuration.
      return new CategoriesPresenter(categoriesInteractor(), providePresenterConfigurationProvider.get());
    }

    CategoryPresenter categoryPresenter() {
      return new CategoryPresenter(categoriesInteractor(), providePresenterConfigurationProvider.get());
    }

    UserInteractor userInteractor() {
      return new UserInteractor(networkClient());
    }

    UserProfilePresenter userProfilePresenter() {
      return new UserProfilePresenter(userInteractor(), providePresenterConfigurationProvider.get());
    }

    ActionHandler actionHandler() {
      // Builds a new handler per call. It is injected into six fragments (UserProfile, Lot,
      // Purchase, PurchaseReview, PurchaseComments and LotComments), and each receives its own
      // instance.
      return new ActionHandler(provideContextProvider.get());
    }

    LotsInteractor lotsInteractor() {
      return new LotsInteractor(networkClient());
    }

    CatalogInteractor catalogInteractor() {
      return new CatalogInteractor(networkClient());
    }

    LikesInteractor likesInteractor() {
      return new LikesInteractor(networkClient());
    }

    CommentsInteractor commentsInteractor() {
      return new CommentsInteractor(networkClient());
    }

    LotPresenter lotPresenter() {
      // The four interactors here each sit on a separate NetworkClient, and all of those clients
      // share the memoized API services.
      return new LotPresenter(resourceProvider(), lotsInteractor(), catalogInteractor(), likesInteractor(), commentsInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    AnnouncementInteractor announcementInteractor() {
      return new AnnouncementInteractor(networkClient());
    }

    AnnouncementPresenter announcementPresenter() {
      // Both the announcement interactor and the user interactor are fresh for this presenter;
      // neither is shared with another screen.
      return new AnnouncementPresenter(resourceProvider(), announcementInteractor(), userInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    AnnouncementsInteractor announcementsInteractor() {
      return new AnnouncementsInteractor(networkClient());
    }

    AnnouncementsSearchInteractor announcementsSearchInteractor() {
      return new AnnouncementsSearchInteractor(networkClient());
    }

    GetAnnouncementsRxPagingSource getAnnouncementsRxPagingSource() {
      // Creates the source with its constructor, then sets its PreferencesManager through member
      // injection. The returned source therefore carries both the constructor dependencies and
      // that field; the constructor factory alone would skip the field.
      return injectGetAnnouncementsRxPagingSource(GetAnnouncementsRxPagingSource_Factory.newInstance(networkClient(), providePresenterConfigurationProvider.get()));
    }

    /**
     * Each paging interactor gets its own paging source provider, and each new paging generation
     * gets a newly built source, so paging state is not shared between presenters.
     */
    AnnouncementsPagingInteractor announcementsPagingInteractor() {
      // The method reference captures this component and defers all work. Nothing is built until
      // the interactor asks its supplier, and each request runs getAnnouncementsRxPagingSource
      // again, which also creates a new NetworkClient.
      return new AnnouncementsPagingInteractor(this::getAnnouncementsRxPagingSource);
    }

    AnnouncementsPresenter announcementsPresenter() {
      // Takes three announcement collaborators: a plain interactor, a search interactor and the
      // paging interactor. Each has its own network client, and the paging one creates further
      // clients lazily.
      return new AnnouncementsPresenter(resourceProvider(), announcementsInteractor(), announcementsSearchInteractor(), announcementsPagingInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    CatalogPresenter catalogPresenter() {
      // Uses the same interactor types as LotPresenter minus comments, but as new instances, so
      // the catalog and lot screens share only the memoized objects.
      return new CatalogPresenter(resourceProvider(), catalogInteractor(), lotsInteractor(), likesInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    PurchaseInteractor purchaseInteractor() {
      return new PurchaseInteractor(networkClient());
    }

    SubscriptionsInteractor subscriptionsInteractor() {
      return new SubscriptionsInteractor(networkClient());
    }

    PurchasePresenter purchasePresenter() {
      // The SubscriptionsInteractor built here is separate from the one subscriptionsPresenter()
      // builds for SubscriptionsFragment.
      return new PurchasePresenter(purchaseInteractor(), subscriptionsInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    PurchaseCatalogsPresenter purchaseCatalogsPresenter() {
      // Takes only a PurchaseInteractor, with no configuration or preferences, unlike most
      // presenters in this component.
      return new PurchaseCatalogsPresenter(purchaseInteractor());
    }

    PurchaseReviewPresenter purchaseReviewPresenter() {
      return new PurchaseReviewPresenter(purchaseInteractor());
    }

    NewsInteractor newsInteractor() {
      return new NewsInteractor(networkClient());
    }

    NewsPresenter newsPresenter() {
      return new NewsPresenter(resourceProvider(), newsInteractor(), userInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    NewsAllInteractor newsAllInteractor() {
      return new NewsAllInteractor(networkClient());
    }

    NewsSearchInteractor newsSearchInteractor() {
      return new NewsSearchInteractor(networkClient());
    }

    GetNewsRxPagingSource getNewsRxPagingSource() {
      // Mirrors the announcements paging source: constructor first, then PreferencesManager member
      // injection.
      return injectGetNewsRxPagingSource(GetNewsRxPagingSource_Factory.newInstance(networkClient(), providePresenterConfigurationProvider.get()));
    }

    NewsPagingInteractor newsPagingInteractor() {
      // Uses the same deferred supplier as the announcements paging interactor. Each request from
      // NewsPagingInteractor runs getNewsRxPagingSource anew.
      return new NewsPagingInteractor(this::getNewsRxPagingSource);
    }

    NewsAllPresenter newsAllPresenter() {
      // newsAllInteractor() is also called by mainPagePresenter, but each call creates a distinct
      // instance, so the two presenters keep separate interactors.
      return new NewsAllPresenter(resourceProvider(), newsAllInteractor(), newsSearchInteractor(), newsPagingInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    SubscriptionsPresenter subscriptionsPresenter() {
      return new SubscriptionsPresenter(resourceProvider(), subscriptionsInteractor(), providePresenterConfigurationProvider.get());
    }

    MessagesInteractor messagesInteractor() {
      return new MessagesInteractor(networkClient());
    }

    ChatsPresenter chatsPresenter() {
      // ChatsPresenter and ChatPresenter take the same four dependencies, but each gets its own
      // MessagesInteractor.
      return new ChatsPresenter(resourceProvider(), messagesInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    MainPageInteractor mainPageInteractor() {
      return new MainPageInteractor(networkClient());
    }

    StoreInteractor storeInteractor() {
      return new StoreInteractor(networkClient());
    }

    MainPagePresenter mainPagePresenter() {
      // This is the widest graph in the component. Its eight interactors each call
      // networkClient(), so one MainPageFragment injection creates eight NetworkClient objects
      // plus a ResourceProvider. All of them share the memoized API services, configuration and
      // PreferencesManager. StoreInteractor is the last constructor argument, placed after the
      // preferences manager.
      return new MainPagePresenter(resourceProvider(), catalogInteractor(), mainPageInteractor(), lotsInteractor(), commentsInteractor(), likesInteractor(), announcementsInteractor(), newsAllInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get(), storeInteractor());
    }

    ChatPresenter chatPresenter() {
      return new ChatPresenter(resourceProvider(), messagesInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    OrderInteractor orderInteractor() {
      return new OrderInteractor(networkClient());
    }

    OrderPresenter orderPresenter() {
      return new OrderPresenter(resourceProvider(), orderInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    OrdersPresenter ordersPresenter() {
      // Combines the user, order and store interactors, which means three new NetworkClient
      // objects per OrderListFragment injection.
      return new OrdersPresenter(resourceProvider(), userInteractor(), orderInteractor(), storeInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    AnyCardPayPresenter anyCardPayPresenter() {
      // Needs only a ResourceProvider; no network or preference access is wired into this
      // presenter.
      return new AnyCardPayPresenter(resourceProvider());
    }

    AuthApi authApi() {
      // Built from the memoized Retrofit through AuthBaseModule's static provider method but not
      // memoized itself. The login, restore and registration repositories each receive their own
      // AuthApi object.
      return AuthBaseModule_ProvideAuthApiFactory.provideAuthApi(provideRetrofitProvider.get());
    }

    LoginRepositoryImpl loginRepositoryImpl() {
      // The login repository talks to AuthApi directly rather than through NetworkClient.
      return new LoginRepositoryImpl(authApi());
    }

    SaveAuthDataUseCase saveAuthDataUseCase() {
      // A new use case is built per call, yet every instance receives the single memoized
      // PreferencesManager. Login, password restore and sign-up therefore hand their auth data to
      // the same object.
      return new SaveAuthDataUseCase(providePreferencesManagerProvider.get());
    }

    LoginUserUseCase loginUserUseCase() {
      // Pairs the repository with the save step. RestorePasswordUseCase and SignUpUserUseCase are
      // wired the same way, each over a repository with its own AuthApi.
      return new LoginUserUseCase(loginRepositoryImpl(), saveAuthDataUseCase());
    }

    LoginPresenter loginPresenter() {
      // LoginPresenter receives the raw Context along with the use case, while
      // LoginSocialPresenter below also gets a ResourceProvider. Both read from the memoized
      // Context provider.
      return new LoginPresenter(loginUserUseCase(), userInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get(), provideContextProvider.get());
    }

    LoginSocialPresenter loginSocialPresenter() {
      return new LoginSocialPresenter(resourceProvider(), userInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get(), provideContextProvider.get());
    }

    RestorePasswordRepositoryImpl restorePasswordRepositoryImpl() {
      return new RestorePasswordRepositoryImpl(authApi());
    }

    RestorePasswordUseCase restorePasswordUseCase() {
      return new RestorePasswordUseCase(restorePasswordRepositoryImpl(), saveAuthDataUseCase());
    }

    NewPasswordPresenter newPasswordPresenter() {
      // NewPasswordPresenter depends on nothing except the restore use case.
      return new NewPasswordPresenter(restorePasswordUseCase());
    }

    LikesPresenter likesPresenter() {
      return new LikesPresenter(likesInteractor(), lotsInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    NotificationsPresenter notificationsPresenter() {
      return new NotificationsPresenter(resourceProvider(), messagesInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    ForgetPasswordPresenter forgetPasswordPresenter() {
      return new ForgetPasswordPresenter(resourceProvider(), userInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    SignupPresenter signupPresenter() {
      return new SignupPresenter(resourceProvider(), userInteractor(), providePresenterConfigurationProvider.get());
    }

    RegistrationRepositoryImpl registrationRepositoryImpl() {
      return new RegistrationRepositoryImpl(authApi());
    }

    SignUpUserUseCase signUpUserUseCase() {
      return new SignUpUserUseCase(registrationRepositoryImpl(), saveAuthDataUseCase());
    }

    SMSCodePresenter sMSCodePresenter() {
      // Holds both an AuthApi-based sign-up use case and a NetworkClient-based UserInteractor, so
      // this presenter reaches two separate API wrappers.
      return new SMSCodePresenter(resourceProvider(), signUpUserUseCase(), userInteractor(), providePresenterConfigurationProvider.get());
    }

    NewCommentPresenter newCommentPresenter() {
      // Serves both NewCommentActivity and OrderNewCommentActivity; each injection gets a new
      // presenter.
      return new NewCommentPresenter(resourceProvider(), commentsInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    AssetOrderPresenter assetOrderPresenter() {
      return new AssetOrderPresenter(resourceProvider(), orderInteractor(), providePresenterConfigurationProvider.get());
    }

    PurchaseCommentsPresenter purchaseCommentsPresenter() {
      // This CommentsInteractor is separate from the ones LotPresenter and MainPagePresenter
      // create.
      return new PurchaseCommentsPresenter(purchaseInteractor(), commentsInteractor(), providePresenterConfigurationProvider.get());
    }

    GlobalSearchPresenter globalSearchPresenter() {
      // Calls the same searchInteractor() factory as MainActivityPresenter but gets a fresh
      // instance.
      return new GlobalSearchPresenter(resourceProvider(), searchInteractor());
    }

    DeliveryInteractor deliveryInteractor() {
      // Called only by officesPresenter(), so DeliveryInteractor reaches no other screen.
      return new DeliveryInteractor(networkClient());
    }

    OfficesPresenter officesPresenter() {
      return new OfficesPresenter(resourceProvider(), deliveryInteractor(), providePresenterConfigurationProvider.get(), providePreferencesManagerProvider.get());
    }

    RefundPresenter refundPresenter() {
      // RefundPresenter takes only an OrderInteractor and the configuration.
      return new RefundPresenter(orderInteractor(), providePresenterConfigurationProvider.get());
    }

    /**
     * The map has a single key, ShowroomsViewModel.class, so any other view model class is absent
     * from what ViewModelFactory receives. The raw javax.inject.Provider cast is needed because
     * generics are invariant: a Provider of ShowroomsViewModel is not a Provider of ViewModel.
     */
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(ShowroomsViewModel.class, (javax.inject.Provider) showroomsViewModelProvider);
    }

    ViewModelFactory viewModelFactory() {
      // A new factory and a new map are built per injection, but the map's value is always the
      // shared showroomsViewModelProvider field.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Member injection step for a news paging source. It sets the PreferencesManager field and
     * returns the same instance, so the call can wrap a constructor result directly.
     */
    private GetNewsRxPagingSource injectGetNewsRxPagingSource(GetNewsRxPagingSource instance) {
      GetNewsRxPagingSource_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Does the same for an announcements paging source: sets the memoized PreferencesManager and
     * returns the instance passed in.
     */
    private GetAnnouncementsRxPagingSource injectGetAnnouncementsRxPagingSource(
        GetAnnouncementsRxPagingSource instance) {
      GetAnnouncementsRxPagingSource_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      return instance;
    }

    /**
     * The order of these assignments matters. Each factory captures the provider fields passed to
     * it at that moment, so a dependency must be assigned before any line that passes it on. For
     * example, moving the Retrofit line above the OkHttpClient line would hand a null
     * providesOkHttpClientProvider to the Retrofit factory.
     */
    private void initialize(AppModule appModuleParam, NetworkModule networkModuleParam) {
      // Context goes first because the preferences, OkHttpClient and Retrofit factories all take
      // it.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      // PreferencesManager needs both the module and the already assigned Context provider.
      this.providePreferencesManagerProvider = DoubleCheck.provider(AppModule_ProvidePreferencesManagerFactory.create(appModuleParam, provideContextProvider));
      // Receives the preferences provider and is left unwrapped, so it is memoized only indirectly
      // through the OkHttpClient that uses it.
      this.accessTokenInterceptorProvider = AccessTokenInterceptor_Factory.create(providePreferencesManagerProvider);
      // The memoized OkHttpClient combines NetworkModule, the Context and the interceptor provider
      // assigned just above.
      this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, provideContextProvider, accessTokenInterceptorProvider));
      // Retrofit sits on the single OkHttpClient, so it must follow that line.
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideContextProvider, providesOkHttpClientProvider));
      // The three API interfaces on these lines come from the one Retrofit, and each is memoized
      // separately.
      this.provideApiMonolithProvider = DoubleCheck.provider(NetworkModule_ProvideApiMonolithFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideApiShowroomProvider = DoubleCheck.provider(NetworkModule_ProvideApiShowroomFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideNewApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideNewApiServiceFactory.create(networkModuleParam, provideRetrofitProvider));
      // Takes no module argument; the configuration comes from a static provider method in
      // RxModule.
      this.providePresenterConfigurationProvider = DoubleCheck.provider(RxModule_ProvidePresenterConfigurationFactory.create());
      // Memoized repository over ApiShowroom, shared by every ShowroomInteractor this component
      // creates.
      this.showroomRepositoryProvider = DoubleCheck.provider(ShowroomRepository_Factory.create(provideApiShowroomProvider));
      this.showroomInteractorProvider = ShowroomInteractor_Factory.create(showroomRepositoryProvider);
      // Both the list view model provider and the detail factory on the next line take the same
      // unscoped interactor provider.
      this.showroomsViewModelProvider = ShowroomsViewModel_Factory.create(showroomInteractorProvider);
      this.showroomDetailViewModelProvider = ShowroomDetailViewModel_Factory.create(showroomInteractorProvider);
      // Wraps the concrete detail factory into the provider of ShowroomDetailViewModel.Factory
      // used by injectShowroomDetailFragment.
      this.showroomDetailFactoryProvider = ShowroomDetailViewModel_Factory_Impl.createFactoryProvider(showroomDetailViewModelProvider);
      // ApiComparison is assigned later than the other APIs but from the same Retrofit; nothing
      // assigned earlier depends on it.
      this.provideApiComparisonProvider = DoubleCheck.provider(NetworkModule_ProvideApiComparisonFactory.create(networkModuleParam, provideRetrofitProvider));
      this.comparisonRepositoryProvider = DoubleCheck.provider(ComparisonRepository_Factory.create(provideApiComparisonProvider));
      // Reuses the monolith ApiService and the preferences provider; left unscoped.
      this.userRepositoryProvider = UserRepository_Factory.create(provideApiMonolithProvider, providePreferencesManagerProvider);
      // Joins the memoized comparison repository with a fresh UserRepository for each interactor
      // it creates.
      this.comparisonInteractorProvider = ComparisonInteractor_Factory.create(comparisonRepositoryProvider, userRepositoryProvider);
      this.suggestOtherShopViewModelProvider = SuggestOtherShopViewModel_Factory.create(comparisonInteractorProvider);
      // Wraps the concrete factory into the provider of SuggestOtherShopViewModel.Factory read by
      // injectSuggestOtherShopFragment.
      this.suggestOtherShopFactoryProvider = SuggestOtherShopViewModel_Factory_Impl.createFactoryProvider(suggestOtherShopViewModelProvider);
    }

    /**
     * The public inject overrides each forward to a private injectX method that sets the target's
     * fields. The target must already exist, since the component never creates it. Calling inject
     * twice on the same object replaces its fields with a freshly built set.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(CategoriesFragment categoriesFragment) {
      injectCategoriesFragment(categoriesFragment);
    }

    @Override
    public void inject(CategoryFragment categoryFragment) {
      injectCategoryFragment(categoryFragment);
    }

    @Override
    public void inject(UserProfileFragment userProfileFragment) {
      injectUserProfileFragment(userProfileFragment);
    }

    @Override
    public void inject(LotFragment lotFragment) {
      injectLotFragment(lotFragment);
    }

    @Override
    public void inject(AnnouncementFragment announcementFragment) {
      injectAnnouncementFragment(announcementFragment);
    }

    @Override
    public void inject(AnnouncementsFragment announcementsFragment) {
      injectAnnouncementsFragment(announcementsFragment);
    }

    @Override
    public void inject(CatalogFragmentOld catalogFragmentOld) {
      injectCatalogFragmentOld(catalogFragmentOld);
    }

    @Override
    public void inject(PurchaseFragment purchaseFragment) {
      injectPurchaseFragment(purchaseFragment);
    }

    @Override
    public void inject(PurchaseCatalogsFragment purchaseCatalogsFragment) {
      injectPurchaseCatalogsFragment(purchaseCatalogsFragment);
    }

    @Override
    public void inject(PurchaseReviewFragment purchaseReviewFragment) {
      injectPurchaseReviewFragment(purchaseReviewFragment);
    }

    @Override
    public void inject(NewsFragment newsFragment) {
      injectNewsFragment(newsFragment);
    }

    @Override
    public void inject(NewsAllFragment newsAllFragment) {
      injectNewsAllFragment(newsAllFragment);
    }

    @Override
    public void inject(SubscriptionsFragment subscriptionsFragment) {
      injectSubscriptionsFragment(subscriptionsFragment);
    }

    @Override
    public void inject(ChatsFragment chatsFragment) {
      injectChatsFragment(chatsFragment);
    }

    @Override
    public void inject(MainPageFragment mainPageFragment) {
      injectMainPageFragment(mainPageFragment);
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    @Override
    public void inject(OrderFragment orderFragment) {
      injectOrderFragment(orderFragment);
    }

    @Override
    public void inject(OrderListFragment orderListFragment) {
      injectOrderListFragment(orderListFragment);
    }

    @Override
    public void inject(AnyCardPayFragment anyCardPayFragment) {
      injectAnyCardPayFragment(anyCardPayFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(LoginSocialFragment loginSocialFragment) {
      injectLoginSocialFragment(loginSocialFragment);
    }

    @Override
    public void inject(NewPassFragment newPassFragment) {
      injectNewPassFragment(newPassFragment);
    }

    @Override
    public void inject(LikesFragment likesFragment) {
      injectLikesFragment(likesFragment);
    }

    @Override
    public void inject(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment(notificationsFragment);
    }

    @Override
    public void inject(ForgetPassFragment forgetPassFragment) {
      injectForgetPassFragment(forgetPassFragment);
    }

    @Override
    public void inject(SignupFragment signupFragment) {
      injectSignupFragment(signupFragment);
    }

    @Override
    public void inject(SMSCodeFragment smsCodeFragment) {
      injectSMSCodeFragment(smsCodeFragment);
    }

    @Override
    public void inject(NewCommentActivity activity) {
      injectNewCommentActivity(activity);
    }

    @Override
    public void inject(AssetOrderFragment assetOrderFragment) {
      injectAssetOrderFragment(assetOrderFragment);
    }

    @Override
    public void inject(OrderNewCommentActivity activity) {
      injectOrderNewCommentActivity(activity);
    }

    @Override
    public void inject(PurchaseCommentsFragment purchaseCommentsFragment) {
      injectPurchaseCommentsFragment(purchaseCommentsFragment);
    }

    @Override
    public void inject(GlobalSearchFragment globalSearchFragment) {
      injectGlobalSearchFragment(globalSearchFragment);
    }

    @Override
    public void inject(OfficesFragment officesFragment) {
      injectOfficesFragment(officesFragment);
    }

    @Override
    public void inject(RefundFragment refundFragment) {
      injectRefundFragment(refundFragment);
    }

    @Override
    public void inject(ShowroomsFragment showroomsFragment) {
      injectShowroomsFragment(showroomsFragment);
    }

    @Override
    public void inject(ShowroomListFragment showroomListFragment) {
      injectShowroomListFragment(showroomListFragment);
    }

    @Override
    public void inject(ShowroomDetailFragment showroomDetailFragment) {
      injectShowroomDetailFragment(showroomDetailFragment);
    }

    @Override
    public void inject(LotCommentsFragment lotCommentsFragment) {
      injectLotCommentsFragment(lotCommentsFragment);
    }

    @Override
    public void inject(SuggestOtherShopFragment suggestOtherShopFragment) {
      injectSuggestOtherShopFragment(suggestOtherShopFragment);
    }

    private App injectApp(App instance) {
      // The ResourceProvider and DefaultErrorHandler built here both use the memoized Context.
      // This DefaultErrorHandler is the only one the component creates.
      App_MembersInjector.injectResourceProvider(instance, resourceProvider());
      App_MembersInjector.injectDefaultErrorHandler(instance, defaultErrorHandler());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The activity receives the memoized PreferencesManager, which is the same object its new
      // presenter received in its constructor.
      MainActivity_MembersInjector.injectPresenter(instance, mainActivityPresenter());
      MainActivity_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      return instance;
    }

    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      CategoriesFragment_MembersInjector.injectCategoriesPresenter(instance, categoriesPresenter());
      return instance;
    }

    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      CategoryFragment_MembersInjector.injectCategoryPresenter(instance, categoryPresenter());
      return instance;
    }

    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectUserProfilePresenter(instance, userProfilePresenter());
      // Each of these fragments gets its own ActionHandler alongside a new presenter.
      UserProfileFragment_MembersInjector.injectActionHandler(instance, actionHandler());
      return instance;
    }

    private LotFragment injectLotFragment(LotFragment instance) {
      LotFragment_MembersInjector.injectLotPresenter(instance, lotPresenter());
      LotFragment_MembersInjector.injectActionHandler(instance, actionHandler());
      return instance;
    }

    private AnnouncementFragment injectAnnouncementFragment(AnnouncementFragment instance) {
      AnnouncementFragment_MembersInjector.injectAnnouncementPresenter(instance, announcementPresenter());
      // The fragment and its presenter hold the same memoized PreferencesManager.
      AnnouncementFragment_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      return instance;
    }

    private AnnouncementsFragment injectAnnouncementsFragment(AnnouncementsFragment instance) {
      AnnouncementsFragment_MembersInjector.injectAnnouncementsPresenter(instance, announcementsPresenter());
      AnnouncementsFragment_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      return instance;
    }

    private CatalogFragmentOld injectCatalogFragmentOld(CatalogFragmentOld instance) {
      CatalogFragmentOld_MembersInjector.injectCatalogPresenter(instance, catalogPresenter());
      return instance;
    }

    private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
      PurchaseFragment_MembersInjector.injectPurchasePresenter(instance, purchasePresenter());
      PurchaseFragment_MembersInjector.injectActionHandler(instance, actionHandler());
      return instance;
    }

    private PurchaseCatalogsFragment injectPurchaseCatalogsFragment(
        PurchaseCatalogsFragment instance) {
      PurchaseCatalogsFragment_MembersInjector.injectPurchaseCatalogsPresenter(instance, purchaseCatalogsPresenter());
      return instance;
    }

    private PurchaseReviewFragment injectPurchaseReviewFragment(PurchaseReviewFragment instance) {
      PurchaseReviewFragment_MembersInjector.injectPurchaseReviewPresenter(instance, purchaseReviewPresenter());
      PurchaseReviewFragment_MembersInjector.injectActionHandler(instance, actionHandler());
      return instance;
    }

    private NewsFragment injectNewsFragment(NewsFragment instance) {
      NewsFragment_MembersInjector.injectNewsPresenter(instance, newsPresenter());
      NewsFragment_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      return instance;
    }

    private NewsAllFragment injectNewsAllFragment(NewsAllFragment instance) {
      NewsAllFragment_MembersInjector.injectNewsAllPresenter(instance, newsAllPresenter());
      NewsAllFragment_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      return instance;
    }

    private SubscriptionsFragment injectSubscriptionsFragment(SubscriptionsFragment instance) {
      SubscriptionsFragment_MembersInjector.injectSubscriptionsPresenter(instance, subscriptionsPresenter());
      return instance;
    }

    private ChatsFragment injectChatsFragment(ChatsFragment instance) {
      ChatsFragment_MembersInjector.injectChatsPresenter(instance, chatsPresenter());
      return instance;
    }

    private MainPageFragment injectMainPageFragment(MainPageFragment instance) {
      MainPageFragment_MembersInjector.injectMainPagePresenter(instance, mainPagePresenter());
      MainPageFragment_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      return instance;
    }

    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectChatPresenter(instance, chatPresenter());
      ChatFragment_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      return instance;
    }

    private OrderFragment injectOrderFragment(OrderFragment instance) {
      OrderFragment_MembersInjector.injectOrderPresenter(instance, orderPresenter());
      return instance;
    }

    private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
      OrderListFragment_MembersInjector.injectOrdersPresenter(instance, ordersPresenter());
      return instance;
    }

    private AnyCardPayFragment injectAnyCardPayFragment(AnyCardPayFragment instance) {
      AnyCardPayFragment_MembersInjector.injectAnyCardPayPresenter(instance, anyCardPayPresenter());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectLoginPresenter(instance, loginPresenter());
      return instance;
    }

    private LoginSocialFragment injectLoginSocialFragment(LoginSocialFragment instance) {
      LoginSocialFragment_MembersInjector.injectLoginSocialPresenter(instance, loginSocialPresenter());
      return instance;
    }

    private NewPassFragment injectNewPassFragment(NewPassFragment instance) {
      NewPassFragment_MembersInjector.injectNewPasswordPresenter(instance, newPasswordPresenter());
      return instance;
    }

    private LikesFragment injectLikesFragment(LikesFragment instance) {
      LikesFragment_MembersInjector.injectLikesPresenter(instance, likesPresenter());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectNotificationsPresenter(instance, notificationsPresenter());
      return instance;
    }

    private ForgetPassFragment injectForgetPassFragment(ForgetPassFragment instance) {
      ForgetPassFragment_MembersInjector.injectForgetPasswordPresenter(instance, forgetPasswordPresenter());
      return instance;
    }

    private SignupFragment injectSignupFragment(SignupFragment instance) {
      SignupFragment_MembersInjector.injectSignupPresenter(instance, signupPresenter());
      return instance;
    }

    private SMSCodeFragment injectSMSCodeFragment(SMSCodeFragment instance) {
      SMSCodeFragment_MembersInjector.injectSmsCodePresenter(instance, sMSCodePresenter());
      return instance;
    }

    private NewCommentActivity injectNewCommentActivity(NewCommentActivity instance) {
      NewCommentActivity_MembersInjector.injectPresenter(instance, newCommentPresenter());
      return instance;
    }

    private AssetOrderFragment injectAssetOrderFragment(AssetOrderFragment instance) {
      AssetOrderFragment_MembersInjector.injectAssetOrderPresenter(instance, assetOrderPresenter());
      return instance;
    }

    private OrderNewCommentActivity injectOrderNewCommentActivity(OrderNewCommentActivity instance) {
      // Uses the same presenter type as NewCommentActivity; the two activities hold separate
      // instances.
      OrderNewCommentActivity_MembersInjector.injectPresenter(instance, newCommentPresenter());
      return instance;
    }

    private PurchaseCommentsFragment injectPurchaseCommentsFragment(
        PurchaseCommentsFragment instance) {
      PurchaseCommentsFragment_MembersInjector.injectPurchaseCommentsPresenter(instance, purchaseCommentsPresenter());
      PurchaseCommentsFragment_MembersInjector.injectActionHandler(instance, actionHandler());
      return instance;
    }

    private GlobalSearchFragment injectGlobalSearchFragment(GlobalSearchFragment instance) {
      GlobalSearchFragment_MembersInjector.injectGlobalSearchPresenter(instance, globalSearchPresenter());
      return instance;
    }

    private OfficesFragment injectOfficesFragment(OfficesFragment instance) {
      OfficesFragment_MembersInjector.injectOfficesPresenter(instance, officesPresenter());
      return instance;
    }

    private RefundFragment injectRefundFragment(RefundFragment instance) {
      RefundFragment_MembersInjector.injectRefundPresenter(instance, refundPresenter());
      return instance;
    }

    private ShowroomsFragment injectShowroomsFragment(ShowroomsFragment instance) {
      // Receives the memoized PreferencesManager and a new ViewModelFactory whose map holds only
      // ShowroomsViewModel.
      ShowroomsFragment_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      ShowroomsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private ShowroomListFragment injectShowroomListFragment(ShowroomListFragment instance) {
      // Gets a ViewModelFactory but no PreferencesManager, unlike ShowroomsFragment; its map
      // likewise holds only ShowroomsViewModel.
      ShowroomListFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private ShowroomDetailFragment injectShowroomDetailFragment(ShowroomDetailFragment instance) {
      // Receives the ShowroomDetailViewModel.Factory from the memoized-free wrapper provider
      // rather than the map-based ViewModelFactory, since ShowroomDetailViewModel is not a key in
      // that map.
      ShowroomDetailFragment_MembersInjector.injectFactory(instance, showroomDetailFactoryProvider.get());
      return instance;
    }

    private LotCommentsFragment injectLotCommentsFragment(LotCommentsFragment instance) {
      // Only an ActionHandler is set on this fragment; this component supplies it no presenter or
      // factory.
      LotCommentsFragment_MembersInjector.injectActionHandler(instance, actionHandler());
      return instance;
    }

    private SuggestOtherShopFragment injectSuggestOtherShopFragment(
        SuggestOtherShopFragment instance) {
      // Like the showroom detail screen, this fragment receives a view model factory object, here
      // SuggestOtherShopViewModel.Factory built over ComparisonInteractor.
      SuggestOtherShopFragment_MembersInjector.injectFactory(instance, suggestOtherShopFactoryProvider.get());
      return instance;
    }
  }
}
