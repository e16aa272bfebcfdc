/*
 * Shows one showroom's details inside the bottom sheet of a parent ShowroomsFragment, which it
 * casts to and calls directly. A Showroom passed in the arguments bundle seeds a
 * SavedStateHandle-backed ShowroomDetailViewModel, and init collects its detailShowroom flow,
 * binding views and rebuilding the toolbar menu on each Success. The sheet callback and
 * bindShowroom share topLayout.tag: bindShowroom sets it when images exist, and onSlide reads it
 * to show the image header only at full expansion. onCreate must inject the factory before
 * viewModel is first read. The callback is added in init and onStart and removed in onStop.
 */
package ru.valbelia.spclub.business.showroom.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.appComponent
import ru.valbelia.spclub.business.showroom.presenter.ShowroomDetailViewModel
import ru.valbelia.spclub.business.showroom.presenter.ShowroomsViewModel
import ru.valbelia.spclub.databinding.FragmentShowroomDetailBinding
import ru.valbelia.spclub.mvvm.Resource
import ru.valbelia.spclub.network.model.Showroom
import ru.valbelia.spclub.ui.adapters.SlidePagerAdapter
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class ShowroomDetailFragment : BaseFragment(R.layout.fragment_showroom_detail) {

    /**
     * Set by appComponent.inject in onCreate; the lazy viewModel reads it, so any access before
     * onCreate would fail on an uninitialized lateinit.
     */
    @Inject
    lateinit var factory: ShowroomDetailViewModel.Factory

    override val binding by viewBinding(FragmentShowroomDetailBinding::bind)

    private lateinit var slidePagerAdapter: SlidePagerAdapter

    /**
     * The cast throws if this fragment is hosted by any other parent.
     */
    private val showroomsFragment inline get() = parentFragment as ShowroomsFragment

    /**
     * Filled by newInstance; requireArguments throws when no bundle was set.
     */
    private val argShowroom by lazy { requireArguments().getSerializable(KEY_SHOWROOM) as Showroom }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_showroom_detail, menu)

            // Until a Success value arrives, data is null and the calendar item stays hidden.
            val data = (viewModel.detailShowroom.value as? Resource.Success)?.data
            menu.findItem(R.id.action_calendar)?.isVisible = data?.worktime != null
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            val data = (viewModel.detailShowroom.value as? Resource.Success)?.data
            when (menuItem.itemId) {
                R.id.action_calendar -> {
                    if (data?.worktime != null) openWorktimePage(data)
                }
                R.id.action_share -> {
                    if (data != null) share(data.id)
                }
                else -> return false
            }

            // Calendar and share return true even when data is missing, so those clicks are
            // consumed without an action.
            return true
        }
    }

    /**
     * Passing arguments as default args puts the bundle's keys, such as "showroom", into the
     * SavedStateHandle given to factory.create.
     */
    internal val viewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, arguments) {
                override fun <T : ViewModel> create(
                    key: String, modelClass: Class<T>,
                    handle: SavedStateHandle
                ) = factory.create(handle) as T
            }
        ).get(ShowroomDetailViewModel::class.java)
    }

    /**
     * Owned by the parent fragment, so this is the same instance the host and its other children
     * get with that owner.
     */
    private val hostViewModel by viewModels<ShowroomsViewModel>(ownerProducer = { requireParentFragment() })

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // An offset of 1f means fully expanded; at 0.95 the header hides. A null tag means no
            // images were bound, so it stays hidden at any offset.
            binding.topLayout.isVisible = binding.topLayout.tag != null && slideOffset == 1f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        toolbarBackgroundColor(Color.TRANSPARENT)
        toolbarMenu(menuProvider)

        showroomsFragment.addBottomSheetCallback(bottomSheetCallback)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the current
            // value on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.detailShowroom.collect {
                    when (it) {
                        is Resource.Success -> {
                            bindShowroom(it.data)
                            // Reapplied so the calendar item's visibility reflects the newly bound
                            // worktime.
                            toolbarMenu(menuProvider)
                        }
                        is Resource.Loading, is Resource.Error -> {}
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-adds the callback taken off in onStop. Removing first keeps a single registration
        // when init has already added it.
        showroomsFragment.removeBottomSheetCallback(bottomSheetCallback)
        showroomsFragment.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onStop() {
        super.onStop()
        showroomsFragment.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun getError(e: Throwable): String {
        return ""
    }

    override fun showErrorNetwork(e: Throwable) {}

    private inline fun bindShowroom(showroom: Showroom) = with(binding) {
        // A null image list becomes an empty list, leaving the pager and tag untouched.
        val slides = showroom.image?.map { it.url }?.map { SlidePagerItem.ImagePagerItem(it) }
            .orEmpty()

        if (slides.isNotEmpty()) {
            // Read by bottomSheetCallback as the signal that images exist.
            topLayout.tag = slides

            slidePagerAdapter = SlidePagerAdapter(requireContext(), slides)
            imagesViewPager.adapter = slidePagerAdapter
            // The empty configuration callback leaves tabs unlabelled, so they act only as page
            // dots.
            TabLayoutMediator(sliderDots, imagesViewPager) { _, _ -> /*no op*/ }.attach()
        }
        descriptionView.text = showroom.comment
        addressView.text = showroom.address

        centerMarkerButton.setOnClickListener { showroomsFragment.centerCameraToShowroom(showroom) }

        val hasWorktime = showroom.worktime != null
        workingTimeButton.apply {
            // With no worktime, no listener is set and the button is hidden.
            if (hasWorktime) setOnClickListener { openWorktimePage(showroom) }
            isVisible = hasWorktime
        }
        workingTimeDivider.isVisible = hasWorktime

        // Blank values like "  " count as missing, hiding both the button and its divider.
        val hasPhone = !showroom.phone.isNullOrBlank()
        phoneButton.apply {
            if (hasPhone) {
                text = showroom.phone
                setOnClickListener {
                    val willBeDialed = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL only prefills the dialer, so no call permission is needed.
                    willBeDialed.data = Uri.parse("tel:${showroom.phone}")
                    startActivity(willBeDialed)
                }
            }
            isVisible = hasPhone
        }
        phoneDivider.isVisible = hasPhone

        // As with the phone, a blank url hides the button; a non-blank value is parsed as is and
        // opened with ACTION_VIEW.
        val hasUrl = !showroom.url.isNullOrBlank()
        urlButton.apply {
            if (hasUrl) {
                setOnClickListener {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(showroom.url))
                    startActivity(browserIntent)
                }
            }
            isVisible = hasUrl
        }
    }

    internal fun openWorktimePage(showroom: Showroom) {
        // Returns without navigating when worktime is null; asList output is copied into an
        // ArrayList for the new fragment's arguments.
        val data = showroom.worktime?.asList() ?: return
        showroomsFragment.loadFragmentIntoBottomSheet(WorkingTimeFragment.newInstance(ArrayList(data)))
    }

    fun share(showroomId: Int) {
        // The link is built from the id alone, e.g. 42 yields …/showroom/42.
        val message = "https://catalog.example/showroom/$showroomId"
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Шоурум на catalog.example")
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)

        // The chooser shows every app that accepts plain text.
        startActivity(Intent.createChooser(sendIntent, "Поделиться шоурумом"))
    }

    override fun onBackPressed() {
        // Back is handed to the host's view model instead of popping this fragment.
        hostViewModel.rollBackState()
    }

    companion object {

        /**
         * Bundle key shared by newInstance and argShowroom; Showroom must be Serializable to be
         * stored under it.
         */
        private const val KEY_SHOWROOM = "showroom"

        @JvmStatic
        fun newInstance(showroom: Showroom) = ShowroomDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_SHOWROOM, showroom)
            }
        }
    }
}
