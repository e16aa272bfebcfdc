/*
 * Hosts a Compose screen that shows part-payment type info inside a view-bound layout. The view
 * model is built lazily from the companion's type and three callbacks: back pops the activity's
 * fragment back stack, a phone number opens the dialer, and an email opens a mail composer. The
 * type is written to and read back from the instance state, and onCreate restores it before
 * onViewCreated first reads the view model.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentPartPaymentTypesInfoBinding
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class PartPaymentTypesInfoFragment : Fragment {
  private val binding by viewBinding(FragmentPartPaymentTypesInfoBinding::bind)

  private val mainActivity by lazy {
    requireActivity() as MainActivity
  }

  private val viewModel by viewModels<PartPaymentTypesInfoViewModel> {
    PartPaymentTypesInfoViewModelFactory(
      type,
      {
        mainActivity.supportFragmentManager.popBackStack()
      },
      { phone: String ->
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        // When the fragment has no context, the safe call skips the dial without any error.
        context?.startActivity(intent)
      },
      { email: String ->
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
      }
    )
  }

  constructor() : super(R.layout.fragment_part_payment_types_info)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) {
      // If the key is absent, the current companion value is kept.
      type = savedInstanceState.getInt(KEY_TYPE, type)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt(KEY_TYPE, type)
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.composeView.setContent {
      val state by viewModel.state.collectAsState()
      PartPaymentsTypesInfo(state)
    }
  }

  companion object {
    // Payment type passed to the view model factory when the fragment is created
    var type: Int = -1

    private const val KEY_TYPE = "part_payment_type"
  }
}
