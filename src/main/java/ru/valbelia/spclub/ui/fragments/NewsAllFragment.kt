/*
 * Shows news in a RecyclerView, either as paged data from the presenter or as a stored list of
 * search results, and saves the user's choices in shared preferences. On init it resets the stored
 * announcement position, stores the title, starts paged loading, sets up the toolbar and starts a
 * search if the argument holds non-empty text. The presenter calls back into setAllNews and
 * showLoading. Item taps go to the presenter's openNews, and the tapped position and search flag
 * are saved. Leaving by back, or being destroyed, empties the stored search list and clears the
 * current title.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentNewsListBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.NewsAllPresenter
import ru.valbelia.spclub.mvp.routers.NewsRouter
import ru.valbelia.spclub.mvp.views.NewsAllView
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.paging.announcement.LoadAdapter
import ru.valbelia.spclub.paging.news.NewsPagingRecyclerAdapter
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.NewsAllRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ktl_util.hideKeyboard

class NewsAllFragment : BasePresenterFragment<NewsAllPresenter, NewsRouter, NewsAllView>(R.layout.fragment_news_list),
        NewsAllView {

    companion object {
        private const val TAG: String = "MainActivity | NewsAllFragment";
        private const val EXTRA_MODEL: String = "searchText"

        /**
         * The search text is kept in the arguments under EXTRA_MODEL, so it survives recreation of
         * the fragment and is read back by getSearchNews.
         */
        fun newInstance(
                searchText: String,
        ): NewsAllFragment {
            val fragment = NewsAllFragment();
            val args = Bundle();
            args.putString(EXTRA_MODEL, searchText);
            fragment.arguments = args;
            return fragment;
        }
    }

    override val binding by viewBinding(FragmentNewsListBinding::bind)

    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar;

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView;

    var searchText: String? = null;

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar;

    @Inject
    lateinit var newsAllPresenter: NewsAllPresenter;

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Assigned in init by casting baseActivity, which throws if the host is not a MainActivity;
     * showError and both setAllNews overloads use it, so they rely on init having run first.
     */
    lateinit var MActivity: MainActivity;

    private val newsTitle: String by lazy { getString(R.string.title_text_news); }

    override fun getPresenter(): NewsAllPresenter {
        return newsAllPresenter;
    }

    override fun getRouter(): NewsRouter {
        return NewsRouter(baseActivity);
    }

    override fun inject(component: AppComponent) {
        component.inject(this);
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        // The announcement position is set to -1 each time this screen initialises, before paging
        // or search starts.
        preferencesManager.positionLastActiveItemAnnounce = -1
        preferencesManager.currentTitle = newsTitle;
        Log.d(TAG, "onCreate");
        MActivity = baseActivity as MainActivity;
        newsAllPresenter.getPagingNews();
        setToolbar();
        getSearchNews();
        // pushSearch is written by statusSearch when an item is tapped, so the action bar title is
        // set only if the last saved tap was not flagged as a search.
        if (!preferencesManager.pushSearch) {
            setActionBar(newsTitle);
        }
    }

    /**
     * Besides navigating to the main page, this clears the same preference state as onDestroy, so
     * a later screen sees no leftover search list or title.
     */
    override fun onLeftByBack() {
        super.onLeftByBack();
        newsAllPresenter.openMainPage();
        hideKeyboard(this);
        preferencesManager.newsSearchList = emptyList()
        getToolbar_2();
        preferencesManager.currentTitle = null;
    }

    override fun onDestroy() {
        super.onDestroy();
        preferencesManager.newsSearchList = emptyList()
        getToolbar_2();
        hideKeyboard(this);
        preferencesManager.currentTitle = null;
    }

    override fun setAllNews(news: List<News>) {
        // The passed list is ignored; only the stored search results are shown, even when empty
        val newsSearchList1 = preferencesManager.newsSearchList;
        val allAdapter = NewsAllRecyclerAdapter(layoutInflater, newsSearchList1);
        recyclerView.setAdapter(allAdapter);
        recyclerView.setLayoutManager(LinearLayoutManager(MActivity));
        allAdapter.newsClickListener = { newsId: Int, position: Int, pushSearch: Boolean ->
            newsAllPresenter.openNews(newsId);
            setPosition(position);
            statusSearch(pushSearch);
        };
    }

    override fun setAllNews(pagingData: PagingData<News>) {
        val adapter = NewsPagingRecyclerAdapter(layoutInflater);
        // Passing the fragment lifecycle ties the paging collection to it, so submission stops
        // once the fragment is destroyed.
        adapter.submitData(lifecycle, pagingData);
        recyclerView.setAdapter(adapter);
        // Each of the three LoadAdapter rows retries a failed load through adapter.retry().
        recyclerView.setAdapter(adapter.withLoadStateAll(
                LoadAdapter { adapter.retry(); },
                LoadAdapter { adapter.retry(); },
                LoadAdapter { adapter.retry(); }));
        recyclerView.setLayoutManager(LinearLayoutManager(MActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);

        // A page tap passes only the page value to onPiarClick; the clicked view is ignored.
        adapter.listener = { _: View, evokPage: Int -> newsAllPresenter.onPiarClick(evokPage); };
        adapter.newsClickListener = { newsId: Int, position: Int, pushSearch: Boolean ->
            newsAllPresenter.openNews(newsId);
            setPosition(position);
            statusSearch(pushSearch);
        };
    }

    private fun setPosition(position: Int) {
        preferencesManager.positionNews = position;
    }

    private fun statusSearch(pushSearch: Boolean) {
        preferencesManager.pushSearch = pushSearch
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    override fun showError(e: Throwable) {
        MActivity.showError(e);
    }

    fun getSearchNews() {
        // Missing arguments or a missing key both give "", which skips the search. For example,
        // newInstance("") starts no search, while newInstance("club") calls searchNews("club").
        newsAllPresenter.searchText = arguments?.getString(EXTRA_MODEL) ?: "";
        if (newsAllPresenter.searchText != "") {
            newsAllPresenter.searchNews(newsAllPresenter.searchText!!);
        }
        // searchText mirrors the presenter's value, so after init it is "" rather than null when
        // no text was passed.
        searchText = newsAllPresenter.searchText!!;
    }

    fun setToolbar() {
        initToolbar(toolbar2);
        setToolbarStrTitle(newsTitle, true);
    }

    // Only reads the activity's toolbar; the result is not used
    fun getToolbar_2() {
        MActivity.toolbar;
    }

    private fun setActionBar(title: String?) {}
}
