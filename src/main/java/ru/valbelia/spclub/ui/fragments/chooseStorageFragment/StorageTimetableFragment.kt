/*
 * Shows a weekly timetable in a list, fetching the data through the getTimeTable callback each
 * time the view is created. onCreateView inflates the layout and creates the adapter with the
 * context. onViewCreated then asks the callback for data and either hands it to the adapter and
 * wires the RecyclerView, or shows a long error toast.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.TimeTable

class StorageTimetableFragment : Fragment() {

    private lateinit var fragmentView: View
    private lateinit var adapter: TimeTableAdapter
    private var timeTable : TimeTable? = null
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var recyclerView: RecyclerView

    /**
     * Must be assigned by the owner before the view is created; if it is unset or returns null,
     * the error toast is shown and the RecyclerView never gets a layout manager or adapter.
     */
    var getTimeTable: ((Unit) -> TimeTable?)? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_storage_timetable, container, false)
        adapter = TimeTableAdapter()
        adapter.context = requireContext()
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeTable = getTimeTable?.invoke(Unit)
        if (timeTable != null) {
            // The adapter's lateinit timeTable must be set before the recycler is attached,
            // because binding any row reads it.
            adapter.timeTable = timeTable!!
            bindRecycler()
            adapter.notifyDataSetChanged()
        } else {
            Toast.makeText(requireActivity().applicationContext,
                resources.getText(R.string.error_unavailable_network),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun bindRecycler(){
        layoutManager = LinearLayoutManager(requireContext())
        recyclerView = fragmentView.findViewById(R.id.timetable_recycler)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

    }
}
