/*
 * Shows one announcement and a list of related items in a RecyclerView, driven by the state flow
 * of AnnounceListViewModel. The view model is built lazily from `announceId` and `activeTag`, so
 * `getAnnounceId` must be assigned before the view is created. Each state emission toggles the
 * progress bar, may show an error toast, pushes filters, header and list into the adapter, and
 * then scrolls to `startPosition`. Adapter callbacks store the tapped position in `startPosition`
 * before navigating, so the list returns to that item later. Filter taps and tapping another
 * announcement reset it to 0.
 */
package ru.valbelia.spclub.ui.fragments.announcements.announceList

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentAnnounceListBinding
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.announcements.announceList.adapter.AnnounceListAdapter
import ru.valbelia.spclub.ui.fragments.announcements.announcementFilters.AnnouncementFiltersFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class AnnounceListFragment: Fragment(R.layout.fragment_announce_list) {

    private val binding: FragmentAnnounceListBinding by viewBinding(FragmentAnnounceListBinding::bind)
    /**
     * Written by the adapter callbacks and read after every state emission, so the list reopens at
     * the last tapped item.
     */
    var startPosition: Int = 0
    var activeTag: Int? = null

    // Supplies the announcement id; must be set before the id is first read
    var getAnnounceId: ((Unit) -> Int)? = null

    /**
     * Evaluated once, on first read. It throws if `getAnnounceId` is still null, and later changes
     * to the callback are ignored.
     */
    val announceId: Int by lazy {
        getAnnounceId!!.invoke(Unit)
    }

    /**
     * The factory runs on first access (the token assignment in onViewCreated), so `announceId`
     * and `activeTag` are captured then. Later changes to `activeTag` do not reach this view
     * model.
     */
    private val viewModel: AnnounceListViewModel by viewModels {
        AnnounceListViewModelFactory(announceId, activeTag)
    }

    private val adapter = AnnounceListAdapter()

    private val mainActivity by lazy {
        requireActivity() as MainActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The token is set on each view creation, before state collection starts.
        viewModel.token = PreferencesManager("APP_PREF", requireContext()).getApiKey()
        initRecycler()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // When the screen resumes, the filters the adapter currently holds are sent back to the
        // view model. Nothing is sent if the adapter has none.
        if (adapter.filtersList.isNotEmpty())
            viewModel.onResultFiltersFragment(adapter.filtersList)
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                // requireContext throws IllegalStateException once the fragment is detached. The
                // exception is logged, and the rest of that emission is skipped.
                try {
                    updateUi(it)
                } catch (exception: IllegalStateException) {
                    Log.e("AnnounceListFragment", exception.toString())
                }
            }
        }
    }

    private fun updateUi(state: AnnounceListViewModel.State) {

        if (state.isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.recyclerView.isClickable = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.recyclerView.isClickable = true
        }
        // The toast appears on every emission whose `loadingSuccess` is false, so repeated failing
        // states show it repeatedly.
        if (!state.loadingSuccess) {
            Toast.makeText(
                requireContext(),
                getString(R.string.error_unavailable_network),
                Toast.LENGTH_LONG
            ).show()
        }

        if (state.filtersList.isNotEmpty()) {
            adapter.updateAnnounceFilters(state.filtersList)
            binding.filterButton.visibility = View.VISIBLE
            // The listener captures this emission's filters list and is replaced on the next
            // emission.
            binding.filterButton.setOnClickListener {
                val fragment = AnnouncementFiltersFragment(filters = state.filtersList)
                (requireActivity() as MainActivity).loadFragment(fragment, tag = fragment.tag)
            }
        } else {
            adapter.updateAnnounceFilters(state.filtersList)
            binding.filterButton.visibility = View.GONE
        }

        adapter.updateAnnounceHeader(state.announce)
        // An empty announcements list leaves whatever the adapter showed before in place.
        if (state.announcements.isNotEmpty())
            adapter.updateAnnounceList(state.announcements, state.previousId, state.nextId)

        // This runs on every emission, so any scrolling the user does between emissions is
        // overridden by `startPosition`.
        binding.recyclerView.scrollToPosition(startPosition)

        bindButtons(state)
    }

    private fun bindButtons(state: AnnounceListViewModel.State) = with(binding) {
        shareButton.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // If the announcement or its url is null, the shared text extra is null.
                putExtra(Intent.EXTRA_TEXT, state.announce?.url)
            }
            requireContext().startActivity(
                Intent.createChooser(share, "Поделиться ссылкой")
            )
        }

        backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initRecycler() {
        adapter.context = requireContext()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.chipTappedCallBack = {
            startPosition = 0
            viewModel.onFilterTap(it)
        }
        adapter.behindAnnounceTapped = {
            startPosition = 0
            viewModel.restartViewModel(it)
        }
        adapter.lotCallback = { id, position ->
            startPosition = position
            mainActivity.openLot(id)
        }
        adapter.purchaseCallback = { id, position ->
            startPosition = position
            mainActivity.openPurchase(id)
        }
        adapter.catalogCallback = { id, position ->
            startPosition = position
            mainActivity.openCatalog(id)
        }
        adapter.unknownType = { url, position ->
            startPosition = position
            val openUrl = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(openUrl)
        }
        adapter.userCallback = { id, position ->
            startPosition = position
            mainActivity.openUserProfile(id)
        }
        binding.goTop.setOnClickListener {
            binding.recyclerView.scrollToPosition(0)
        }
        binding.goBottom.setOnClickListener {
            // With an empty adapter this asks to scroll to position -1.
            binding.recyclerView.scrollToPosition(adapter.itemCount-1)
        }
    }
}
