/*
 * Shows a paged list of purchases for one product category, passed in through the fragment's
 * arguments. init reads the category id and label, sets up the toolbar and the RecyclerView, and
 * starts the first load. A scroll listener asks for the next page when the last row becomes
 * visible. loadPurchases calls the API on an IO thread, reads the current page and the page count
 * from pagination response headers, and fills purchasesList on the main thread. The adapter is
 * built around that same list object, and every request is held in one CompositeDisposable that is
 * cleared when the view is destroyed.
 */
package ru.valbelia.spclub.view.catalog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentPurchasesBinding
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.Purchase
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.PrefUtils

class PurchasesFragment : BaseFragment(R.layout.fragment_purchases) {

    override val binding by viewBinding(FragmentPurchasesBinding::bind)

    @BindView(R.id.purchases) lateinit var purchases: FrameLayout
    @BindView(R.id.purchasesRV) lateinit var purchasesRV: RecyclerViewEmptySupport
    @BindView(R.id.newtoolbar) lateinit var toolbar2: Toolbar

    private var purchasesRVLoad = false
    private var recyclerAdapter: PurchasesRecyclerAdapter? = null

    private val disposable = CompositeDisposable()
    /**
     * purchasesListPage is the last page received, with 0 meaning none yet. purchasesListEnd turns
     * true once that page equals the server's page count, which stops further scroll loads.
     */
    var purchasesList: MutableList<Purchase> = ArrayList()
    var purchasesListPage: Int = 0
    var purchasesListEnd = false
    private var productcatLabel = ""
    private var productcatId = 0
    lateinit var apiService: ApiService
    private var accessToken: String? = null
    lateinit var parentActivity: MainActivity

    companion object {
        private val TAG = "MainActivity | PurchasesFragment"
        private val PRODUCTCAT_ID = "categoryId"
        private val PRODUCTCAT_NAME = "category_name"

        /**
         * The id and label go into the arguments Bundle, so the framework keeps them when it
         * recreates the fragment.
         */
        fun newInstance(productcatId: Int, label: String): PurchasesFragment {
            val args = Bundle()
            args.putInt(PRODUCTCAT_ID, productcatId)
            args.putString(PRODUCTCAT_NAME, label)
            val fragment = PurchasesFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun init(context: Context, savedInstanceState: Bundle?) {
        parentActivity = activity as MainActivity

        // getInt falls back to 0 when the key is absent, and loadPurchases treats 0 as having no
        // category.
        productcatId = arguments?.getInt(PRODUCTCAT_ID) ?: 0
        productcatLabel = arguments?.getString(PRODUCTCAT_NAME, "") ?: ""

        setActionBar()

        purchasesRV.setEmptyView(binding.listEmpty)
        purchasesRV.setProgressView(binding.listProgress)
        purchasesRV.layoutManager = LinearLayoutManager(parentActivity)
        recyclerAdapter = PurchasesRecyclerAdapter(purchasesList, parentActivity)
        purchasesRV.adapter = recyclerAdapter
        purchasesRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page once the last item is visible
                val layoutManager = purchasesRV.layoutManager as LinearLayoutManager
                // Three checks must all pass: the last loaded row is visible, more pages remain,
                // and no request is already running. The loading flag is what keeps repeated
                // scroll events from sending the same page request twice.
                if (layoutManager.findLastVisibleItemPosition() == purchasesList.size - 1 && !purchasesListEnd && !purchasesRV.loading) {
                    loadPurchases(true)
                }
            }
        })
        apiService = ApiClient.getClient(parentActivity.applicationContext)
                .create<ApiService>(ApiService::class.java)
        accessToken = PrefUtils.getApiKey(parentActivity.applicationContext)
        if (purchasesList.size > 0) {
            recyclerAdapter!!.addPurchases(purchasesList)
        } else {
            // This branch runs only with an empty list, so the argument passed here is always
            // true.
            loadPurchases(purchasesList.size == 0)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Clearing drops any request still in flight, so its callbacks never touch views that are
        // gone. clear keeps the composite usable if the view is created again.
        disposable.clear()
        super.onDestroyView()
    }

    override fun getError(e: Throwable): String {
        return ""
    }

    override fun showErrorNetwork(e: Throwable) {

    }
    private fun setActionBar() {
        initToolbar(toolbar2)
        setToolbarStrTitle(productcatLabel, true)
    }


    private fun loadPurchases(progress: Boolean) {
        // Without a category id the request is skipped and only an error toast is shown.
        if (productcatId == 0) {
            Toast.makeText(parentActivity, "Ошибка загрузки закупок", Toast.LENGTH_LONG).show()
            return
        }
        // Sets the flag that the scroll listener reads through purchasesRV.loading. Every outcome
        // below resets it with setLoading(false, true).
        purchasesRV.setLoading(true, true)
        // Asks for the page after the last one received. For example, with purchasesListPage at 0
        // this requests page 1.
        disposable.add(apiService.purchases(accessToken, productcatId, purchasesListPage + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Response<List<Purchase>>>() {
                    override fun onSuccess(purchases: Response<List<Purchase>>) {
                        if (purchases.code() == 200) {
                            Log.e(TAG, "X-Pagination-Page-Count: " + purchases.headers().get("X-Pagination-Page-Count"))
                            // The page number comes from the response header, not from the number
                            // that was requested. The header must be present, or `!!` throws
                            // inside the callback.
                            purchasesListPage = Integer.decode(purchases.headers().get("X-Pagination-Current-Page")!!)
                            val listCount = Integer.decode(purchases.headers().get("X-Pagination-Page-Count")!!)
                            // For example, with a page count of 3, receiving page 3 sets the end
                            // flag and later scrolls stop loading.
                            purchasesListEnd = if (listCount != null) purchasesListPage == listCount else false
                            // Page 1 replaces the whole list instead of appending to it, so a
                            // reload from the start does not duplicate rows.
                            if (purchasesListPage == 1) {
                                purchasesList.clear()
                                purchasesList.addAll(purchases.body()!!)
                            } else
                                purchasesList.addAll(purchases.body()!!)
                            purchasesRV.setLoading(false, true)
                            recyclerAdapter!!.setPurchases(purchasesList)
                        } else {
                            // A response other than 200 leaves the list and the paging state as
                            // they were.
                            Log.e(TAG, "onError: " + purchases)
                            parentActivity.showResponseError(purchases)
                            purchasesRV.setLoading(false, true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e(TAG, "onError: " + e.message)
                        parentActivity.showError(e)
                        purchasesRV.setLoading(false, true)
                    }
                }))
    }



}
