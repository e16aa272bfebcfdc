/*
 * Shows a club member's profile screen. init reads the user id, city and self flag from the
 * arguments that newInstance writes, wires the message button and asks the presenter to load that
 * user. The presenter answers through renderUserProfile, which stores the UserWithData, builds the
 * toolbar and fills every view from it. The message button and the report menu read that stored
 * value later and fall back to the argument id until it arrives. init casts baseActivity to
 * MainActivity, which throws if another activity hosts the fragment.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import butterknife.BindView
import com.squareup.picasso.Picasso
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.business.global.ActionsDialogFragment
import ru.valbelia.spclub.databinding.FragmentUserProfileBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.UserProfilePresenter
import ru.valbelia.spclub.mvp.routers.UserProfileRouter
import ru.valbelia.spclub.mvp.views.UserProfileView
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.network.model.UserWithData
import ru.valbelia.spclub.ui.ActionHandler
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ActionItem
import ru.valbelia.spclub.utils.getKFormattedString

class UserProfileFragment : BasePresenterFragment<UserProfilePresenter, UserProfileRouter, UserProfileView>(R.layout.fragment_user_profile), UserProfileView {

	override val binding: FragmentUserProfileBinding by viewBinding(FragmentUserProfileBinding::bind)

	/**
	 * Stays null until renderUserProfile runs, so every reader needs a fallback.
	 */
	private var userWithData: UserWithData? = null

	/**
	 * Assigned in init; dialogs, resources, errors and chat all use it, so none of them may run
	 * before init.
	 */
	private lateinit var MActivity:MainActivity

	@BindView(R.id.newtoolbar)
	lateinit var toolbar2: Toolbar

	@Inject
	lateinit var userProfilePresenter: UserProfilePresenter

	@Inject
	lateinit var actionHandler: ActionHandler

	var userId: Int = 0
	var isMe: Boolean = false

	var userCity = ""

	companion object {
		private const val TAG = "MainActivity | UserProfileFragment"

		private const val EXTRA_USER_ID = "userId"
		private const val EXTRA_USER_CITY = "usercity"
		private const val EXTRA_USER_IS_ME = "userisMe"

		/**
		 * Stores the id, city and self flag under the keys that init reads back.
		 */
		fun newInstance(user: User, isMe: Boolean = false): UserProfileFragment {
			return UserProfileFragment().apply {
				arguments = Bundle().apply {
					putInt(EXTRA_USER_ID, user.userId)
					putString(EXTRA_USER_CITY, user.cityName)
					putBoolean(EXTRA_USER_IS_ME, isMe)
				}
			}
		}
		/**
		 * Only the id is stored, so init falls back to an empty city and isMe false.
		 */
		fun newInstance(userId: Int): UserProfileFragment {
			return UserProfileFragment().apply {
				arguments = Bundle().apply {
					putInt(EXTRA_USER_ID, userId)
				}
			}
		}
	}

	override fun getPresenter(): UserProfilePresenter = userProfilePresenter

	override fun inject(component: AppComponent) {
		component.inject(this)
	}

	override fun getRouter(): UserProfileRouter = UserProfileRouter(baseActivity)

	override fun init(context: Context, savedInstanceState: Bundle?) {

		MActivity = baseActivity as MainActivity
		// The literal keys equal EXTRA_USER_ID and EXTRA_USER_IS_ME. A missing id reads as 0
		// through getInt's default.
		userId = arguments?.getInt("userId") ?: 0
		userCity = arguments?.getString(EXTRA_USER_CITY,"") ?: ""
		isMe = arguments?.getBoolean("userisMe", false) ?: false

		// The listener is set before loading starts, so the button already works while the data is
		// on its way.
		configMessageBtn()

		getPresenter().loadUserData(userId)
	}

	private fun setActionBar() {
		// Your own profile gets a fixed title. Another user's profile shows the username, or " - "
		// while nothing is loaded, and only that case adds the report menu.
		val title: String = if(isMe) getString(R.string.title_my_profile) else userWithData?.username ?: " - "
		if (!isMe) toolbarMenu( menuProvider)
		initToolbar(toolbar2)
		setToolbarStr(title, "", menuProvider)
	}

	/**
	 * Stores the data first because setActionBar reads the username from the field.
	 */
	override fun renderUserProfile(userWithData: UserWithData) {
		this.userWithData = userWithData

		setActionBar()

		binding.userName.text = userWithData.username
		try {
			// The colour value is stored without '#'. If parsing throws IllegalArgumentException, the
			// name keeps its layout colour.
			binding.userName.setTextColor(Color.parseColor("#${userWithData.userColour}"))
		} catch (e: IllegalArgumentException) {
			e.printStackTrace()
		}

		binding.userRank.text = userWithData.rankTitle

		binding.userOnline.isVisible = userWithData.online

		// A null flag or any value other than 1 hides the confirmed-phone mark.
		binding.imageCheck.isVisible = if(userWithData.userConfirmPhone != null) userWithData.userConfirmPhone == 1 else false

		// If the avatar fails to load, Picasso shows ic_user instead.
		Picasso.get().load(userWithData.avatarPath).error(R.drawable.ic_user).into(binding.imageAvatar)

		// Each counter row is hidden when its value is zero or below, and its text is set only
		// when the row is shown.
		binding.purchasesLl.isVisible = userWithData.usersCntPurchases > 0
		if (userWithData.usersCntPurchases > 0) binding.purchasesTv.text = getKFormattedString(userWithData.usersCntPurchases)

		binding.commentsLl.isVisible = userWithData.userPosts > 0
		if (userWithData.userPosts > 0) binding.commentsTv.text = getKFormattedString(userWithData.userPosts)

		binding.likesLl.isVisible = userWithData.receiveCount > 0
		if (userWithData.receiveCount > 0) binding.likesTv.text = getKFormattedString(userWithData.receiveCount)

		binding.commentsGoodsLl.isVisible = userWithData.lotCommentsCount > 0
		if (userWithData.lotCommentsCount > 0) binding.commentsGoodsTv.text = getKFormattedString(userWithData.lotCommentsCount)

		binding.medalsLl.isVisible = userWithData.medalsCount > 0
		if (userWithData.medalsCount > 0)
			binding.medalsTv.text = getKFormattedString(userWithData.medalsCount)
		// org is nullable, so comparing with true treats null as not an organisation. The button
		// style follows the current subscription state.
		if (userWithData.org == true) {
			val background: Drawable?
			val iconTint: Int
			val textColor: Int
			if (!userWithData.subscription) {
				binding.userSubscriptionText.text = MActivity.resources.getString(R.string.subscribe_to_org2)
				background = ContextCompat.getDrawable(requireContext(), R.drawable.button_solid_purple)
				iconTint = requireContext().resources.getColor(R.color.colorWhite)
				textColor = requireContext().resources.getColor(R.color.colorPurple)
			} else {
				binding.userSubscriptionText.text = MActivity.resources.getString(R.string.subscribed_to_org2)
				background = ContextCompat.getDrawable(requireContext(), R.drawable.button_solid_inactive)
				iconTint = requireContext().resources.getColor(R.color.colorGray170)
				textColor = requireContext().resources.getColor(R.color.colorGray170)
			}
			// The !! throws if the drawable resource cannot be loaded.
			binding.userSubscriptionIcon.background = background!!
			binding.userSubscriptionIcon.setColorFilter(iconTint, PorterDuff.Mode.SRC_ATOP)
			binding.userSubscriptionText.setTextColor(textColor)
			// The toggle request uses the argument id, not the id inside userWithData.
			binding.userSubscription.setOnClickListener { getPresenter().changeSubscription(userId) }
		} else {
			binding.userSubscription.isVisible = false
		}


		// Each social button is shown only when its profile field holds a non-empty link.
		configSocialBtn(binding.vkIb, userWithData.pf_phpbb_vk)
		configSocialBtn(binding.okIb, userWithData.pf_phpbb_odnoklass)
		configSocialBtn(binding.skypeIb, userWithData.pf_phpbb_skype)
		configSocialBtn(binding.telegramIb, userWithData.pf_phpbb_telegram)
		configSocialBtn(binding.viberIb, userWithData.pf_phpbb_viber)
		configSocialBtn(binding.watsupIb, userWithData.pf_phpbb_watsup)
		configSocialBtn(binding.siteIb, userWithData.pf_phpbb_website)
		// The container is shown only after every button has set its own visibility.
		binding.socialLl.isVisible = true

	}

	override fun showError(e: Throwable) {
		MActivity.showError(e)
	}

	/**
	 * A tap hands the raw link to ACTION_VIEW. If no app can handle it, ActivityNotFoundException
	 * is caught and an alert naming the link is shown.
	 */
	private fun configSocialBtn(ib: ImageButton, url: String?) {
		if(url != null && url.isNotEmpty()) {
			ib.setOnClickListener {
				try {
					
					val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
					startActivity(intent)
				} catch (e: ActivityNotFoundException) {
					confirmAlert("Ошибка", "Ошибка при открытии ссылки $url.\n Приложение не найдено", cancelable = true, cancelButtonText = "ok")
				}
			}
			ib.isVisible = true
		} else {
			ib.isVisible = false
		}
	}

	/**
	 * Builds and shows a dialog over MActivity and returns it. The negative button is added only
	 * when its text is given, and it just dismisses the dialog.
	 */
	private fun confirmAlert(
		title: String?,
		message: String?,
		positiveButtonText: String? = null,
		onClickListener: (() -> Unit)? = null,
		cancelable: Boolean = true,
		cancelButtonText: String? = null,
		cancelOnClickListener: (() -> Unit)? = null
	): AlertDialog {
		return with(AlertDialog.Builder(MActivity)) {
			if (title != null) setTitle(title)
			if (cancelButtonText != null) setNegativeButton(cancelButtonText) { dialog, _ -> dialog.dismiss() }
			setCancelable(cancelable)
			setMessage(message)
			setPositiveButton(positiveButtonText) { _, _ -> onClickListener?.invoke() }
			show()
		}
	}

	private fun configMessageBtn() {
		binding.sendMessageBtn.setOnClickListener {
			// A tap before the profile has loaded passes the id from arguments.
			MActivity.loadAndShowChat(userWithData?.userId ?: userId)
		}
	}

	/**
	 * Initialised when the fragment is constructed, so it already exists when setActionBar passes
	 * it to the toolbar. Returning false for other items lets them reach other handlers.
	 */
	private val menuProvider = object : MenuProvider {
		override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
			menuInflater.inflate(R.menu.menu_user_profile, menu)
		}
		override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
			when(menuItem.itemId) {
				R.id.action_more -> {
					// The link uses the argument userId. Before the profile loads, the template
					// prints the null username as "null".
					val str = "В профиле пользователя ${userWithData?.username}:\nhttps://club.example/user/$userId\n-\nОпишите что именно показалось вам неприемлемым"

					val reportAction = ActionItem.reportItem(actionHandler, "Жалоба на пользователя" +
							" - В профиле пользователя",
							str)
					val items = arrayListOf(reportAction)

					// The dialog offers a single action, a report with a fixed subject and the
					// text above as its body.
					ActionsDialogFragment.newInstance(items).show(parentFragmentManager, null)
					return true
				}
			}
			return false
		}
	}
}
