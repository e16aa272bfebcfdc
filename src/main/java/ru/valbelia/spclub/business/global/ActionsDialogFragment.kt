/*
 * Shows a bottom sheet listing ActionItem entries. newInstance stores the list in the fragment
 * arguments under KEY_ACTIONS. After the layout is inflated, onViewCreated reads the list back and
 * gives it to CustomActionsAdapter with a callback that dismisses the sheet.
 */
package ru.valbelia.spclub.business.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentActionsDialogBinding
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ActionItem
import ru.valbelia.spclub.view.main.CustomActionsAdapter

class ActionsDialogFragment : BottomSheetDialogFragment() {

    val binding by viewBinding(FragmentActionsDialogBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_actions_dialog, container, false)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * The fragment must be created through newInstance: requireArguments throws if no arguments
     * are set, and the unchecked cast expects the serialized list stored there.
     */
    private fun getActions(): ArrayList<ActionItem> = requireArguments().getSerializable(KEY_ACTIONS) as ArrayList<ActionItem>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionsRv.adapter = CustomActionsAdapter(getActions()) { dismiss() }
    }

    companion object {
        private const val KEY_ACTIONS = "actions"
        /**
         * The list goes into the arguments Bundle rather than a field, so it can be read back
         * whenever onViewCreated runs.
         */
        fun newInstance(actions: ArrayList<ActionItem>): ActionsDialogFragment {
            val fragment = ActionsDialogFragment()
            val args = Bundle()
            args.putSerializable(KEY_ACTIONS, actions)
            fragment.arguments = args
            return fragment
        }
    }
}
