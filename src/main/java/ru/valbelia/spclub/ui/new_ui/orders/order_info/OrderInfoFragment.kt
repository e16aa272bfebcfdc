/*
 * Shows one order's details in a Compose view hosted by a fragment. newInstance stores the Order
 * as JSON in the arguments, and onViewCreated parses it back and passes it to the view model
 * through bindState. It then renders OrderInfoUi from the view model's state. The host activity
 * supplies the API key, back navigation and the error snackbar through the factory.
 */
package ru.valbelia.spclub.ui.new_ui.orders.order_info

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.google.gson.Gson

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentForComposeBinding
import ru.valbelia.spclub.network.model.Order
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class OrderInfoFragment : Fragment(R.layout.fragment_for_compose) {
    private val binding by viewBinding(FragmentForComposeBinding::bind)
    /**
     * The cast throws if the host is not MainActivity, and lazy delays it until first use, after
     * the fragment is attached.
     */
    private val mainActivity by lazy { requireActivity() as MainActivity }
    /**
     * This factory lambda runs only when the view model is first created, so the API key is read
     * from preferences at that moment.
     */
    private val viewModel by viewModels<OrderInfoViewModel> {
        OrderInfoViewModelFactory(
            token = mainActivity.preferencesManager.apiKey,
            backCallback = {
                mainActivity.supportFragmentManager.popBackStack()
            },
            errorCallback = {
                mainActivity.showDefaultSnackbar(
                    text = "Произошла ошибка, проверьте подключение к интернету " +
                            "или повторите попытку позже"
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads back the JSON that newInstance wrote under the same key.
        val order = Gson().fromJson(arguments?.getString(CURRENT_ORDER), Order::class.java)
        viewModel.bindState(order)

        binding.composeView.setContent {
            // Each new state value recomposes OrderInfoUi.
            val state by viewModel.state.collectAsState()
            OrderInfoUi(state)
        }
    }

    companion object {
        private const val CURRENT_ORDER = "currentOrder"

        fun newInstance(currentOrder: Order): OrderInfoFragment {
            val fragment = OrderInfoFragment()
            val bundle = Bundle()
            // The order travels as a Gson JSON string, so Order must survive a Gson round trip.
            bundle.putString(CURRENT_ORDER, Gson().toJson(currentOrder))
            fragment.arguments = bundle
            return fragment
        }
    }
}
