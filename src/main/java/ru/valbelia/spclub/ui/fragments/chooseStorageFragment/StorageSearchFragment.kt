/*
 * Lets the user pick a pickup storage, or a city, starting from a base city given by the caller. A
 * fresh ChooseStorageViewModel loads storages for that city when the view is created, and later
 * searches the typed text. Every result comes back through one storageListCallback, which shows
 * the storage list, the city list, a progress bar or a "nothing found" banner. When there are no
 * storages and no cities, it falls back once to a region-wide load. Picking an entry clears the
 * field, hands the storage id or the City to a callback set by the caller, and pops the back
 * stack.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.network.model.PickupOffice
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.adapters.StorageSearchAdapter
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.adapters.StorageSearchCityAdapter

class StorageSearchFragment : Fragment() {

    /**
     * SEARCH opens straight into the search field with the keyboard up. Any other value, null
     * included, shows the toolbar title until the search button is pressed.
     */
    companion object {
        const val SEARCH: Byte = 0
        const val LIST: Byte = 1
    }

    private lateinit var viewModel: ChooseStorageViewModel

    private var fragmentType: Byte? = null

    /**
     * These callbacks, the type and baseCity are read only once the view exists, so the caller
     * must set them before the fragment is shown.
     */
    private var chosenStorageCallback: ((id: Int?) -> kotlin.Unit)? = null
    private var cityToughCallback: ((City) -> Unit)? = null
    private var backCallback: ((Unit) -> Unit)? = null

    private var baseCity: City? = null

    /**
     * Set when a callback starts the region fallback and cleared by the next callback. Without it,
     * an empty region result would start another region load, and so on without end.
     */
    private var regionLoadStarted = false

    private lateinit var fragmentView: View
    private lateinit var backButton: ImageView
    private lateinit var searchButton: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchField: EditText
    private lateinit var cityRecycler: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var storageAdapter: StorageSearchAdapter
    private lateinit var cityAdapter: StorageSearchCityAdapter
    private lateinit var toolbarText: TextView
    private lateinit var nothingSearch: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_storage_search, container, false)
        // A new view model is built directly each time the view is created, and it takes the base
        // city id at that moment.
        viewModel = ChooseStorageViewModel()
        viewModel.setContext(requireContext())
        viewModel.baseCityId = baseCity?.id
        // Fills every lateinit view field, which onViewCreated uses at once.
        bindFragment()
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton.setOnClickListener {
            backCallback?.let { it1 -> it1.invoke(Unit) }
            // Clearing the text fires textWatcher with empty text, which calls stopAutoSearch
            // before the pop.
            searchField.setText(Editable.Factory.getInstance().newEditable(""))
            viewModel.hideKeyboardFrom(requireContext(), searchField)
            parentFragmentManager.popBackStack()
        }

        if (fragmentType == SEARCH) {
            toolbarText.visibility = View.GONE
            searchField.visibility = View.VISIBLE
            startSearch()
        }
        else {
            toolbarText.visibility = View.VISIBLE
            searchField.visibility = View.GONE
            // In LIST mode the first press only reveals the field. startSearch then rebinds this
            // button to manualSearch.
            searchButton.setOnClickListener {
                startSearch()
            }
        }

        // Set before the first load below starts, so that load's result is not missed. The body is
        // posted to the UI thread, so it works whatever thread the view model calls it from.
        viewModel.storageListCallback = { itStorageList, itStorageImages, itCityList ->
            requireActivity().runOnUiThread{
                // Example: the city load returns an empty storage list and a null city list, so a
                // region load starts with the flag true. If that also comes back empty,
                // afterRegionLoad is true, no further load starts, and the banner shows.
                val afterRegionLoad = regionLoadStarted
                regionLoadStarted = false
                // Everything is hidden first, then only what matches this result is shown again.
                recyclerView.visibility = View.GONE
                cityRecycler.visibility = View.GONE
                progressBar.visibility = View.GONE
                nothingSearch.visibility = View.GONE
                if (itStorageList != null) {
                    if (!itStorageList.isEmpty()) {
                        // storageAdapter is lateinit and created only here. Checking
                        // recyclerView.adapter keeps it from being read before the first non-empty
                        // result.
                        if (recyclerView.adapter == null)
                            bindStoragesList()
                        recyclerView.visibility = View.VISIBLE
                        storageAdapter.setStorageListAndImages(itStorageList, itStorageImages)
                    }
                    else {
                        // A non-null but empty city list still makes cityRecycler visible, and the
                        // banner below shows as well.
                        if (itCityList != null) {
                            if (cityRecycler.adapter == null)
                                bindCityList()
                            cityAdapter.setCityList(itCityList)
                            cityRecycler.visibility = View.VISIBLE
                        }
                        else {
                            // No storages and no cities: fall back to the whole region
                            cityRecycler.visibility = View.GONE
                            // With neither storages nor cities, a region load starts unless this
                            // result came from one. Its result comes back through this same callback.
                            if (!afterRegionLoad) {
                                regionLoadStarted = true
                                lifecycleScope.launch {
                                    recyclerView.visibility = View.GONE
                                    nothingSearch.visibility = View.GONE
                                    progressBar.visibility = View.VISIBLE
                                    viewModel.loadStoragesByRegion(baseCity?.regionId, false)
                                }
                            }
                        }
                    }
                } else {
                    // A null storage list shows no list here, so only the banner below can appear.
                    recyclerView.visibility = View.GONE
                }
                // The banner shows whenever both lists are null or empty.
                if ((itStorageList != null && itStorageList.isNotEmpty())
                    || (itCityList != null && itCityList.isNotEmpty())) {

                }
                else {
                    nothingSearch.visibility = View.VISIBLE
                }
            }
        }
        // Runs on every view creation, so returning to this fragment reloads the base city's
        // storages.
        lifecycleScope.launch {
            recyclerView.visibility = View.GONE
            cityRecycler.visibility = View.GONE
            nothingSearch.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            viewModel.loadStoragesByCity(baseCity?.id, false)
        }
    }

    /**
     * Swaps the title for the field, focuses it and shows the keyboard. The IME search action and
     * the search button both go to manualSearch.
     */
    private fun startSearch() {
        toolbarText.visibility = View.GONE
        searchField.visibility = View.VISIBLE
        searchField.requestFocus()
        viewModel.showKeyboard(requireContext(), searchField)
        searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                manualSearch()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
        // From here textWatcher decides the search button's icon and its click action.
        searchField.addTextChangedListener(textWatcher)
        searchButton.setOnClickListener {
            manualSearch()
        }
    }

    fun getFragmentType(): Byte? {
        return fragmentType
    }

    /**
     * Read once in onViewCreated, so a change after the view exists has no effect until the view
     * is rebuilt.
     */
    fun setFragmentType(fragmentType: Byte?) {
        this.fragmentType = fragmentType
    }

    fun setChosenStorageCallback(callback: ((id: Int?) -> kotlin.Unit)?) {
        this.chosenStorageCallback = callback
    }

    fun getChosenStorageCallback(): ((id: Int?) -> kotlin.Unit)? {
        return this.chosenStorageCallback
    }

    fun setCityToughCallback(callback: ((City) -> Unit)?) {
        this.cityToughCallback = callback
    }

    fun getCityToughCallback(): ((City) -> Unit)? {
        return this.cityToughCallback
    }

    fun setBackCallback(callback: ((Unit) -> Unit)?) {
        this.backCallback = callback
    }

    fun getBackCallback() : ((Unit) -> Unit)? {
        return this.backCallback
    }

    /**
     * Its id is used for the initial and the "clear" loads, and its regionId for the empty-result
     * fallback.
     */
    fun setBaseCity(baseCity: City?) {
        this.baseCity = baseCity
    }

    fun getBaseCity() : City? {
        return this.baseCity
    }

    /**
     * Empty text stops auto search and turns the button back into search. Any other text turns it
     * into a clear button. Example: typing "Mo" only swaps the icon, while "Mos" also calls
     * autoSearch("Mos").
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(p0: Editable) {
            if (p0.isEmpty()) {
                viewModel.stopAutoSearch()
                searchButton.setImageDrawable(AppCompatResources.getDrawable(requireContext(),
                    R.drawable.ic_search_round
                ))
                searchButton.setOnClickListener {
                    manualSearch()
                }

            }
            else {
                searchButton.setImageDrawable(AppCompatResources.getDrawable(requireContext(),
                    R.drawable.clear_text_button
                ))
                searchButton.setOnClickListener {
                    // This setText runs afterTextChanged again with empty text, so the button
                    // turns back into search before the reload of the base city's storages starts.
                    searchField.setText("")
                    lifecycleScope.launch {
                        recyclerView.visibility = View.GONE
                        cityRecycler.visibility = View.GONE
                        nothingSearch.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                        viewModel.loadStoragesByCity(baseCity?.id, true)
                    }
                }
            }
            // Runs on each change while the text is three or more characters long, not only when
            // the length first reaches three.
            if (p0.length >= 3) {
                viewModel.autoSearch(p0.toString())
            }
        }

    }

    /**
     * Returns the same instance that startSearch attaches to the field.
     */
    fun getTextWatcher() : TextWatcher {
        return this.textWatcher
    }

    private fun bindFragment() {
        backButton = fragmentView.findViewById(R.id.back_search_button)
        searchButton = fragmentView.findViewById(R.id.search_fragment_search_button)
        recyclerView = fragmentView.findViewById(R.id.search_storage_recycler)
        cityRecycler = fragmentView.findViewById(R.id.search_storage_city_recycler)
        progressBar = fragmentView.findViewById(R.id.storage_search_progress)
        searchField = fragmentView.findViewById(R.id.search_storage_edit)
        toolbarText = fragmentView.findViewById(R.id.search_storage_toolbar_text)
        nothingSearch = fragmentView.findViewById(R.id.nothing_search_banner)

    }

    /**
     * A tap on a storage clears the field, which stops auto search through the watcher. It then
     * passes only the storage's id to chosenStorageCallback and closes the fragment.
     */
    private fun bindStoragesList() {
        storageAdapter = StorageSearchAdapter()
        storageAdapter.context = requireContext()
        val manager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = manager
        recyclerView.adapter = storageAdapter
        storageAdapter.itemToughCallback = {
            searchField.setText(Editable.Factory.getInstance().newEditable(""))
            chosenStorageCallback?.let { it1 -> it1.invoke(it.id) }
            viewModel.hideKeyboardFrom(requireContext(), searchField)
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Works like the storage list, but hands the whole City object to cityToughCallback.
     */
    private fun bindCityList() {
        cityAdapter = StorageSearchCityAdapter()
        cityAdapter.context = requireContext()
        val manager = LinearLayoutManager(requireContext())
        cityRecycler.layoutManager = manager
        cityRecycler.adapter = cityAdapter
        cityAdapter.itemToughCallback = {
            searchField.setText("")
            cityToughCallback?.let { it1 -> it1.invoke(it) }
            viewModel.hideKeyboardFrom(requireContext(), searchField)
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Uses the same view model call as typing but skips the three-character minimum, so shorter or
     * empty text is searched too. The keyboard is hidden through the fragment's root view, which
     * is nullable.
     */
    private fun manualSearch() {
        viewModel.hideKeyboardFrom(requireContext(), view)
        viewModel.autoSearch(searchField.text.toString())
    }

}
