/*
 * Renders one news article as a fixed list of five rows: an author header, the HTML body in a
 * WebView, a previous/next switch, a header for other news, and a nested list of other news.
 * getItemViewType maps each position to a row type, onCreateViewHolder inflates that type's layout
 * and ButterKnife-bound holder, and onBindViewHolder fills it from the single `data` article or
 * from the `news` list. The subscription flag and the current index into `news` are kept in
 * PreferencesManager, so they outlive the adapter and are read back each time the switch row
 * binds. User taps and navigation leave the adapter only through the public callback properties.
 */
package ru.valbelia.spclub.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebViewAssetLoader

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.adapters.interfaces.OnNewsClick
import ru.valbelia.spclub.utils.TimeStampConverter
import ru.valbelia.spclub.utils.getKFormattedString

/**
 * `data` feeds the header and body rows, while `news` is the list that the switch row steps
 * through and the nested list shows.
 */
class NewsRecyclerAdapter(
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    private val onNewsClick: OnNewsClick,
    private val data: News,
    private val news: List<News>,
    private val preferencesManager: PreferencesManager
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Holds an index into `news` for the switch row. It is reloaded from positionNews on every
     * bind of that row, and the arrows move it and write it back.
     */
    var currentNewsPosition: Int? = null
    /**
     * Holds the bell drawable last chosen. Both the header bind and the bell's click listener
     * write it.
     */
    private var background: Drawable? = null
    /**
     * The callbacks default to no-ops, so a tap before the caller assigns them does nothing. The
     * switch callbacks receive a newsId, not an index.
     */
    var userClickListener : (User) -> Unit = {}
    var userSubscription: (User) -> Unit = {}
    var switchToClickListener : (Int) -> Unit = {}
    var switchBackClickListener : (Int) -> Unit = {}




    private val TYPE_HEADER = 1
    private val TYPE_ITEM = 2
    private val TYPE_SWITCH = 3
    private val TYPE_HEADER_ANOTHER = 4
    private val TYPE_ANOTHER_NEWS = 5

    /**
     * Positions above 4 fall back to TYPE_ITEM, but getItemCount returns 5, so only positions 0 to
     * 4 reach this method.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            1 -> TYPE_ITEM
            2 -> TYPE_SWITCH
            3 -> TYPE_HEADER_ANOTHER
            4 -> TYPE_ANOTHER_NEWS
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_HEADER -> {
                val view = layoutInflater.inflate(R.layout.news_header, parent, false)
                HeaderViewHolder(view)
            }
            TYPE_ITEM -> {
                val view = layoutInflater.inflate(R.layout.news_sub_item_new, parent, false)
                ItemViewHolder(view)
            }

            TYPE_SWITCH -> {
                val view = layoutInflater.inflate(R.layout.switch_item, parent, false)
                SwitchViewHolder(view)
            }
            TYPE_HEADER_ANOTHER -> {
                val view = layoutInflater.inflate(R.layout.news_another_header, parent, false)
                AnotherHeaderViewHolder(view)
            }

            TYPE_ANOTHER_NEWS -> {
                val view = layoutInflater.inflate(R.layout.item_another_news, parent, false)
                AnotherNewsRVViewHolder(view)
            }

            else -> null!!
        }
    }


    /**
     * Each branch is chosen from the position's type and then casts the holder, which relies on
     * onCreateViewHolder having built the matching holder class for that type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                val holder = viewHolder as HeaderViewHolder
                holder.textViews.text = getKFormattedString(data.viewCount)
                holder.title.text = data.newsSubject
                holder.date.text = TimeStampConverter.convertDate(data.createdAt)
                holder.textUserName.text = data.user.username
                // Prefixes '#' to the stored colour; Color.parseColor throws
                // IllegalArgumentException if the result is not a colour it can parse.
                holder.textUserName.setTextColor(Color.parseColor("#" + data.user.userColour))

                // Shows image_off_outline if the avatar fails to load. DiskCacheStrategy.RESOURCE
                // caches only the decoded result on disk, not the source data.
                Glide.with(context)
                    .load(data.user.avatarPath)
                    .error(R.drawable.image_off_outline)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.avatarUser)

                holder.desc.visibility = View.GONE
                // The name and the avatar behave the same way: each stores this row's position in
                // positionLastActiveItemAnnounce and then passes the author to userClickListener.
                holder.textUserName.setOnClickListener {
                    preferencesManager.positionLastActiveItemAnnounce = position
                    userClickListener.invoke(data.user)
                }
                holder.avatarUser.setOnClickListener {
                    preferencesManager.positionLastActiveItemAnnounce = position
                    userClickListener.invoke(data.user)
                }
                // Seeds the stored flag from the author's subscription state, and the bell starts
                // as ic_bell_full when subscribed or ic_bell_new when not.
                preferencesManager.isSubscription = data.user.subscription
                if (!data.user.subscription) {
                    background = ContextCompat.getDrawable(context, R.drawable.ic_bell_new)
                } else {
                    background = ContextCompat.getDrawable(context, R.drawable.ic_bell_full)
                }


                holder.imageBell.background = background
                // userSubscription fires on every tap, but the icon and the flag flip only when
                // apiKey is non-empty. The flip reads the stored flag, not data.user, so a
                // subscribed bell turns to ic_bell_new and false, and the next tap turns it back.
                holder.imageBell.setOnClickListener {
                    userSubscription.invoke(data.user)
                    if (preferencesManager.apiKey != "") {
                        if (preferencesManager.isSubscription) {
                            background = ContextCompat.getDrawable(context, R.drawable.ic_bell_new)
                            holder.imageBell.background = background
                            preferencesManager.isSubscription = false
                        } else if (!preferencesManager.isSubscription) {
                            background = ContextCompat.getDrawable(context, R.drawable.ic_bell_full)
                            holder.imageBell.background = background
                            preferencesManager.isSubscription = true
                        }
                    }
                }
            }
            TYPE_ITEM -> {
                val holder = viewHolder as ItemViewHolder
                // Enables JavaScript before the body HTML is loaded.
                holder.textView.settings.javaScriptEnabled = true
                setWebViewWithImageFit(holder.textView, data.newsMessage)
            }
            TYPE_SWITCH -> {
                // Keeps the stored index only when it lies in 0 to news.size - 1 and otherwise
                // resets it to 0. For example, with 3 items a stored 3 fails 3 + 1 <= 3 and
                // becomes 0. A null positionNews throws at `!!`.
                currentNewsPosition =
                    if (preferencesManager.positionNews!! >= 0 && preferencesManager.positionNews!! + 1 <= news.size) {
                        preferencesManager.positionNews
                    } else {
                        preferencesManager.positionNews = 0
                        preferencesManager.positionNews
                    }
                val holder = viewHolder as SwitchViewHolder
                // With 3 items, index 0 shows only the forward arrow, index 1 shows both arrows,
                // and index 2 hides forward with GONE.
                if(currentNewsPosition == 0 || preferencesManager.positionNews == 0) {
                    holder.backItem.visibility = View.INVISIBLE
                    holder.toItem.visibility = View.VISIBLE
                } else if ( currentNewsPosition!! >= 0 && currentNewsPosition!!+ 1  != news.size){
                    holder.backItem.visibility = View.VISIBLE
                    holder.toItem.visibility = View.VISIBLE
                } else if ( currentNewsPosition!! + 1 == news.size) {
                    holder.backItem.visibility = View.VISIBLE
                    holder.toItem.visibility = View.GONE
                }

                // Acts only when the stored index is above 0. It steps back one, clamps at 0 and
                // saves the result as positionNews.
                holder.backItem.setOnClickListener {
                    if(preferencesManager.positionNews!! > 0 && preferencesManager.positionNews!! <= news.size) {
                        currentNewsPosition = currentNewsPosition?.minus(1)?.coerceAtLeast(0)
                        preferencesManager.positionNews = currentNewsPosition!!
                        // If the article at the new index differs from lastNews, it is recorded as
                        // lastNews and the loop stops. Otherwise the index steps back once more,
                        // clamped at 0, with at most two checks. These extra steps do not update
                        // positionNews.
                        for (i in 1..2){
                            if (news[currentNewsPosition!!].newsId != preferencesManager.lastNews
                                && news[currentNewsPosition!!].newsId != preferencesManager.lastNews) {
                                preferencesManager.lastNews = news[currentNewsPosition!!].newsId
                                break
                            } else {
                                currentNewsPosition = currentNewsPosition?.minus(1)
                                currentNewsPosition = if(currentNewsPosition!! >= 0) {
                                    currentNewsPosition
                                } else {
                                    0
                                }
                            }

                        }


                        // Reports the newsId at the index the loop ended on.
                        switchBackClickListener.invoke(news[currentNewsPosition!!].newsId)
                    }
                }

                holder.toItem.setOnClickListener {
                    if(preferencesManager.positionNews!! >= 0 && preferencesManager.positionNews!! < news.size) {
                        // coerceAtMost keeps the stepped index at or below news.size - 1, and the
                        // result is saved as positionNews.
                        currentNewsPosition = currentNewsPosition?.plus(1)?.coerceAtMost(news.size - 1)

                        if( currentNewsPosition == news.size) {
                            currentNewsPosition = currentNewsPosition?.minus(1)
                        }
                        preferencesManager.positionNews = currentNewsPosition!!

                        // This mirrors the back loop, moving forward. Stepping past the last item
                        // breaks out with the index equal to news.size. For example, with 3 items
                        // at index 1 the index steps to 2; if news[2] is lastNews it moves to 3
                        // and the loop stops, and the guard below then skips the callback.
                        for (i in 1..2){
                         if (news[currentNewsPosition!!].newsId != preferencesManager.lastNews
                             && news[currentNewsPosition!!].newsId != preferencesManager.lastNews) {
                                preferencesManager.lastNews = news[currentNewsPosition!!].newsId
                                break
                         } else {
                             currentNewsPosition = currentNewsPosition?.plus(1)
                             if (currentNewsPosition == news.size) break
                             currentNewsPosition = if(currentNewsPosition!! >= 0) {
                                 currentNewsPosition
                             } else {
                                 0
                             }
                         }

                        }


                        if(currentNewsPosition != news.size) {
                            switchToClickListener.invoke(news[currentNewsPosition!!].newsId)
                        }
                    }
                }
            }
            TYPE_HEADER_ANOTHER -> {
                if (position == itemCount) {
                    val holder = viewHolder as AnotherHeaderViewHolder
                }
            }
            // Every bind creates a new vertical layout manager and a new
            // NewsAnotherRecyclerAdapter over the whole `news` list, then hides the progress bar.
            TYPE_ANOTHER_NEWS -> {
                val holder = viewHolder as AnotherNewsRVViewHolder
                holder.recyclerView.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val adapter = NewsAnotherRecyclerAdapter(
                    context,
                    onNewsClick,
                    news
                )
                holder.recyclerView.adapter = adapter
                holder.listProgress.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * The loop finds each "src" after index i. Because k is fixed, either every occurrence gets
     * the width attribute or none does. j counts the earlier insertions, so each index found in
     * `content` is shifted by the 13 characters added per earlier insert: a second "src" at 50 is
     * inserted at 50 + 13 = 63.
     */
    fun setWebViewWithImageFit(webView: WebView, content: String) {
        val sb: StringBuilder = StringBuilder(content)
        var i = 0
        var j = 0
        // Adds a full width attribute before every "src" unless the content contains a GIF
        while (i != -1) {
            i = content.indexOf("src", i + 1)
            val k = content.indexOf("gif", 1)
            if (i != -1 && k == -1) {
                val width = "width=\"100%\" "
                sb.insert(i + (width.length * j), width)
            }
            j++
        }
        // Serves the app's resources under /res/ on the asset loader's default
        // appassets.androidplatform.net host, which is where the @font-face URL in
        // getStyledHtmlContent points.
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(context))
            .build()

        webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // Returns null for any other URL, which lets the WebView fetch it normally.
                return assetLoader.shouldInterceptRequest(request.url)
            }

            // Passes any link the page navigates to on to an ACTION_VIEW intent and keeps it out
            // of the WebView. It returns false only when the request or its URL is null.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.let { uri ->
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(intent)
                    return true
                }
                return false
            }
        }

        // Loads the width-patched HTML wrapped in the styled page, with no base URL and no history
        // URL.
        webView.loadDataWithBaseURL(null, getStyledHtmlContent(sb.toString()), "text/html", "utf-8", null)

    }

    /**
     * Wraps the body in a page whose CSS loads Roboto through the asset loader, sets 16px body
     * text, and limits images to the container width with rounded corners. trimIndent removes the
     * common leading indentation.
     */
    private fun getStyledHtmlContent(html: String): String {
        return ("""
    <html>
    <head>
        <style>
            @font-face {
                font-family: 'Roboto';
                src: url('https://appassets.androidplatform.net/res/font/roboto.otf');
            }
            Headline 2 {
                font-family: 'Roboto';
                font-style: normal;
                font-weight: 400;
                font-size: 24px;
                line-height: 28px;            
            }
            
            body {             
                font-family: 'Roboto';
                font-style: normal;
                font-weight: 400;
                font-size: 16px;
                line-height: 1.2;
                text-align: left;
            }
            img {
                display: inline;
                height: auto;
                max-width: 100%;
                background: url(.jpg), #FFFFFF;
                border-radius: 8px;
                margin-top: 16px;
                margin-bottom: 16px;
            }
        </style>
    </head>
    <body>""" + html + """</body>
    </html>
    """).trimIndent()
    }

    /**
     * The row count stays at 5 whatever the size of `news`, because all other news sits inside the
     * nested list at position 4.
     */
    override fun getItemCount() = 5

    /**
     * ButterKnife.bind in init fills these lateinit fields, and reading one that was not bound
     * throws UninitializedPropertyAccessException.
     */
    @SuppressLint("NonConstantResourceId")
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.news_title_tv)
        lateinit var title: TextView

        @BindView(R.id.news_date)
        lateinit var date: TextView

        @BindView(R.id.news_desc)
        lateinit var desc: TextView

        @BindView(R.id.textViews)
        lateinit var textViews: TextView

        @BindView(R.id.textUserName)
        lateinit var textUserName: TextView

        @BindView(R.id.avatarUser)
        lateinit var avatarUser: ImageView

        @BindView(R.id.image_bell)
        lateinit var imageBell: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    @SuppressLint("NonConstantResourceId")
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.item_webView)
        lateinit var textView: WebView

        init {
            ButterKnife.bind(this, itemView)
            // A tap passes the item view and adapterPosition minus one to `listener`, so this row
            // at position 1 reports 0.
            itemView.setOnClickListener { listener(itemView, adapterPosition - 1) }
        }
    }

    @SuppressLint("NonConstantResourceId")
    inner class AnotherHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.news_another_header)
        lateinit var newsAnotherHeader: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    @SuppressLint("NonConstantResourceId")
    inner class AnotherNewsRVViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.list_progress)
        lateinit var listProgress: ProgressBar

        @BindView(R.id.another_news_recycler_view)
        lateinit var recyclerView: RecyclerView

        init {
            ButterKnife.bind(this, itemView)
            // For this row at position 4, the reported position is 3.
            itemView.setOnClickListener { listener(itemView, adapterPosition - 1) }
        }
    }

    /**
     * The arrows get their listeners in onBindViewHolder, so this holder only binds the two views.
     */
    @SuppressLint("NonConstantResourceId")
    inner class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.to_item)
        lateinit var toItem: ImageView

        @BindView(R.id.back_item)
        lateinit var backItem: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
