/*
 * A form screen for suggesting another shop for a lot: the user enters a price and a URL, and the
 * view model validates them and sends the suggestion. Each text edit goes to the view model, and
 * the collected flows return field errors, the send button's enabled state and the send result.
 * The lot id travels from the arguments into the saved state handle, where the view model can read
 * it. Injection has to happen before the lazy view model is first read, because building it uses
 * the injected factory.
 */
package ru.valbelia.spclub.business.lot.view

import android.content.Context
import android.os.Bundle
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.appComponent
import ru.valbelia.spclub.business.lot.vm.SuggestOtherShopViewModel
import ru.valbelia.spclub.databinding.FragmentSuggestOtherShopBinding
import ru.valbelia.spclub.mvvm.ErrorBody
import ru.valbelia.spclub.mvvm.Resource
import ru.valbelia.spclub.ui.CurrencyTextWatcher
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.launchAndRepeatOnLifecycle
import ru.valbelia.spclub.utils.validation.rules.NonEmptyValidationRule
import ru.valbelia.spclub.utils.validation.rules.UrlFormatValidationRule

class SuggestOtherShopFragment : BaseFragment(R.layout.fragment_suggest_other_shop) {
	
	companion object {
		const val KEY_LOT_ID = "lot_id"
		
		/**
		 * The lot id is stored under KEY_LOT_ID in the arguments, which the view model factory
		 * below uses as default state for the SavedStateHandle.
		 */
		fun newInstance(lotId: Int) = SuggestOtherShopFragment().apply {
			arguments = Bundle().apply { putInt(KEY_LOT_ID, lotId) }
		}
	}
	
	@Inject
	lateinit var factory: SuggestOtherShopViewModel.Factory
	
	// View model is built by the injected assisted factory with the fragment's saved state handle
	private val viewModel: SuggestOtherShopViewModel by lazy {
		val factory = object : AbstractSavedStateViewModelFactory(this, arguments) {
			override fun <T : ViewModel> create(
				key: String,
				modelClass: Class<T>,
				handle: SavedStateHandle
			): T {
				@Suppress("UNCHECKED_CAST")
				return this@SuggestOtherShopFragment.factory.create(handle) as T
			}
		}
		
		ViewModelProvider(this, factory).get(SuggestOtherShopViewModel::class.java)
	}
	
	override val binding: FragmentSuggestOtherShopBinding by viewBinding(
		FragmentSuggestOtherShopBinding::bind
	)
	
	override fun init(context: Context, savedInstanceState: Bundle?) {
		setToolbarStrTitle(getString(R.string.title_suggest_other_shop), true)
		// This must run before anything reads viewModel, since the lazy initializer dereferences
		// the lateinit factory.
		appComponent.inject(this)
		
		// Calling enableCurrencyMode inside with(CurrencyTextWatcher) brings that extension into
		// scope, and the price is formatted for the ru-RU locale.
		with(CurrencyTextWatcher) {
			binding.priceView.enableCurrencyMode(Locale("ru", "RU"))
		}
		
		binding.priceView.addTextChangedListener(
			afterTextChanged = {
				viewModel.setPrice(it.toString())
			}
		)
		
		binding.urlView.addTextChangedListener(
			afterTextChanged = {
				viewModel.setUrl(it.toString())
			}
		)
		
		viewLifecycleOwner.launchAndRepeatOnLifecycle {
			// Each flow gets its own child coroutine so the collectors run side by side.
			launch {
				viewModel.priceError.collect { error ->
					binding.priceLayout.error = if (error is NonEmptyValidationRule.EmptyValidationError) {
						getString(R.string.required_field_error)
					} else {
						null
					}
				}
			}
			
			launch {
				viewModel.urlError.collect { error ->
					binding.urlLayout.error = if (error is UrlFormatValidationRule.InvalidUrlValidationError) {
						getString(R.string.invalid_url_error)
					} else {
						null
					}
				}
			}
			
			launch {
				viewModel.comparisonCreatedEvent.collect { resource ->
					when (resource) {
						is Resource.Error -> {
							// The error body's message is preferred, then the exception's
							// localized message.
							val message = resource.errorBody?.let {
								(it as ErrorBody.SingleMessageError.DefaultError).message
							} ?: resource.exception?.localizedMessage ?: ""
							
							showToast(message)
						}
						is Resource.Success -> {
							// Success closes this screen by popping the activity's back stack.
							requireActivity().supportFragmentManager.popBackStack()
						}
						is Resource.Loading -> {}
					}
				}
			}
			
			launch {
				viewModel.buttonEnabled.collect { enabled ->
					binding.sendButton.isEnabled = enabled
				}
			}
		}
		
		binding.sendButton.setOnClickListener { viewModel.sendSuggestion() }
	}
	
	/**
	 * These hooks show nothing, so send errors appear only through the toast in the error branch.
	 */
	override fun getError(e: Throwable): String {
		return ""
	}
	
	override fun showErrorNetwork(e: Throwable) {
	
	}
}
