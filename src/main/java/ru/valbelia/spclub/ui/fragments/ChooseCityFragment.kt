/*
 * Implements a bottom-sheet city picker with two modes: a choose mode that shows the favourites
 * list, and a search mode that shows recent picks plus autocomplete results. Every list is filled
 * through loadCity, which calls the region autocomplete endpoint with RxJava and routes the result
 * to one adapter according to a mode constant. Typed queries are debounced with a coroutine and
 * cached per query text. A selection is saved as JSON in the "city_preferences" SharedPreferences,
 * pushed into a four-slot history, and reported to the host through optional callbacks.
 */
package ru.valbelia.spclub.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.CityListAdapter
import ru.valbelia.spclub.utils.ktl_util.paddingTop

/**
 * Acts as the item-selection listener for all three CityListAdapter instances, so taps from the
 * favourites, history and search lists all arrive at onItemSelected.
 */
class ChooseCityFragment : BottomSheetDialogFragment(), CityListAdapter.OnItemSelectListener {
    
    @BindView(R.id.city_recycler)
    lateinit var cityRecyclerView: RecyclerView

    @BindView(R.id.edit_text_search_city)
    lateinit var editTextSearchCity: EditText

    @BindView(R.id.clear_text_button)
    lateinit var clearTextButton: ImageButton

    @BindView(R.id.search_city_button)
    lateinit var searchCityButton: ImageButton

    @BindView(R.id.choose_another_button_layout)
    lateinit var chooseAnotherButtonLayout: LinearLayout

    @BindView(R.id.chose_another_button_line)
    lateinit var chooseAnotherButtonLine: ImageView

    @BindView(R.id.text_choose_city)
    lateinit var textChooseCity: TextView

    @BindView(R.id.back_from_choose_city_button)
    lateinit var backButton: ImageButton

    @BindView(R.id.bottom_sheet_root)
    lateinit var bottomSheetRoot: LinearLayout

    @BindView(R.id.city_load)
    lateinit var cityLoadProgressBar: ProgressBar

    @BindView(R.id.nested_scroll_view_choose_city)
    lateinit var mainScrollView: NestedScrollView

    @BindView(R.id.recycler_linear)
    lateinit var recyclerLinearLayout: LinearLayout

    @BindView(R.id.history_city_recycler)
    lateinit var hisroryCityRecyclerView: RecyclerView

    @BindView(R.id.favorites_city_text_view)
    lateinit var favoritesTextView: TextView

    @BindView(R.id.history_city_text_view)
    lateinit var historyCityTextView: TextView

    /**
     * Set only after the first debounced search starts, so every cancel call is guarded by an
     * isInitialized check.
     */
    lateinit var autoSearchJob: Job
    val gson = Gson()
    private val disposable = CompositeDisposable()
    /**
     * Holds the watcher that openSearch registers, so the next openSearch call can remove it
     * before adding a new one.
     */
    private var searchWatcher: TextWatcher? = null

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Holds the most recent result of any load or cache hit; openSearch reads it to fill the
     * history and search adapters at once, before its own load returns.
     */
    var cityList: List<City> = ArrayList()

    lateinit var favoritesAdapter: CityListAdapter
    lateinit var searchAdapter: CityListAdapter
    lateinit var historyAdapter: CityListAdapter

    /**
     * Maps exact query text to results; LinkedHashMap keeps insertion order, and the eviction in
     * loadCity relies on that order.
     */
    lateinit var searchCash: LinkedHashMap<String, List<City>>
    /**
     * Refers to the live Editable, so the delayed search reads the text as it is when the delay
     * ends, not when the keystroke happened.
     */
    lateinit var actualEditText: Editable

    lateinit var parentActivity: MainActivity

    lateinit var apiService: ApiService

