/*
 * Shows the announcements feed in a RecyclerView and redraws it from each state that the view
 * model emits while the view is started. The fragment switches the toolbar between a normal mode
 * and a search mode, where typing drives auto search and the filter button clears the text. Three
 * fields are shared by these paths: isSearching, isRecyclerScroll and updatedList. New
 * announcements that arrive while the list is moving are held back and applied once the scroll
 * state changes.
 */
package ru.valbelia.spclub.ui.fragments.announcements.announcementsList

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentAnnouncementsListBinding
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.announcements.announceList.AnnounceListFragment
import ru.valbelia.spclub.ui.fragments.announcements.announcementFilters.AnnouncementFiltersFragment
import ru.valbelia.spclub.ui.fragments.announcements.announcementsList.adapter.AnnouncementsListAdapter
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ktl_util.hideKeyboard

/*
    announcements list fragment + logic
 */

class AnnouncementsListFragment: Fragment(R.layout.fragment_announcements_list){

    val binding by viewBinding(FragmentAnnouncementsListBinding::bind)
    internal val viewModel by viewModels<AnnouncementsListViewModel>()

    private val adapter: AnnouncementsListAdapter = AnnouncementsListAdapter()
    /**
     * Holds the newest announcements that arrived while the list was scrolling; null means nothing
     * is waiting, and a later arrival replaces an earlier one.
     */
    private var updatedList: ArrayList<AnnouncementsListViewModel.State.AnnouncementState>? = null //list when recycler scrolling

    /**
     * Set only by onScrolled on real movement; cleared by scroll state changes, onResume, typing,
     * search start and stop, IME search and main filter taps, so the next state is applied at
     * once.
     */
    private var isRecyclerScroll: Boolean = false //is recycler scroll
    /**
     * True from startSearch until stopSearch; while true, loading more is blocked, the progress
     * item stays hidden and updateUi leaves the filter button listener alone.
     */
    private var isSearching: Boolean = false //is searching

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The token is set before the recycler and observers are wired, so it is already in place
        // when their callbacks reach the view model.
        viewModel.token = PreferencesManager("APP_PREF", requireContext()).getApiKey() //set token from preferences manager

