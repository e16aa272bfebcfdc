/*
 * Shows one news item, picked by an integer id in the fragment's arguments, as a list built by
 * NewsRecyclerAdapter. init reads the id and asks NewsPresenter to load it. The presenter answers
 * through the NewsView callbacks setNews, showLoading and showError. setNews builds a fresh
 * adapter on each load, restores a scroll position saved in PreferencesManager and sends the
 * adapter's switch, user and subscription clicks back to the presenter. Moving to another item
 * therefore reloads this same fragment rather than opening a new one.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentNewsBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.NewsPresenter
import ru.valbelia.spclub.mvp.routers.NewsRouter
import ru.valbelia.spclub.mvp.views.NewsView
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.NewsAnotherRecyclerAdapter
import ru.valbelia.spclub.ui.adapters.NewsRecyclerAdapter
import ru.valbelia.spclub.ui.adapters.interfaces.OnNewsClick
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ktl_util.hideKeyboard

class NewsFragment : BasePresenterFragment<NewsPresenter, NewsRouter, NewsView>(R.layout.fragment_news),
    NewsView,
    OnNewsClick {

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    @Inject
    lateinit var newsPresenter: NewsPresenter

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar

    lateinit var MActivity: MainActivity

    private var adapter: NewsRecyclerAdapter? = null
    private var adapterAnother: NewsAnotherRecyclerAdapter? = null
    private var currentLot: Lot? = null

    var newsId = 0

    override val binding: FragmentNewsBinding by viewBinding(FragmentNewsBinding::bind)

    override fun getPresenter(): NewsPresenter {
        return newsPresenter
    }

    override fun getRouter(): NewsRouter {
        return NewsRouter(baseActivity)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        // The cast throws a ClassCastException if the fragment is hosted by any activity other
        // than MainActivity; showError and the layout manager depend on this reference.
        MActivity = baseActivity as MainActivity
        // Missing arguments and an absent key both give 0, and 0 means no load is requested, so
        // the list stays empty.
        newsId = arguments?.getInt(EXTRA_MODEL) ?: 0
        if (newsId != 0) {
            newsPresenter.getNews(newsId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAnotherAdapter()
    }

    override fun onLeftByBack() {
        super.onLeftByBack()
        hideKeyboard(this)
        preferencesManager.setCurrentTitle(null)
    }


    override fun setNews(news: News) {
        // A new adapter replaces the previous one on every load. getNewsList() is force-unwrapped,
        // so a null stored list throws here.
        adapter = NewsRecyclerAdapter(requireContext(), getLayoutInflater(), this, news, preferencesManager.getNewsList()!!, preferencesManager)
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(MActivity))

        // Only a stored position above 0 scrolls the list. For example, 3 scrolls so that item 3
        // is visible, while 0 leaves the list at the top. A null value throws because of the
        // force-unwrap.
        if (preferencesManager.getPositionLastActiveItemAnnounce()!! > 0) {
            (recyclerView.getLayoutManager() as LinearLayoutManager).scrollToPosition(preferencesManager.getPositionLastActiveItemAnnounce()!!)
        }
        // Both switch listeners pass the target id to the presenter, which calls setNews again,
        // and setNews builds the adapter anew.
        adapter?.switchToClickListener = { id ->
            newsPresenter.getNews(id)
        }

        adapter?.switchBackClickListener = { id ->
            newsPresenter.getNews(id)
        }

        adapter?.userClickListener = { user ->
            newsPresenter.openUserProfile(user)
        }

        adapter?.userSubscription = { user ->
            newsPresenter.changeSubscription(user.userId)
        }
        // The toolbar title is the loaded item's subject and is set only after the list has been
        // wired up.
        setActionBar(news.newsSubject);
    }

    private fun getAnotherAdapter() {
        // This adapter is built from the same stored list and is given this fragment as its
        // OnNewsClick, so its taps arrive in onItemNewsClickListener.
        adapterAnother = NewsAnotherRecyclerAdapter(requireContext(), this, preferencesManager.getNewsList()!!)
    }

    private fun getAnotherNews(newsId: Int) {
        newsPresenter.getNews(newsId)
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE)
        } else {
            progressBar.setVisibility(View.GONE)
        }
    }

    private fun setActionBar(title: String) {
        // The bound toolbar is initialised before the title is placed on it.
        initToolbar(toolbar2)
        setToolbarStrTitle(title, true);
    }

    override fun showError(e: Throwable) {
        MActivity.showError(e)
    }

    override fun onItemNewsClickListener(news: News) {
        // A tapped item is loaded by its id along the same presenter path that the switch
        // listeners use.
        getAnotherNews(news.newsId)
    }

    companion object {
        private val TAG = "MainActivity | NewsFragment"
        private val EXTRA_MODEL = "newsId"

        /**
         * The id is stored under the key that init reads, so passing 0 creates a fragment that
         * loads nothing.
         */
        fun newInstance(news: Int): NewsFragment {
            val fragment = NewsFragment()
            val args = Bundle()
            args.putInt(EXTRA_MODEL, news)
            fragment.arguments = args
            return fragment
        }
    }


}
