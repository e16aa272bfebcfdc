/*
 * Shows one storage's detail screen: onCreate reads a storage id from the arguments, and each
 * onResume asks ChooseStorageViewModel to load that storage. When the view model calls
 * storageInfoCallback with a StorageInfo, the toolbar title is filled, the share button is shown
 * only if the info has a url, and the ViewPager2 is rebuilt with one or two tabs depending on
 * whether worktime is present. A progress bar replaces the tabs from the start of loading until
 * the callback runs. Views are bound in onCreateView, before onResume sets the callback, so the
 * lateinit view fields are set by the time it uses them.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.StorageInfo
import ru.valbelia.spclub.ui.activities.MainActivity

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_STORAGE = "storage"

class StorageFragment : Fragment() {
    /**
     * Stays null when the fragment has no arguments bundle, and onResume unwraps it with !! when
     * it starts loading.
     */
    private var storageId: Int? = null
    /**
     * Latest info delivered by the view model callback. The tab pages' lambdas read this field
     * each time they are called, so they always see the most recent value.
     */
    var storageInfo: StorageInfo? = null

    private lateinit var fragmentView: View

    private lateinit var viewModel: ChooseStorageViewModel

    private lateinit var toolbarInfoText: TextView
    private lateinit var toolbarCloseButton: ImageView
    private lateinit var toolbarShareButton: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    private lateinit var tabProgress: ProgressBar

    private lateinit var infoFragment: StorageInformationFragment
    private lateinit var timetableFragment: StorageTimetableFragment
    /**
     * Kept so the previous mediator can be detached before showTabs installs a new adapter.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 if the bundle exists but lacks the key.
            storageId = it.getInt(ARG_STORAGE)
        }
        Log.i("kct.team", storageId.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentView =  inflater.inflate(R.layout.fragment_storage, container, false)

        // Built directly rather than through a ViewModelProvider, so a fresh instance is made each
        // time the view is created.
        viewModel = ChooseStorageViewModel()

        infoFragment = StorageInformationFragment()
        timetableFragment = StorageTimetableFragment()

        viewModel.setContext(requireContext())
        viewModel.parentActivity = requireActivity() as MainActivity

        bindFragment()

        return fragmentView
    }

    override fun onResume() {
        super.onResume()
        showBottomMenu()
    }

    private fun showBottomMenu() {
        // Replaced on every resume, so only the latest closure receives results.
        viewModel.storageInfoCallback = { storageInfo ->
            if (storageInfo?.url != null) {
                toolbarShareButton.visibility = (View.VISIBLE)
                // A plain-text ACTION_SEND carrying the storage url, offered through a system
                // chooser.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, storageInfo?.url)
                }
                toolbarShareButton.setOnClickListener {
                    requireContext().startActivity(Intent.createChooser(sendIntent, "Поделиться ссылкой"))
                }
            } else {
                toolbarShareButton.visibility = (View.GONE)
            }
            toolbarInfoText.text = storageInfo?.name
            this.storageInfo = storageInfo

            showTabs(storageInfo)
            tabProgress.visibility = (View.GONE)
            tabLayout.visibility = (View.VISIBLE)
            viewPager.visibility = (View.VISIBLE)
        }

        // Tabs are hidden and the spinner shown before loading; the callback reverses this when
        // data arrives.
        lifecycleScope.launch {
            tabProgress.visibility = (View.VISIBLE)
            tabLayout.visibility = (View.GONE)
            viewPager.visibility = (View.GONE)

            viewModel.loadTimeTable(storageId!!)
        }
    }

    private fun showTabs(info: StorageInfo?) {
        // The mediator is tied to the current adapter, so it is detached before the adapter is
        // swapped.
        tabMediator?.detach()
        if (info?.worktime != null) {
            // With worktime present there are two pages: description at position 0 and timetable
            // at position 1, matching the tab titles below.
            viewPager.adapter = object : FragmentStateAdapter(this@StorageFragment) {
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment = when (position) {
                    // The lambda reads this fragment's storageInfo at call time, not the info
                    // value passed to showTabs.
                    0 -> StorageInformationFragment().also { it.getStorageInfo = { storageInfo } }
                    1 -> StorageTimetableFragment().also { it.getTimeTable = { storageInfo?.worktime } }
                    else -> throw IllegalArgumentException("Invalid position: $position")
                }
            }
            tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> tab.text = "Описание"
                    1 -> tab.text = "Режим работы"
                }
            }.also { it.attach() }

            tabLayout.visibility = (View.VISIBLE)
        } else {
            // Without worktime only the description page exists, and the tab strip is hidden
            // because there is nothing to switch between.
            viewPager.adapter = object : FragmentStateAdapter(this@StorageFragment) {
                override fun getItemCount(): Int = 1

                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> StorageInformationFragment().also { it.getStorageInfo = { storageInfo } }
                    else -> throw IllegalArgumentException("Invalid position: $position")
                }
            }
            tabLayout.visibility = (View.GONE)
        }

        infoFragment.getStorageInfo = { storageInfo }
        timetableFragment.getTimeTable = { storageInfo?.worktime }
    }

    private fun bindFragment() {
        tabProgress = fragmentView.findViewById(R.id.tab_progress_bar)

        toolbarInfoText = fragmentView.findViewById(R.id.toolbar_info_text)
        toolbarCloseButton = fragmentView.findViewById(R.id.back_info_button)
        toolbarShareButton = fragmentView.findViewById(R.id.share_info_button)
        tabLayout = fragmentView.findViewById(R.id.tab_layout)
        viewPager = fragmentView.findViewById(R.id.tab_view_pager)

        toolbarCloseButton = fragmentView.findViewById(R.id.back_info_button)
        toolbarCloseButton.setOnClickListener {
            // Returns to the previous entry on the parent fragment manager's back stack.
            parentFragmentManager.popBackStack()
        }

        toolbarInfoText = fragmentView.findViewById(R.id.toolbar_info_text)
    }

    companion object {
        @JvmStatic
        fun newInstance(skladId: Int) =
            StorageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_STORAGE, skladId)
                }
            }
    }
}