        initRecycler()
        observeViewModel()
        bindButtons()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled below it, so
            // updateUi never touches the binding while the view is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    updateUi(state)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        isRecyclerScroll = false
        // Hands the adapter's current filters back to the view model each time the fragment
        // resumes, for example on return from the filters screen.
        viewModel.onResultFiltersFragment(adapter.filters)
    }

    //function which show processed data from viewmodel
    internal fun updateUi(state: AnnouncementsListViewModel.State){

        // Skipped during search because startSearch gives this button its clear-text listener, and
        // rebinding it here would replace that listener.
        if(state.filtersList.isNotEmpty() && !isSearching){
            binding.filterButton.setOnClickListener {
                val fragment = AnnouncementFiltersFragment(filters = state.filtersList)
                (requireActivity() as MainActivity).loadFragment(fragment, tag = fragment.tag)
            }
        }

        when{
            // The adapter progress item is hidden while any tag is active or while searching.
            viewModel.activeTags != "" || isSearching -> {
                adapter.hideProgress(true)
            }
            else -> {
                adapter.hideProgress(false)
            }
        }

        if(state.isLoading)binding.progressBar.visibility = View.VISIBLE
            else binding.progressBar.visibility = View.GONE

        // The toast appears on every collected state whose loadingSuccess is false, not only the
        // first one.
        if(!state.loadingSuccess)Toast.makeText(requireContext(), getString(R.string.error_unavailable_network), Toast.LENGTH_LONG).show()

        if(state.filtersList.isNotEmpty())adapter.updateFilters(state.filtersList)

        // A state with no announcements leaves the adapter's list as it is.
        if(state.announcements.isNotEmpty()){
            when{
                // The list is applied directly if the adapter is still empty or the list is not
                // moving; otherwise it is stashed and applied by onScrollStateChanged.
                adapter.announcements.isEmpty() || !isRecyclerScroll -> {
                    adapter.updateAnnouncement(state.announcements)
                    updatedList = null
                }
                else -> {
                    updatedList = state.announcements
                }
            }
        }

        when{
            // A failed search swaps the list for the nothing-found layout; any other state shows
            // the list again.
            !state.isSearchSuccess -> {
                binding.recyclerView.visibility = View.GONE
                binding.nothingSearchLayout.visibility = View.VISIBLE
            }
            else -> {
                binding.recyclerView.visibility = View.VISIBLE
                binding.nothingSearchLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Default-mode listeners. stopSearch restores the back button the same way.
     */
    private fun bindButtons(){
        val binding = binding

        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.searchButton.setOnClickListener { startSearch() }
    }

    //textWatcher for editText
    private val textWatcher: TextWatcher = object: TextWatcher{

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Typing clears the scroll flag so that search results replace the list without waiting
        // for a scroll state change.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {isRecyclerScroll = false}

        override fun afterTextChanged(editable: Editable?) {
            if (editable != null) {
                when {
                    // For example, "ab" calls triggerAutoSearch with 1000, a single "a" only
                    // pauses auto search, and clearing the text triggers it at once with 0.
                    editable.length >= 2 -> viewModel.triggerAutoSearch(editable.toString(), viewModel.activeTags, 1000)
                    editable.length == 1 -> {viewModel.pauseAutoSearch()}
                    editable.isEmpty() -> viewModel.triggerAutoSearch(editable.toString(), viewModel.activeTags, 0)
                }
            }
        }
    }

    // function do recycler adapter in search mode
    private fun startSearch(){
        val binding = binding

        isRecyclerScroll = false
        isSearching = true

        binding.toolbarText.visibility = View.GONE
        binding.toolbarEditText.visibility = View.VISIBLE
        binding.searchButton.visibility = View.GONE
        binding.filterButtonImage.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.clear_text_button))

        adapter.hideFilters(true)
        adapter.hideProgress(true)

        // Auto search is initialised before the watcher is attached, so the first keystroke
        // reaches an initialised search.
        viewModel.initAutoSearch()

        binding.toolbarEditText.addTextChangedListener(textWatcher)

        // In search mode the filter button clears the text when there is any; the watcher then
        // fires the empty-text search. It leaves search mode only when the text is already empty.
        binding.filterButton.setOnClickListener {
            if(binding.toolbarEditText.text.toString() == ""){
                stopSearch()
            }else{
                binding.toolbarEditText.setText("")
            }
        }
        binding.backButton.setOnClickListener { stopSearch() }

        // Only the keyboard's search action is consumed; it runs a manual search with the current
        // text, and any other action returns false to the default handling.
        binding.toolbarEditText.setOnEditorActionListener { _, actionId, _ -> if(actionId == EditorInfo.IME_ACTION_SEARCH){
            viewModel.manualSearch(binding.toolbarEditText.text.toString())
            isRecyclerScroll = false
            true
        }else{
            false
        } }

        binding.toolbarEditText.requestFocus()
        viewModel.showKeyboard(requireContext(), binding.toolbarEditText)

    }

    // function do recycler adapter in default mode
    private fun stopSearch(){

        // Undoes startSearch step by step. The filter button's open-filters listener is not set
        // here; updateUi rebinds it on the next state with a non-empty filter list.
        val binding = binding

        isRecyclerScroll = false
        isSearching = false

        binding.toolbarText.visibility = View.VISIBLE
        binding.toolbarEditText.visibility = View.GONE
        binding.searchButton.visibility = View.VISIBLE
        adapter.hideFilters(false)
        adapter.hideProgress(false)
        binding.filterButtonImage.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_filter_alt_gray_60))
        // Removing the watcher stops further text changes from the cleared field from triggering
        // searches.
        binding.toolbarEditText.removeTextChangedListener(textWatcher)
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        viewModel.resetAutoSearch()

        hideKeyboard()
    }

    //on announcement tapped this fun starts fragment with detailed info about this announcement
    private fun startAnnounceFragment(annonceId: Int, startPosition: Int, activeFragment: Int?){
        // All fields are set on the new fragment before it is handed to loadFragment.
        val fragment = AnnounceListFragment()
        fragment.activeTag = activeFragment
        fragment.startPosition = startPosition
        // Wraps the id in a lambda that returns the id captured at tap time.
        fragment.getAnnounceId = { annonceId }
        (requireActivity() as MainActivity).loadFragment(fragment, tag = fragment.tag)
    }

    private fun initRecycler(){

        // The adapter gets its context before it is attached to the RecyclerView.
        adapter.context = requireContext()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // A plain tap opens at position 0 with no tag. A demo tap opens at the item position plus
        // one, so item 2 opens at 3. A filter tap passes its tag.
        adapter.onAnnouncementTappedCallback = { id -> startAnnounceFragment(id, 0, null) }
        adapter.onDemoTappedCallback = { listId, itemPos -> startAnnounceFragment(listId, itemPos + 1, null) }
        adapter.onFilterTappedCallback = {announceId, tag -> startAnnounceFragment(announceId, 0, tag) }
        // Clears the scroll flag so that the filtered list from the view model is applied
        // directly.
        adapter.onMainFilterTap = { position ->
            viewModel.onFilterTap(position)
            isRecyclerScroll = false
        }

        // Paging is ignored while searching.
        adapter.loadMoreCallback = { if(!isSearching){ viewModel.loadMore() } }

        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll movement marks the list as scrolling, so new announcements are held
                // in updatedList instead of being applied under the user's finger. A layout (0, 0),
                // as when the feed is shown again after Back, is no movement.
                if (dx != 0 || dy != 0) isRecyclerScroll = true
            }

            // Any change of scroll state clears the flag and applies the stashed list. This
            // includes the start of a drag, settling and idle, and onScrolled sets the flag again
            // if movement continues.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isRecyclerScroll = false

                if(updatedList != null)adapter.updateAnnouncement(updatedList!!)
                updatedList = null
            }
        })
    }
}
