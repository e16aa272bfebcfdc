/*
 * Shows a Compose catalog screen inside a fragment layout. newInstance packs the title, catalog id
 * and purchase id into arguments; onViewCreated reads them back, sends an init event and then a
 * load-lots event to the view model, and renders CatalogUi from its state. The view model's
 * factory gets the API key and callbacks that route back, lot and catalog navigation through
 * MainActivity. The view model's player is released on pause and stop.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentForComposeBinding
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModelFactory
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class CatalogFragment : Fragment(R.layout.fragment_for_compose) {

    private val binding: FragmentForComposeBinding by viewBinding(
        FragmentForComposeBinding::bind
    )
    /**
     * The cast fails if the host activity is not MainActivity; lazy defers it until first use.
     */
    private val mainActivity: MainActivity by lazy { requireActivity() as MainActivity }
    private val viewModel: CatalogViewModel by viewModels {
        CatalogViewModelFactory(
            token = mainActivity.preferencesManager.apiKey,
            backCallback = { parentFragmentManager.popBackStack() },
            openLot = { mainActivity.openLot(id = it) },
            openCatalogs = { mainActivity.openPurchaseCatalogs(id = it) }
        )
    }

    companion object {

        private const val TITLE = "title"
        private const val CATALOG_ID = "catalog_id"
        private const val PURCHASE_ID = "purchase_id"

        fun newInstance(title: String, catalog: Int, purchase: Int) =
            CatalogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putInt(CATALOG_ID, catalog)
                    // A purchase of 0 is stored as -1, so newInstance("x", 5, 0) saves PURCHASE_ID
                    // -1, the same value read back when it is absent.
                    putInt(PURCHASE_ID, if (purchase == 0) -1 else purchase)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the screen falls back to catalog 0, purchase -1 and an empty title.
        val catalog = arguments?.getInt(CATALOG_ID) ?: 0
        val purchase = arguments?.getInt(PURCHASE_ID) ?: -1
        val title = arguments?.getString(TITLE) ?: ""

        viewModel.onCatalogEvent(
            CatalogEvents.InitDataEvent(
                title = title,
                catalog = catalog,
                purchase = purchase
            )
        )
        // Sent after InitDataEvent so the view model holds the title and ids before lots are
        // requested.
        viewModel.onCatalogEvent(CatalogEvents.LoadLotsEvent(catalog))

        binding.composeView.setContent {
            CatalogUi(
                state = viewModel.state.collectAsState().value,
                viewModel = viewModel
            )
        }
    }

    override fun onPause() {
        viewModel.releasePlayer()
        super.onPause()
    }

    override fun onStop() {
        viewModel.releasePlayer()
        super.onStop()
    }
}
