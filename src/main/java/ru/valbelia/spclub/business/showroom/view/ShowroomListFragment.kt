/*
 * Displays the showroom list inside a parent ShowroomsFragment and shares that parent's
 * ShowroomsViewModel. While the view is at least STARTED it collects the view model's showroom
 * list. Each successful result is recorded as a List UI state and then handed to the adapter,
 * which also shows or hides an empty view. Tapping a row asks the view model to open that
 * showroom, and the parent then loads a detail fragment into its bottom sheet. The toolbar search
 * expands that sheet and forwards the query text to the view model.
 */
package ru.valbelia.spclub.business.showroom.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.appComponent
import ru.valbelia.spclub.business.showroom.presenter.ShowroomsViewModel
import ru.valbelia.spclub.databinding.FragmentShowroomListBinding
import ru.valbelia.spclub.mvvm.Resource
import ru.valbelia.spclub.mvvm.ViewModelFactory
import ru.valbelia.spclub.network.model.Showroom
import ru.valbelia.spclub.ui.adapters.ShowroomsRecyclerAdapter
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class ShowroomListFragment : BaseFragment(R.layout.fragment_showroom_list) {

    @Inject
    lateinit var factory: ViewModelFactory

    private val showrooms = ArrayList<Showroom>()

    /**
     * Each access calls BottomSheetBehavior.from on the parent's bottom_sheet_layout, so it works
     * only while the parent's view exists.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View>
        get() = BottomSheetBehavior.from(showroomsFragment.requireView().findViewById(R.id.bottom_sheet_layout))

    /**
     * The cast throws if this fragment is not hosted by a ShowroomsFragment.
     */
    private val showroomsFragment: ShowroomsFragment
        get() = parentFragment as ShowroomsFragment

    /**
     * Scoped to the parent fragment, so this list and any sibling under the same parent get one
     * view model instance and its flows.
     */
    internal val hostViewModel: ShowroomsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override val binding: FragmentShowroomListBinding by viewBinding(FragmentShowroomListBinding::bind)

    override fun getError(e: Throwable): String = ""

    override fun init(context: Context, savedInstanceState: Bundle?) {
        setToolbarStrTitle("Список", true)
        appComponent.inject(this)

        binding.showroomsListView.adapter = adapter
        binding.showroomsListView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        toolbarBackgroundColor(0)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, which starts both inner collectors again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    hostViewModel.showroomList.collect {
                        when (it) {
                            is Resource.Success -> {
                                // The success data is stored in the view model's back state before
                                // the adapter is redrawn with the same list.
                                hostViewModel.addToBackState(ShowroomsViewModel.UiState.List(it.data))
                                updateList(it.data)
                            }
                            is Resource.Loading -> {
                            }
                            is Resource.Error -> {
                            }
                        }
                    }
                }

                launch {
                    hostViewModel.uiState.collect { }
                }
            }
        }

        toolbarMenu(menuProvider)
    }

    override fun onStop() {
        super.onStop()

        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * This is built when the fragment is constructed, before init attaches it to the list. The
     * detail fragment loads only when openShowroom returns true; false leaves the bottom sheet as
     * it is.
     */
    private val adapter = ShowroomsRecyclerAdapter { _, showroom ->
        if (hostViewModel.openShowroom(showroom))
            showroomsFragment.loadFragmentIntoBottomSheet(ShowroomDetailFragment.newInstance(showroom))
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            bottomSheetBehavior.halfExpandedRatio
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_showroom_list, menu)

            val searchItem = menu.findItem(R.id.action_search)
            val searchView: SearchView = searchItem.actionView as SearchView

            // Tapping the search icon fully expands the parent's bottom sheet.
            searchView.setOnSearchClickListener {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning true marks the submit as handled, so SearchView takes no default
                    // action.
                    hostViewModel.setQuery(query)
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Every keystroke, including clearing the field, sends the current text to the
                    // view model.
                    hostViewModel.setQuery(newText)
                    return true
                }
            }
            )

        }

        // Every menu item is reported as handled.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return true
        }
    }

    internal fun updateList(list: List<Showroom>) {
        adapter.updateList(list)
        // For example, a Success carrying zero showrooms empties the adapter and makes emptyView
        // visible.
        binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showErrorNetwork(e: Throwable) {
    }

    companion object {
        /**
         * The showrooms are copied only into this instance's field. The Bundle stays empty, so the
         * list is not carried in the arguments.
         */
        fun newInstance(showrooms: List<Showroom>) = ShowroomListFragment().apply {
            arguments = Bundle()
            this.showrooms.addAll(showrooms)
        }
    }
}
