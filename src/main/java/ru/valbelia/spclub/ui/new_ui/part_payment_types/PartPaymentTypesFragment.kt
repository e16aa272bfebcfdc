/*
 * Shows the part-payment-types screen as Compose content and turns the view model's back, pay and
 * more callbacks into fragment navigation. Payment data comes from the companion field pay. The
 * factory hands pay to the view model when the view model is first created. The callbacks read pay
 * again only when they run. Payment opens a web view either from a ready URL or from separate form
 * fields, depending on the method.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentPartPaymentTypesBinding
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.WebViewFragment
import ru.valbelia.spclub.ui.new_ui.part_payment_types.info.PartPaymentTypesInfoFragment
import ru.valbelia.spclub.ui.new_ui.part_payment_types.models.PayLightModel
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class PartPaymentTypesFragment : Fragment(R.layout.fragment_part_payment_types) {

    companion object {
        /**
         * This is a static field shared by every instance of this fragment. A null value is
         * tolerated: the screens fall back to empty strings and -1.
         */
        var pay: PayLightModel? = null
    }

    private val binding by viewBinding(FragmentPartPaymentTypesBinding::bind)

    /**
     * Requires the host activity to be MainActivity; any other host throws ClassCastException on
     * first access.
     */
    private val mainActivity: MainActivity by lazy {
        requireActivity() as MainActivity
    }

    /**
     * More passes pay.type to the info fragment through its static field, or -1 when pay is null.
     */
    private val viewModel by viewModels<PartPaymentTypesViewModel> {
        PartPaymentTypesViewModelFactory(
            pay = pay,
            backCallback = {
                mainActivity.supportFragmentManager.popBackStack()
            },
            payCallback = {
                if (pay?.method == "POST") {
                    // Only the exact, case-sensitive method "POST" takes this branch.
                    payScreenPOST()
                } else {
                    // Any other method, a null method or a null pay opens the URL form.
                    payScreen()
                }
            },
            moreCallback = {
                val fragment4 = PartPaymentTypesInfoFragment()
                PartPaymentTypesInfoFragment.type = pay?.type ?: -1
                mainActivity.loadFragment(fragment4)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // collectAsState recomposes the UI on each new state the view model emits.
        binding.composeView.setContent { PartPaymentTypesUi(viewModel.state.collectAsState().value) }
    }

    /**
     * Uses the URL that already carries its parameters. Adding to the back stack lets back return
     * here.
     */
    fun payScreen() {
        mainActivity.supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(
                R.id.frgRootContent,
                WebViewFragment.newInstance(
                    pay?.actionStringWithParams ?: "",
                    pay?.purchase ?: -1
                ), null
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Passes each field separately, with the bare actionString instead of the URL with parameters.
     * Missing values become empty strings, or -1 for purchase.
     */
    fun payScreenPOST() {
        mainActivity.supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(
                R.id.frgRootContent,
                WebViewFragment.newInstance(
                    pay?.method ?: "",
                    pay?.sum ?: "",
                    pay?.actionString ?: "",
                    pay?.purchase ?: -1,
                    pay?.user ?: "",
                    pay?.comiss ?: "",
                    pay?.cart ?: "",
                    pay?.phone ?: "",
                    pay?.name ?: "",
                    pay?.birthdate ?: ""
                ),
                null
            )
            .addToBackStack(null)
            .commit()
    }
}
