/*
 * Shows a lot's comments as a paged list and handles likes, reports, image slideshows and opening
 * the new-comment screen. onResume resets pageNum to 1 and calls loadLotComments, and the scroll
 * listener raises pageNum to fetch the next page. Each successful response sets pageNum and
 * endList from pagination headers. Page 1 replaces lotCommentsList and later pages are appended to
 * it, with the whole list handed to the adapter each time. Requests use apiService and
 * accessToken, which init must set first, and every subscription goes into one CompositeDisposable
 * that is cleared with the view.
 */
package ru.valbelia.spclub.view.catalog

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.appComponent
import ru.valbelia.spclub.business.global.ActionsDialogFragment
import ru.valbelia.spclub.databinding.FragmentLotCommentsBinding
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.LotComment
import ru.valbelia.spclub.network.model.LotLikeResponse
import ru.valbelia.spclub.ui.ActionHandler
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.CommentsRecyclerAdapter
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ActionItem
import ru.valbelia.spclub.utils.PrefUtils

class LotCommentsFragment : BaseFragment(R.layout.fragment_lot_comments) {
    override val binding by viewBinding(FragmentLotCommentsBinding::bind)
	lateinit var MActivity: MainActivity

	override fun getError(e: Throwable): String = ""

	override fun showErrorNetwork(e: Throwable) {}

	@Inject
	lateinit var actionHandler: ActionHandler
	private var chatRVOnStart = false
	private val disposable = CompositeDisposable()
	private lateinit var apiService: ApiService
	private var accessToken: String? = null
	/**
	 * Set by init from the arguments, falling back to 0 when there are none, so later reads see a
	 * non-null value.
	 */
	private var lotId: Int? = null
	private var lotName: String? = null

	lateinit var recyclerAdapter: CommentsRecyclerAdapter

	/**
	 * The page being requested. It is raised before a scroll-triggered request, replaced by the
	 * server's page header on success and rolled back on failure.
	 */
	private var pageNum = 1
	/**
	 * Becomes true once the current page equals the server's page count, and it stops the scroll
	 * listener from requesting more pages.
	 */
	private var endList = false


	/**
	 * Holds every page loaded so far, and its size tells the scroll listener where the last loaded
	 * comment sits.
	 */
	var lotCommentsList: MutableList<LotComment> = mutableListOf()

	override fun init(context: Context, savedInstanceState: Bundle?) {
		setToolbarStrTitle(getString(R.string.title_lot_comments), true)

		MActivity = activity as MainActivity
		appComponent.inject(this)

		lotId = arguments?.getInt(LOT_ID) ?: 0
		lotName = arguments?.getString(LOT_NAME, "") ?: ""

		configureRecyclerView()

		// Получение Retrofit сервиса
		apiService = ApiClient.getClient(MActivity.applicationContext).create(ApiService::class.java)
		accessToken = PrefUtils.getApiKey(MActivity.applicationContext)
	}

	override fun onResume() {
		super.onResume()

		// Comments reload from the first page on every resume, for example after returning from
		// the new-comment screen.
		pageNum = 1
		loadLotComments()
	}

	override fun onDestroyView() {
		// Disposing pending requests here keeps their callbacks from touching chatRV after the
		// binding's view is gone.
		disposable.clear()
		super.onDestroyView()
	}

