/*
 * Shows the profile screen by rendering ProfileUi inside a ComposeView and feeding it the view
 * model's state. Every action the screen offers is handed to the view model as a callback built
 * here, and most of them navigate through the host MainActivity. The state is reloaded each time
 * the fragment resumes. Logout first asks for confirmation in a dialog built by confirmAlert, then
 * runs the view model's logOut with a block that clears the stored session and opens the login
 * screen.
 */
package ru.valbelia.spclub.ui.new_ui.profile

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels

import com.onesignal.OneSignal

import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.App
import ru.valbelia.spclub.databinding.FragmentProfileCompBinding
import ru.valbelia.spclub.preferences.PreferencesConstant
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.BarcodeBottomSheetDialog
import ru.valbelia.spclub.ui.fragments.SubscriptionsFragment
import ru.valbelia.spclub.ui.fragments.WebViewFragment
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.ChooseStorageFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class ProfileFragment : Fragment(R.layout.fragment_profile_comp) {
    private val binding by viewBinding(FragmentProfileCompBinding::bind)

    /**
     * Resolved on first use, and here that happens only inside callbacks or confirmAlert.
     * requireActivity throws IllegalStateException if the fragment is detached by then, and the
     * cast throws ClassCastException if the host is not a MainActivity.
     */
    private val mainActivity: MainActivity by lazy { requireActivity() as MainActivity }

    private val viewModel: ProfileViewModel by viewModels {
        // prefManager is passed as a lambda, so the "APP_PREF" PreferencesManager is created only
        // when it is invoked. profileCallback ignores a null user. deliveryCallback stores the new
        // ChooseStorageFragment, with the given city as defaultCity, in
        // mainActivity.pageUserFragment before loading that same field.
        ProfileViewModelFactory(
            prefManager = { PreferencesManager("APP_PREF", requireActivity()) },
            profileCallback = {
                it?.let { user ->
                    mainActivity.openUserProfile(
                        user,
                        true
                    )
                }
            },
            barcodeCallback = { barcode, name ->
                BarcodeBottomSheetDialog(
                    barcode,
                    name
                ).show(
                    parentFragmentManager , "BarcodeFragment"
                )
            },
            deliveryCallback = {
                val chooseStorageFragment = ChooseStorageFragment()
                chooseStorageFragment.defaultCity = it
                mainActivity.pageUserFragment =
                    chooseStorageFragment

                mainActivity.loadFragment(
                    mainActivity.pageUserFragment
                )
            },
            messagesCallback = { mainActivity.openChats() },
            subscribesCallback = {
                mainActivity.subscriptionsFragment = SubscriptionsFragment()

                mainActivity.loadFragment(
                    mainActivity.subscriptionsFragment
                )
            },
            showroomsCallback = {
                mainActivity.openShowrooms()
            },
            helpCallback = {
                mainActivity.supportFragmentManager
                    .beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .replace(R.id.frgRootContent, WebViewFragment.newInstance("https://support.example/help/1", 0), null)
                    .addToBackStack(null)
                    .commit()

            },
            exitCallback = {
                confirmAlert("Выйти?", "Выйти из аккаунта?", positiveButtonText = "Да", {
                    // The four session entries are set to null, both OneSignal tags are removed and
                    // the badges cleared inside the block passed to logOut, before the login screen
                    // opens.
                    viewModel.logOut {
                        it.putString(PreferencesConstant.API_KEY, null)
                        it.putString(PreferencesConstant.CURRENT_USER, null)
                        it.putString(PreferencesConstant.CURRENT_USER_MODEL, null)
                        it.putString(PreferencesConstant.CURRENT_USER_SELF, null)
                        OneSignal.deleteTag("id")
                        OneSignal.deleteTag("name")
                        mainActivity.updateNotifyBage(null)
                        mainActivity.updateTabBages(null)
                        mainActivity.openLoginFragment(false)
                    }
                }, cancelable = true, cancelButtonText = "Отмена")
            },
            errorCallback = {
                mainActivity.showDefaultSnackbar("Произошла ошибка, проверьте подключение к интернету или повторите попытку позже")
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            composeView.apply {
                setContent {
                    // collectAsState turns the flow into Compose state, so each new emission
                    // recomposes ProfileUi with the latest value.
                    val state = viewModel.state.collectAsState()
                    ProfileUi(state.value)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display, so returning from a screen opened by
        // a callback reloads the profile.
        viewModel.refresh()
    }

    /**
     * Builds and shows the dialog in a single step. A positive button is always added, a negative
     * button only when cancelButtonText is non-null, and either listener may be null, in which
     * case that button just dismisses the dialog.
     */
    private fun confirmAlert(
        title: String?,
        message: String?,
        positiveButtonText: String? = null,
        onClickListener: (() -> Unit)? = null,
        cancelable: Boolean = true,
        cancelButtonText: String? = null,
        cancelOnClickListener: (() -> Unit)? = null,
    ): AlertDialog {

        val builder: AlertDialog.Builder = AlertDialog.Builder(mainActivity)
        // A null label falls back to resourceProvider.ok(), which requires the application object
        // to be an App.
        val positiveText = positiveButtonText ?: (mainActivity.application as App).resourceProvider.ok()

        title?.let {
            builder.setTitle(title)
        }

        cancelButtonText?.let {
            builder.setNegativeButton(
                cancelButtonText
            ) { _, _ -> cancelOnClickListener?.invoke() }
        }

        builder.setCancelable(cancelable)
        // A null message is passed through, and the dialog then shows no message text.
        builder.setMessage(message)
        builder.setPositiveButton(
            positiveText
        ) { _, _ -> onClickListener?.invoke() }

        // The dialog is displayed here, and the caller in exitCallback ignores the returned
        // instance.
        return builder.show()
    }
}
