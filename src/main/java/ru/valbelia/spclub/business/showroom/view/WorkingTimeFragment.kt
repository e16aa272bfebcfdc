/*
 * Screen that lists working hours: newInstance packs the list into the arguments Bundle under the
 * key "list", and init later reads it back and hands it to WorkingTimeAdapter. The fragment must
 * be created through newInstance, because the list is only ever read from its arguments.
 */
package ru.valbelia.spclub.business.showroom.view

import android.content.Context
import android.os.Bundle

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentWorkingTimeBinding
import ru.valbelia.spclub.network.model.WorktimeInfo
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class WorkingTimeFragment : BaseFragment(R.layout.fragment_working_time) {

    companion object {
        fun newInstance(worktimeInfoList: ArrayList<WorktimeInfo>): WorkingTimeFragment {
            val fragment = WorkingTimeFragment()
            val arguments = Bundle()
            arguments.putSerializable("list", worktimeInfoList)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun showErrorNetwork(e: Throwable) {
    }

    override fun getError(e: Throwable): String {
        return ""
    }

    override val binding by viewBinding(FragmentWorkingTimeBinding::bind)

    /**
     * Read once, on first use; without arguments requireArguments throws, and a missing "list" key
     * makes the cast fail.
     */
    private val worktimeInfoList by lazy { requireArguments()["list"] as List<WorktimeInfo> }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        setToolbarStrTitle(getString(R.string.title_working_time), true)
        toolbarBackgroundColor(0)
        with(binding) {
            recyclerView.adapter = WorkingTimeAdapter(worktimeInfoList)
            recyclerView.setHasFixedSize(true)
        }
    }
}
