/*
 * Shows the chat list through an MVP presenter. init builds the adapter and scroll listener, then
 * asks for the first page. The presenter answers through showLoading, setChats and showError. Each
 * setChats call saves the end flag and the count of ordinary chats, which the scroll listener
 * reads to ask for the next page at that offset. A tapped chat is handed to MainActivity.setChat.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentChatsBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.ChatsPresenter
import ru.valbelia.spclub.mvp.routers.ChatsRouter
import ru.valbelia.spclub.mvp.views.ChatsView
import ru.valbelia.spclub.network.model.Chat
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding

/**
 * The user's chats: favourite chats first, then the others, loaded 20 at a time while scrolling.
 * A tap opens the chat.
 */
class ChatsFragment : BasePresenterFragment<ChatsPresenter, ChatsRouter, ChatsView>(R.layout.fragment_chats),
    ChatsView {

    override val binding by viewBinding(FragmentChatsBinding::bind)

    companion object {
        val TAG = "MainActivity | ChatsFragment"

        fun newInstance(): ChatsFragment = ChatsFragment()
    }

    /**
     * Filled by inject(); reading it before then throws UninitializedPropertyAccessException, so
     * getPresenter and init depend on injection having run first.
     */
    @Inject
    lateinit var chatsPresenter: ChatsPresenter

    @BindView(R.id.chatsRV)
    lateinit var recyclerView: RecyclerViewEmptySupport

    @BindView(R.id.list_empty)
    lateinit var emptyView: View

    @BindView(R.id.list_progress)
    lateinit var progressView: View

    /**
     * Null until init creates it, so setChats calls before init change nothing.
     */
    private var recyclerAdapter: ChatsRecyclerAdapter? = null

    /**
     * The chats loaded so far (without the favourites), the offset of the next page.
     */
    private var loadedCount = 0

    /**
     * Set from the last setChats call. Once true, the scroll listener stops asking for pages.
     */
    private var isChatEnd = false

    override fun getPresenter(): ChatsPresenter = chatsPresenter

    /**
     * Each call builds a new router around the current baseActivity.
     */
    override fun getRouter(): ChatsRouter = ChatsRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        setToolbarStrTitle(getString(R.string.title_chats), true)

        // The click lambda casts the host to MainActivity, so this fragment only works inside that
        // activity.
        recyclerAdapter = ChatsRecyclerAdapter { chat -> (requireActivity() as MainActivity).setChat(chat) }
        recyclerView.setEmptyView(emptyView)
        recyclerView.setProgressView(progressView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = recyclerAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // The next page is asked for at the end of the list, once per load.
                if (dy > 0 && !isChatEnd && !this@ChatsFragment.recyclerView.loading &&
                    manager.findLastVisibleItemPosition() >= manager.itemCount - 1
                ) {
                    // dy > 0 limits this to downward scrolls. With 20 rows, last visible position
                    // 19 >= 19 fires the request at offset loadedCount.
                    chatsPresenter.loadChats(false, offset = loadedCount)
                }
            }
        })

        // First request, passing no offset.
        chatsPresenter.loadChats(true)
    }

    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        recyclerView.setLoading(loading, showProgress)
    }

    override fun setChats(chats: List<Chat>, favChats: List<Chat>, isChatEnd: Boolean) {
        this.isChatEnd = isChatEnd
        // Example: favourites [A, B] and chats [B, C] give rows [A, B, C] and loadedCount 2.
        // distinctBy keeps the first copy, so B stays among the favourites.
        loadedCount = chats.size
        // both lists answer the same query and may hold the same chats: each is listed once, favourites first
        recyclerAdapter?.setChats((favChats + chats).distinctBy { it.chatId })
    }

    override fun showError(e: Throwable) {
        showToast(getError(e))
    }
}