    /**
     * Host-supplied callbacks; when one is left null, the selection still saves but that step is
     * skipped.
     */
    var setCity: ((City) -> Unit)? = null
    var showSnackbar: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_choose_city, container, false)
        view.setBackgroundResource(R.drawable.round_coners_backgrund)
        ButterKnife.bind(this, view)

        // The cast throws if the fragment is hosted by any other activity, and loadCity's error
        // path depends on MainActivity.showError.
        parentActivity = activity as MainActivity
        apiService = ApiClient.getClient(parentActivity.applicationContext).create(ApiService::class.java)
        val sharedPreferences =
            requireContext().getSharedPreferences("city_preferences", Context.MODE_PRIVATE)
        val jsonCity = sharedPreferences.getString("city",null)
        // 73 is the fallback id when no city has been saved yet
        val cityID = if(jsonCity!=null){gson.fromJson(jsonCity,City::class.java).id!!}else{73}
        layoutManager = LinearLayoutManager(requireContext())
        // All three adapters receive the saved city id, or the fallback id, when they are created.
        favoritesAdapter = CityListAdapter(CityListAdapter.VIEW_FAVORITS, this,cityID)
        historyAdapter = CityListAdapter(CityListAdapter.VIEW_HISTORY, this,cityID)
        searchAdapter = CityListAdapter(CityListAdapter.VIEW_SEARCH, this,cityID)
        cityRecyclerView.setLayoutManager(layoutManager)
        editTextSearchCity.addTextChangedListener(textWatcher)
        searchCash = LinkedHashMap<String, List<City>>()
        // Starts the favourites load; openChoose, called next, issues the same NOT_SEARCH request
        // again.
        loadCity("", NOT_SEARCH)
        openChoose()

        return view
    }

    /**
     * Opens the sheet fully expanded instead of at its default peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return bottomSheetDialog

    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached searches and pending loads last only as long as this view.
        searchCash.clear()
        disposable.clear()
    }

    /**
     * The mode constant chooses the target: SEARCH fills the search list and caches the result,
     * NOT_SEARCH fills favourites, and NULL_SEARCH fills both history and search. The subscription
     * is added to the disposable, so onDestroyView cancels any request still pending.
     */
    fun loadCity(searchText: String, type: Int) {
        setLoading(true)
        disposable.add(
            apiService
                .userRegionAutocomplete(searchText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<City>>() {
                    override fun onSuccess(citysList: List<City>) {

                        // Overwritten for every mode, so a later autoSearch cache miss or
                        // openSearch sees this result.
                        cityList = citysList
                        if (type == SEARCH) {
                            searchAdapter.setCities(citysList)
                            // drop the oldest cached query once the cache is full
                            if (searchCash.size >= 47) {
                                // Walks the keys in insertion order, so indexes[0] is the oldest
                                // query. This check runs before the insert, so each new query at
                                // 47 entries removes one, and the cache stays at 47.
                                val indexes = ArrayList<String>()
                                for ((key) in searchCash) {
                                    indexes.add(key)
                                }
                                searchCash.remove(indexes[0])
                            }
                            // The key is the exact query text, so "Mos" and "mos" are stored as
                            // separate entries.
                            searchCash[searchText] = citysList

                        } else if (type == NOT_SEARCH) {
                            favoritesAdapter.setCities(citysList)
                        } else if (type == NULL_SEARCH) {
                            // Uses the field rather than the parameter; both hold the same list at
                            // this point.
                            historyAdapter.setCities(cityList)
                            searchAdapter.setCities(cityList)
                        }
                        setLoading(false)
                    }

                    override fun onError(e: Throwable) {
                        parentActivity.showError(e)
                        setLoading(false)
                    }
                })
        )

    }

    /**
     * Hides both list containers while a request is running and shows them again on success or on
     * error.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            cityRecyclerView.visibility = View.GONE
            recyclerLinearLayout.visibility = View.GONE
            cityLoadProgressBar.visibility = View.VISIBLE
        } else {
            recyclerLinearLayout.visibility = View.VISIBLE
            cityRecyclerView.visibility = View.VISIBLE
            cityLoadProgressBar.visibility = View.GONE
        }
    }

    /**
     * Only shows or hides the clear button; the search behaviour comes from the separate watcher
     * that openSearch adds.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()) {
                clearTextButton.visibility = View.GONE
            } else {
                clearTextButton.visibility = View.VISIBLE
            }
        }
    }

    override fun getThisContext(): Context {
        return requireContext()
    }

    /**
     * Resets the sheet to choose mode. The back button is rebound here to dismiss, replacing the
     * binding that openSearch set to return to choose mode.
     */
    private fun openChoose() {
        loadCity("", NOT_SEARCH);
        cityRecyclerView.adapter = favoritesAdapter
        favoritesAdapter.updateList()

        // Sets a manager only the first time, so repeated mode switches keep the history list's
        // existing manager; the field then points at the history list's manager.
        if (hisroryCityRecyclerView.getLayoutManager() == null) {
            layoutManager = LinearLayoutManager(requireContext())
            hisroryCityRecyclerView.setLayoutManager(layoutManager)
        }

        recyclerLinearLayout.paddingTop(28)
        cityRecyclerView.visibility = View.VISIBLE
        searchCityButton.visibility = View.VISIBLE
        textChooseCity.visibility = View.VISIBLE
        chooseAnotherButtonLine.visibility = View.VISIBLE
        chooseAnotherButtonLayout.visibility = View.VISIBLE
        hisroryCityRecyclerView.visibility = View.GONE
        editTextSearchCity.visibility = View.GONE
        clearTextButton.visibility = View.GONE
        favoritesTextView.visibility = View.GONE
        historyCityTextView.visibility = View.GONE

      // Scrolls back to the top after switching, because search mode changes the sheet height and
      // list padding.
      chooseAnotherButtonLayout.setOnClickListener {
            openSearch()
            mainScrollView.smoothScrollTo(0,0)
        }

        backButton.setOnClickListener { closeBottomSheet() }
        searchCityButton.setOnClickListener { openSearch() }
    }

    /**
     * Switches to search mode: it expands the root to full screen height, shows the history list
     * and the search field, and starts a NULL_SEARCH load with an empty query.
     */
    private fun openSearch() {
        loadCity("", NULL_SEARCH)
        onFullScreen()
        hisroryCityRecyclerView.visibility = View.VISIBLE
        editTextSearchCity.visibility = View.VISIBLE
        clearTextButton.visibility = View.GONE
        searchCityButton.visibility = View.GONE
        textChooseCity.visibility = View.GONE
        chooseAnotherButtonLine.visibility = View.GONE
        chooseAnotherButtonLayout.visibility = View.GONE
        favoritesTextView.visibility = View.VISIBLE
        historyCityTextView.visibility = View.VISIBLE
        // Filled from the previous result in cityList right away; the NULL_SEARCH load started
        // above replaces this list when it succeeds.
        historyAdapter!!.setCities(cityList)
        historyAdapter!!.updateList()
        hisroryCityRecyclerView.adapter = historyAdapter

        // With no history rows, its header is hidden and the top padding drops from 45 to 0.
        if (historyAdapter!!.itemCount == 0) {
            historyCityTextView.visibility = View.GONE
            recyclerLinearLayout.setPadding(0, 0, 0, 45)
        } else {
            recyclerLinearLayout.setPadding(0, 45, 0, 45)
        }

        cityRecyclerView.adapter = searchAdapter
        searchAdapter.setCities(cityList)
        searchAdapter.updateList()

        // Focuses the field and opens the keyboard so the user can type at once.
        editTextSearchCity.requestFocus()
        showKeyboard(requireContext(), editTextSearchCity)
        backButton.setOnClickListener {
            openChoose()
            hideKeyboardFrom(requireContext(), editTextSearchCity)
        }
        clearTextButton.setOnClickListener { editTextSearchCity.setText("") }
        // The keyboard search key cancels any pending debounce and searches at once, with no
        // minimum length, so a one-letter query reaches autoSearch this way.
        editTextSearchCity.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboardFrom(requireContext(), v)
                if (::autoSearchJob.isInitialized) autoSearchJob.cancel()
                autoSearch(editTextSearchCity.getText().toString())
                return@OnEditorActionListener true
            }
            false
        })
        // openSearch runs again whenever the field becomes empty, so without this removal each run
        // would stack another watcher and fire duplicate searches.
        searchWatcher?.let { editTextSearchCity.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                actualEditText = s
                // Clearing the field resets search mode, which reloads the history and restores
                // the history views.
                if (s.isEmpty()) openSearch()
                // Debounce example: typing "Mos" starts a 1000 ms job, and typing "Mosc" 400 ms
                // later cancels it and starts a new one, so only "Mosc" is searched. Text shorter
                // than three characters only cancels the pending job.
                if (s.length >= 3) {
                    if (::autoSearchJob.isInitialized) autoSearchJob.cancel()
                    // debounce: search only after typing pauses
                    autoSearchJob = lifecycleScope.launch {
                        delay(AUTO_SEARCH_DEALY_MILLIS)
                        autoSearch(actualEditText!!.toString())
                    }
                } else if (::autoSearchJob.isInitialized) autoSearchJob.cancel()
            }
        }
        searchWatcher = watcher
        editTextSearchCity.addTextChangedListener(watcher)

    }

    /**
     * Hides the history section and shows the results. A cache hit updates the search list with no
     * network call and without the loading state; a miss goes through loadCity in SEARCH mode.
     */
    private fun autoSearch(searchText: String) {
        hisroryCityRecyclerView.visibility = View.GONE
        favoritesTextView.visibility = View.GONE
        historyCityTextView.visibility = View.GONE
        recyclerLinearLayout.setPadding(0, 45, 0, 45)
        var noCash = true

        // Compares keys one by one for an exact text match; the scan keeps going after a match,
        // which is harmless because keys are unique.
        for (item in searchCash) {
            if (item.key == searchText) {
                cityList = item.value
                searchAdapter.setCities(cityList)
                noCash = false

            }
        }

        if (noCash) loadCity(searchText, SEARCH)
    }

    /**
     * Sets the root height to the full display height in pixels so that search mode fills the
     * screen.
     */
    private fun onFullScreen() {
        val height = resources.displayMetrics.heightPixels
        val params = bottomSheetRoot.layoutParams
        params.height = height
        bottomSheetRoot.requestLayout()

    }

    fun hideKeyboardFrom(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * SHOW_FORCED keeps the keyboard open even though focus was just set in code.
     */
    fun showKeyboard(mContext: Context, editText: View?) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    private fun closeBottomSheet() {
        dismiss()
    }

    /**
     * Saves the chosen city under "city" (the key onCreateView reads next time), updates the
     * toolbar label and pushes the city into the history. After a 150 ms delay it calls the host
     * callback, dismisses the sheet and shows the snackbar text.
     */
    override fun onItemSelected(city: City) {        

        val jsonCurrentCity = gson.toJson(city, City::class.java)

        val sharedPreferences =
            requireContext().getSharedPreferences("city_preferences", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("city",jsonCurrentCity).apply();
        
        updateCity(city.getLabel())
        updateCityHistory(sharedPreferences, city)
        // Launched in the fragment's lifecycleScope, so the delayed steps are cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            delay(150)
            setCity?.invoke(city)
            closeBottomSheet()
            showSnackbar?.invoke("Регион успешно выбран")
        }
    }

    
    private fun updateCity(cityLabel: String) {
        // Reaches into the activity's toolbar by view ids, so this throws if the toolbar or its
        // label is missing from the activity layout.
        requireActivity().findViewById<Toolbar>(R.id.newtoolbar).findViewById<TextView>(R.id.toolbar_city_text).setText(cityLabel)
    }

    /**
     * Keeps the history most recent first, removing the selected city by id so it appears only
     * once. Example: with history [A,B,C,D], selecting C gives first=C, second=A, third=B,
     * fourth=D; selecting a new city E gives E,A,B,C and drops D. Slots are written only for
     * entries that exist.
     */
    private fun updateCityHistory(sharedPreferences: SharedPreferences, selectedCity: City) {
        val cityHistory = getCityHistory()
        val fixCityHistory: MutableList<City> = ArrayList()
        for (city in cityHistory) {
            if (city.getId() != selectedCity.getId()) {
                fixCityHistory.add(city)
            }
        }
        val jsonCityHistoyOne = gson.toJson(selectedCity, City::class.java)
        addToSP(sharedPreferences, "city_history_first", jsonCityHistoyOne)
        if (fixCityHistory.size >= 1) {
            val jsonCityHistoyTwo = gson.toJson(fixCityHistory[0], City::class.java)
            addToSP(sharedPreferences, "city_history_second", jsonCityHistoyTwo)
        }
        if (fixCityHistory.size >= 2) {
            val jsonCityHistoyThree = gson.toJson(fixCityHistory[1], City::class.java)
            addToSP(sharedPreferences, "city_history_third", jsonCityHistoyThree)
        }
        if (fixCityHistory.size >= 3) {
            val jsonCityHistoyFour = gson.toJson(fixCityHistory[2], City::class.java)
            addToSP(sharedPreferences, "city_history_forth", jsonCityHistoyFour)
        }
    }

    /**
     * Reads the four slots in order, skipping empty ones, so the list holds zero to four cities
     * with the most recent first.
     */
    override fun getCityHistory(): ArrayList<City> {
        val cityHistory = ArrayList<City>()
        val sharedPreferences =
            requireContext().getSharedPreferences("city_preferences", Context.MODE_PRIVATE)
        addIfNotNull(sharedPreferences.getString("city_history_first", null), cityHistory)
        addIfNotNull(sharedPreferences.getString("city_history_second", null), cityHistory)
        addIfNotNull(sharedPreferences.getString("city_history_third", null), cityHistory)
        addIfNotNull(sharedPreferences.getString("city_history_forth", null), cityHistory)
        return cityHistory
    }

    /**
     * Returns the same list it was given, after adding to it.
     */
    private fun addIfNotNull(serializedCity: String?, citiesList: ArrayList<City>): ArrayList<City> {
        if (serializedCity != null) citiesList.add(gson.fromJson(serializedCity, City::class.java))
        return citiesList
    }

    private fun addToSP(sharedPreferences: SharedPreferences, key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * Hides the keyboard on every dismissal, including the one triggered by a selection.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideKeyboardFrom(requireContext(), view)
    }

    /**
     * Used only in equality checks in loadCity to pick which adapters get the result; the three
     * values just need to differ.
     */
    companion object {
        val SEARCH = 10
        val NOT_SEARCH = 86
        val NULL_SEARCH = 43
    }

}

/**
 * Time in milliseconds that typing must pause before a search runs.
 */
private const val AUTO_SEARCH_DEALY_MILLIS: Long = 1000
