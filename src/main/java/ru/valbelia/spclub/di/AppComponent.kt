/*
 * Declares the app-wide Dagger component. Dagger generates its implementation from AppModule and
 * the modules it includes, and each inject method fills the @Inject members of the instance passed
 * to it. Because the component is @Singleton, every @Singleton binding is created once per
 * component instance and shared by all the classes injected here. That covers the OkHttp client,
 * Retrofit, the API services, PreferencesManager and the presenter configuration.
 */
package ru.valbelia.spclub.di

import dagger.Component

import javax.inject.Singleton

import ru.valbelia.spclub.app.App
import ru.valbelia.spclub.auth.registration.presentation.SMSCodeFragment
import ru.valbelia.spclub.auth.restore.presentation.NewPassFragment
import ru.valbelia.spclub.business.lot.view.SuggestOtherShopFragment
import ru.valbelia.spclub.business.showroom.view.ShowroomDetailFragment
import ru.valbelia.spclub.business.showroom.view.ShowroomListFragment
import ru.valbelia.spclub.business.showroom.view.ShowroomsFragment
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.activities.NewCommentActivity
import ru.valbelia.spclub.ui.activities.OrderNewCommentActivity
import ru.valbelia.spclub.ui.fragments.AnnouncementFragment
import ru.valbelia.spclub.ui.fragments.AnnouncementsFragment
import ru.valbelia.spclub.ui.fragments.AnyCardPayFragment
import ru.valbelia.spclub.ui.fragments.AssetOrderFragment
import ru.valbelia.spclub.ui.fragments.CatalogFragmentOld
import ru.valbelia.spclub.ui.fragments.CategoriesFragment
import ru.valbelia.spclub.ui.fragments.CategoryFragment
import ru.valbelia.spclub.ui.fragments.ChatFragment
import ru.valbelia.spclub.ui.fragments.ChatsFragment
import ru.valbelia.spclub.ui.fragments.ForgetPassFragment
import ru.valbelia.spclub.ui.fragments.GlobalSearchFragment
import ru.valbelia.spclub.ui.fragments.LikesFragment
import ru.valbelia.spclub.ui.fragments.LoginFragment
import ru.valbelia.spclub.ui.fragments.LoginSocialFragment
import ru.valbelia.spclub.ui.fragments.LotFragment
import ru.valbelia.spclub.ui.fragments.MainPageFragment
import ru.valbelia.spclub.ui.fragments.NewsAllFragment
import ru.valbelia.spclub.ui.fragments.NewsFragment
import ru.valbelia.spclub.ui.fragments.NotificationsFragment
import ru.valbelia.spclub.ui.fragments.OfficesFragment
import ru.valbelia.spclub.ui.fragments.OrderFragment
import ru.valbelia.spclub.ui.fragments.OrderListFragment
import ru.valbelia.spclub.ui.fragments.PurchaseCatalogsFragment
import ru.valbelia.spclub.ui.fragments.PurchaseCommentsFragment
import ru.valbelia.spclub.ui.fragments.PurchaseFragment
import ru.valbelia.spclub.ui.fragments.PurchaseReviewFragment
import ru.valbelia.spclub.ui.fragments.SignupFragment
import ru.valbelia.spclub.ui.fragments.SubscriptionsFragment
import ru.valbelia.spclub.ui.fragments.UserProfileFragment
import ru.valbelia.spclub.view.catalog.LotCommentsFragment
import ru.valbelia.spclub.view.orders.RefundFragment

/**
 * AppModule takes the App in its constructor, so whatever builds this component has to hand it an
 * AppModule instance; Dagger cannot create that module itself.
 */
@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun inject(instance: App)
    /**
     * Each method takes one argument and returns Unit, which marks it to Dagger as a
     * members-injection method rather than a provision method.
     */
    fun inject(instance: SMSCodeFragment)
    fun inject(fragment: NewPassFragment)
    fun inject(suggestOtherShopFragment: SuggestOtherShopFragment)
    fun inject(showroomDetailFragment: ShowroomDetailFragment)
    fun inject(showroomListFragment: ShowroomListFragment)
    fun inject(showroomsFragment: ShowroomsFragment)
    fun inject(activity: MainActivity)
    fun inject(activity: NewCommentActivity)
    fun inject(activity: OrderNewCommentActivity)
    fun inject(announcmentFragment: AnnouncementFragment)
    fun inject(announcmentsFragment: AnnouncementsFragment)
    fun inject(anyCardPayFragment: AnyCardPayFragment)
    fun inject(assetOrderFragment: AssetOrderFragment)
    fun inject(catalogFragment: CatalogFragmentOld)
    fun inject(categoriesFragment: CategoriesFragment)
    fun inject(categoryFragment: CategoryFragment)
    fun inject(chatFragment: ChatFragment)
    fun inject(chatsFragment: ChatsFragment)
    fun inject(forgetPassFragment: ForgetPassFragment)
    fun inject(globalSearchFragment: GlobalSearchFragment)
    fun inject(likesFragment: LikesFragment)
    fun inject(loginFragment: LoginFragment)
    fun inject(loginSocialFragment: LoginSocialFragment)
    fun inject(lotFragment: LotFragment)
    fun inject(mainPageFragment: MainPageFragment)
    fun inject(newsAllFragment: NewsAllFragment)
    fun inject(newsFragment: NewsFragment)
    fun inject(notificationsFragment: NotificationsFragment)
    fun inject(officesFragment: OfficesFragment)
    fun inject(orderFragment: OrderFragment)
    fun inject(orderListFragment: OrderListFragment)
    fun inject(purchaseCatalogsFragment: PurchaseCatalogsFragment)
    fun inject(purchaseCommentsFragment: PurchaseCommentsFragment)
    fun inject(purchaseFragment: PurchaseFragment)
    fun inject(purchaseReviewFragment: PurchaseReviewFragment)
    fun inject(signupFragment: SignupFragment)
    fun inject(subscriptionsFragment: SubscriptionsFragment)
    fun inject(userProfileFragment: UserProfileFragment)
    fun inject(lotCommentsFragment: LotCommentsFragment)
    /**
     * Only the parameter type matters to Dagger; the parameter names differ between methods and
     * can be changed freely.
     */
    fun inject(fragment: RefundFragment)
}