	private fun configureRecyclerView() {
		with(binding) {
			chatRV.setEmptyView(listEmpty)
			chatRV.setProgressView(listProgress)

			recyclerAdapter = CommentsRecyclerAdapter().also { adapter ->
				adapter.likeClickListener = { commentId -> setCommentLike(commentId) }
				// Builds a shareable text from the comment's lot, author and message and offers it
				// as the single report action.
				adapter.onMoreButtonClickListener = { comment ->
					val message = "Комментарий к лоту:\nhttps://market.example/lot/${comment.lot?.lotId}" +
						"\nПользователя ${comment.user.username}:\nhttps://market.example/user/${comment.user.userId}" +
						"\nКомментарий ${comment.message}" +
						"\n–\nОтправленно из приложения market.example для Android"
					ActionsDialogFragment.newInstance(
						arrayListOf(
							ActionItem.reportItem(
								actionHandler,
								"Жалоба на недопустимый контент - Комментарий к лоту",
								message
							)
						)
					).show(parentFragmentManager, null)
				}
				adapter.commentImageClickListener = { position, items ->
					val slideItems = items.map { SlidePagerItem.ImagePagerItem(it) }
					openSlideShow(position, slideItems)
				}
				adapter.headerImageClickListener = { position, items ->
					val slideItems = items.map { SlidePagerItem.ImagePagerItem(it) }
					openSlideShow(position, slideItems)
				}
				// lotId is non-null here because init always assigns it, with 0 as the fallback.
				adapter.newCommentClickListener = { openNewComment(lotId!!) }
			}

			chatRV.setAdapter(recyclerAdapter)

			// Подгрузка следующей страницы при прокрутке до последнего комментария
			chatRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
				// For example, with 20 comments loaded, the last visible position 19 equals size
				// minus 1, so page 2 is requested unless endList is set or chatRV reports a load
				// in progress.
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					val pastVisibleItems =
						(chatRV.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()

					if (pastVisibleItems == lotCommentsList.size.minus(1)
						&& !endList && !chatRV.loading
					) {
						pageNum++
						loadLotComments()
					}
				}
			})
		}
	}

	private fun openSlideShow(currentPosition: Int, items: List<SlidePagerItem>) {
		// The slideshow opens on the clicked item, so currentPosition must lie within items.
		MActivity.openSlideshowFragment(items, items[currentPosition])
	}

	private fun openNewComment(lotId: Int) {
		MActivity.openNewLotComment(lotId)
	}

	private fun loadLotComments() {
		with(binding) {
			chatRV.setLoading(true, true)
			// The request uses pageNum as it stands at call time: 1 after a resume, or the value
			// the scroll listener just raised.
			apiService.lotComments(accessToken, lotId, pageNum)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(object : DisposableSingleObserver<Response<List<LotComment>>>() {
					override fun onSuccess(chatMessages: Response<List<LotComment>>) {
						if (chatMessages.code() == 200) {
							Log.e(TAG, "X-Pagination-Page-Count: ${chatMessages.headers()["X-Pagination-Page-Count"]}")

							// The page header overrides the local counter. For example, current
							// page 3 with a page count of 3 sets endList and ends paging.
							pageNum = Integer.decode(chatMessages.headers()["X-Pagination-Current-Page"]!!)
							endList = pageNum == Integer.decode(chatMessages.headers()["X-Pagination-Page-Count"]!!)

							// Replacing rather than appending on page 1 keeps a reload on resume
							// from duplicating comments, and scrolling to 0 shows the fresh list
							// from the top.
							if (pageNum == 1) {
								lotCommentsList.clear()
								lotCommentsList.addAll(chatMessages.body()!!)
								recyclerAdapter.setChatMessages(lotCommentsList)
								chatRV.scrollToPosition(0)
							} else {
								lotCommentsList.addAll(chatMessages.body()!!)
								recyclerAdapter.setChatMessages(lotCommentsList)
							}
							chatRV.setLoading(false, true)
						} else {
							Log.e(TAG, "onError: $chatMessages")
							MActivity.showResponseError(chatMessages)
							// Rolling back the raised page lets the next scroll to the bottom
							// retry the same page, while page 1 is never lowered.
							if (pageNum > 1) pageNum--
							chatRV.setLoading(false, true)
						}
					}

					override fun onError(e: Throwable) {
						Log.e(TAG, "onError: ${e.message}")
						MActivity.showError(e)
						if (pageNum > 1) pageNum--
						chatRV.setLoading(false, true)
					}
				})
				.let(disposable::add)
		}
	}

	private fun setCommentLike(commentId: Int) {
		apiService.lotCommentsLike(accessToken, commentId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeWith(object : DisposableSingleObserver<LotLikeResponse>() {
				override fun onSuccess(response: LotLikeResponse) {
					// A response without a datestamp is treated as a newly added like, and any
					// datestamp as a removed one.
					val add = (response.datestamp == null)
					updateLike(commentId, add)
				}

				override fun onError(e: Throwable) {
					Log.e(TAG, "onError: ${e.message}")
					MActivity.showError(e)
				}
			})
			.let(disposable::add)
	}

	fun updateLike(commentId: Int, add: Boolean) {
		if (add) {
			recyclerAdapter.addLike(commentId)
		} else {
			recyclerAdapter.removeLike(commentId)
		}
	}

	companion object {
		private const val TAG = "MainActivity | GoodsCommentsFragment"
		private const val LOT_ID = "lotId"
		private const val LOT_NAME = "lotName"

		/**
		 * The lot id and name are stored under the keys that init reads back.
		 */
		fun newInstance(lotId: Int, lotName: String): LotCommentsFragment {
			val fragment = LotCommentsFragment()
			val args = Bundle()

			args.putInt(LOT_ID, lotId)
			args.putString(LOT_NAME, lotName)

			fragment.arguments = args

			return fragment
		}
	}
}
