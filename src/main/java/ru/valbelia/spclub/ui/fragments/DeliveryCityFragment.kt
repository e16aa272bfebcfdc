/*
 * Lets the user look up a delivery city by typing: every edit of the search field sends an
 * autocomplete request for the current text and shows the answer. Each answer replaces the
 * contents of the hosting MainActivity's citiesList, which is shared across visits and decides
 * whether the first load shows a progress indicator. An empty query shows the results as chips,
 * while a non-empty one shows them in the recycler view through CitysRecyclerAdapter. Requests
 * live in a CompositeDisposable that is cleared in onDestroyView. isGlobalContext and
 * curentOrderLite must be set before init, because init hands them to the adapter.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentDeliveryCityBinding
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.PrefUtils

@Deprecated("Фрагмент под удаление")
class DeliveryCityFragment :
    BaseFragment(R.layout.fragment_delivery_city) {

    override val binding by viewBinding(FragmentDeliveryCityBinding::bind)
    lateinit var apiService: ApiService
    /**
     * Holds the running request so that onDestroyView can dispose it and no callback touches views
     * after they are gone.
     */
    private val disposable = CompositeDisposable()
    /**
     * The latest request. Removing it from the composite also disposes it, so a slower earlier
     * query cannot overwrite the results of a newer one.
     */
    private var searchRequest: Disposable? = null
    private var accessToken: String? = null

    @BindView(R.id.edit_text_search)
    lateinit var searchCity: EditText

    @BindView(R.id.citysRV)
    lateinit var citysRV: RecyclerViewEmptySupport

    @BindView(R.id.button_clear)
    lateinit var buttonClear: ImageView

    @BindView(R.id.list_empty)
    lateinit var emptyList: TextView

    @BindView(R.id.chip_group)
    lateinit var chipGroup: ChipGroup

    lateinit var recyclerAdapter: CitysRecyclerAdapter
    lateinit var parentActivity: MainActivity

    /**
     * These are read only once, when init builds the adapter, so changing them afterwards does not
     * reach the list.
     */
    var isGlobalContext: Boolean? = null
    var curentOrderLite: OrderLite? = null

    override fun init(context: Context, savedInstanceState: Bundle?) {
        val title: String = getString(R.string.title_delivery_city)
        setToolbarStrTitle(title, true)
        // The fragment must be hosted by MainActivity, because any other activity makes this cast
        // throw.
        parentActivity = activity as MainActivity

        recyclerAdapter = CitysRecyclerAdapter(
            ArrayList(), parentActivity,
            isGlobalContext, curentOrderLite
        )
        citysRV.setEmptyView(emptyList)
        citysRV.adapter = recyclerAdapter
        apiService = ApiClient.getClient(parentActivity.applicationContext).create(
            ApiService::class.java
        )
        buttonClear = buttonClear
        val cityName =
            PrefUtils.getUser(parentActivity).cityName
        // The text is set before the TextWatcher is attached, so it starts no request of its own.
        // The first load is the explicit loadCitys call below.
        searchCity.setText(cityName)
        accessToken = PrefUtils.getApiKey(parentActivity.applicationContext)
        buttonClear.setOnClickListener { v: View? -> searchCity.setText("") }
        // Show the progress only when no cities have been loaded yet
        val showProgess = parentActivity.citiesList.size == 0
        loadCitys(showProgess)
        searchCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Every change starts a fresh request with progress shown, including clearing the
                // field. For example, typing two letters sends two requests, and the first is
                // cancelled when the second starts.
                loadCitys(true)
                if (s.isNotBlank()) {
                    buttonClear.visibility = View.VISIBLE
                } else {
                    buttonClear.visibility = View.GONE
                }
            }
        })
    }

    override fun getError(e: Throwable): String {
        return ""
    }

    override fun showErrorNetwork(e: Throwable) {
    }

    /**
     * Rebuilds the chip group from scratch on each call. With an empty list the group is simply
     * left empty.
     */
    fun inflateCitiesHints(citysList: List<City>) {
        chipGroup.removeAllViews()
        if (citysList.isNotEmpty()) {
            for (city in citysList) {
                val inflater = LayoutInflater.from(parentActivity)
                val chip =
                    inflater.inflate(R.layout.city_item_button, null).findViewById<View>(R.id.chip) as Chip
                chip.setOnClickListener {
                }
                chip.text = city.label
                chipGroup.addView(chip)
            }
        }
    }

    /**
     * Starts one autocomplete request for the current field text and then routes the result to
     * either the chips or the recycler list.
     */
    private fun loadCitys(showProgess: Boolean) {
        citysRV.setLoading(true, showProgess)
        chipGroup.visibility = View.GONE
        val searchText: String?
        searchText = if (searchCity.text.toString().isEmpty()) "" else searchCity.text.toString()
        // Drops and disposes the previous request before adding the new one, so at most one search
        // is in flight.
        searchRequest?.let { disposable.remove(it) }
        disposable.add(
            apiService.userRegionAutocomplete(accessToken, searchText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<City>>() {
                    override fun onSuccess(citysList: List<City>) {
                        // The shared list is cleared and refilled rather than reassigned, so any
                        // other holder of the same list object sees the new cities.
                        parentActivity.citiesList.clear()
                        parentActivity.citiesList.addAll(citysList)
                        citysRV.setLoading(
                            false,
                            showProgess
                        )
                        // An empty query shows suggestion chips and hides the list and its empty
                        // view. Typed text shows the recycler, which falls back to emptyList when
                        // no city matches.
                        if (searchText == null || searchText.isEmpty()) {
                            citysRV.visibility = View.GONE
                            emptyList.visibility = View.GONE
                            chipGroup.visibility = View.VISIBLE
                            inflateCitiesHints(parentActivity.citiesList)
                        } else {
                            emptyList.visibility = View.VISIBLE
                            citysRV.visibility = View.VISIBLE
                            chipGroup.visibility = View.GONE
                            recyclerAdapter.setCities(parentActivity.citiesList)
                        }
                    }

                    // On failure the previous results stay on screen. Only the loading state is
                    // turned off and the error is shown by the activity.
                    override fun onError(e: Throwable) {
                        Log.e(
                            TAG,
                            "onError: " + e.message
                        )
                        parentActivity.showError(e)
                        citysRV.setLoading(
                            false,
                            showProgess
                        )
                    }
                }
                )
                .also { searchRequest = it }
        )
    }

    override fun onDestroyView() {
        // Clearing disposes the pending request but keeps the composite usable if the view is
        // created again.
        disposable.clear()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "MainActivity | DeliverysFragment"
    }
}
