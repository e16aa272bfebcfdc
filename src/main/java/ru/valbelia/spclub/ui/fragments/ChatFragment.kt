/*
 * Shows one chat conversation: it loads pages of messages through ChatPresenter into a reversed
 * RecyclerView, sends new messages with attachments, and keeps a WebSocket open for live events.
 * init wires the views, opens the socket, and requests the first page at offset 0. Once the socket
 * connects, it sends a "SetId" registration. Scrolling to the oldest loaded item requests the next
 * page, using the list size as the offset. The ChatView callbacks replace chatMessageList and
 * rebuild the toolbar. Incoming frames go to TriggerSocket, and typing and sending push their own
 * frames; camera or gallery results add files to attachmentList.
 */
package ru.valbelia.spclub.ui.fragments

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.os.StrictMode
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketFactory

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.IOException

import javax.inject.Inject

import kotlin.concurrent.thread

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentChatBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.ChatPresenter
import ru.valbelia.spclub.mvp.routers.ChatRouter
import ru.valbelia.spclub.mvp.views.ChatView
import ru.valbelia.spclub.mvp.views.MainActivityView
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.Chat
import ru.valbelia.spclub.network.model.ChatMessage
import ru.valbelia.spclub.network.model.ChatSocketItem
import ru.valbelia.spclub.network.model.DataItem
import ru.valbelia.spclub.network.model.ReceivedChatSocketItem
import ru.valbelia.spclub.network.model.UserSelf
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ActionItem
import ru.valbelia.spclub.utils.FileUtils
import ru.valbelia.spclub.utils.ktl_util.hideKeyboard
import ru.valbelia.spclub.utils.ktl_util.toInt

import ua.naiksoftware.stomp.StompClient

/**
 * Serves both as the ChatView that the presenter calls back and as the owner of the socket.
 * currentChat, supportChat and isReadOnly are read during init, so values set after init change
 * neither the input bar nor the first load.
 */
class ChatFragment : BasePresenterFragment<ChatPresenter, ChatRouter, ChatView>(R.layout.fragment_chat),
    ChatView {
    /**
     * Returns the injected instance, so it is usable only after inject has filled chatPresenter.
     */
    override fun getPresenter(): ChatPresenter =
        chatPresenter
    /**
     * Builds a new router around baseActivity on every call.
     */
    override fun getRouter(): ChatRouter =
        ChatRouter(baseActivity)

    override val binding: FragmentChatBinding by viewBinding(FragmentChatBinding::bind)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    /**
     * ButterKnife-bound views are lateinit, so reading any of them before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.new_message_layout)
    lateinit var newMessageLayout: LinearLayout

    @BindView(R.id.newMessageText)
    lateinit var newMessageText: TextView

    @BindView(R.id.sendNewMessageBtn)
    lateinit var sendNewMessageBtn: ImageButton

    @BindView(R.id.attachNewMessageBtn)
    lateinit var attachNewMessageBtn: ImageButton

    @BindView(R.id.chatRV)
    lateinit var recyclerView: RecyclerViewEmptySupport

    @BindView(R.id.list_empty)
    lateinit var emptyView: View

    @BindView(R.id.list_progress)
    lateinit var progressView: View

    @BindView(R.id.new_attachs_rv)
    lateinit var newAttachsRV: RecyclerView

    /**
     * Feeds the horizontal preview row under the input; it is created in init and given the whole
     * attachmentList after each pick.
     */
    private lateinit var newAttachmentsRecyclerAdapter: NewAttachmentsRecyclerAdapter


    /**
     * Created in configureChatRV; the ChatView callbacks dereference it with !!, so they depend on
     * init having run first.
     */
    private var recyclerAdapter: ChatRecyclerAdapter? = null

    /**
     * Each presenter callback replaces this list as a whole. Its size is the offset of the next
     * page request, and its contents drive the toolbar subtitle and the profile menu item.
     */
    var chatMessageList: MutableList<ChatMessage> = ArrayList()

    /**
     * Files queued for the next message; the same list object is handed to the presenter on send.
     */
    var attachmentList: MutableList<File> = ArrayList()

    /**
     * Copied from isChatEnd in each callback; once true, scrolling no longer requests older pages.
     */
    var chatEnd = false

    @Inject
    lateinit var chatPresenter: ChatPresenter

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * When null, the screen acts as the support chat if supportChat is set, and otherwise as a new
     * chat.
     */
    var currentChat: Chat? = null
    var currentChat2: Chat? = null

    /**
     * Only matters while currentChat is null: it routes sending to createSupportChatMessages and
     * picks the support toolbar label.
     */
    var supportChat = false

    /**
     * Read once in init to hide or show the input row.
     */
    var isReadOnly = false

    /**
     * Recomputed on every scroll. It is true when the last visible position equals the last index,
     * which in the reversed layout is the top of the list.
     */
    private var chatRVOnStart = false

    /**
     * Keeps the camera's target file between launching the camera and onActivityResult, which
     * attaches it.
     */
    private var photoFile: File? = null

    /**
     * Created in configureChatRV with reverse layout; setChatMessages and the scroll listener
     * query its visible positions.
     */
    lateinit var layoutManager: LinearLayoutManager

    lateinit var smoothScroller: RecyclerView.SmoothScroller

    lateinit var v: View

    lateinit var MActivity: MainActivity

    private var mStompClient: StompClient? = null

    /**
     * Created in initSocket; every send and CloseSocket assume initSocket has already run.
     */
    private lateinit var ws: WebSocket
    /**
     * Read once when the fragment is constructed; the socket connects to the same base URL as the
     * REST client.
     */
    val SOCKET_URL = ApiClient.baseUrl

    private var compositeDisposable = CompositeDisposable()

    private val _chatState = MutableLiveData<Message>()
    val liveChatState: LiveData<Message> = _chatState

    /**
     * The activity cast comes first because every later step uses MActivity. configureChatRV must
     * run before loadChatMessages, since the callbacks need layoutManager and recyclerAdapter.
     */
    override fun init(context: Context, savedInstanceState: Bundle?) {
        MActivity = baseActivity as MainActivity
        // Resizes the window when the keyboard opens, so the input row stays visible above it.
        MActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        MActivity.hideNavView()
        setActionBar()
        initSocket()
        if (isReadOnly) {
            newMessageLayout!!.visibility = View.GONE
        } else {
            newMessageLayout!!.visibility = View.VISIBLE
        }

        newAttachmentsRecyclerAdapter = NewAttachmentsRecyclerAdapter()
        newAttachsRV.adapter = newAttachmentsRecyclerAdapter
        newAttachsRV.layoutManager = LinearLayoutManager(
            MActivity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Creates layoutManager and recyclerAdapter before the first page is requested further
        // down.
        configureChatRV()
        configureSendNewMessageBtn()
        configureAttachNewMessageBtn()


        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_END
            }
        }
        // First page at offset 0. For the support or new chat the chat id passed is null.
        chatPresenter.loadChatMessages(currentChat?.chatId, 0, null)
        chatRVOnStart = true

        // Every edit sends a TypeMessage frame. This includes the clearing after a send, because
        // setting the text to null also fires afterTextChanged.
        newMessageText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                Log.d("SOCKET2", "setOnKeyListener")
                SendkeySocket()

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun SendkeySocket()
    {
        // The support chat has no chat of its own (currentChat) to announce on the socket.
        val currentChat = currentChat ?: return
        // The frame is {action, data}; data carries the sender id as a string, the sender name,
        // the chat id and the recipient ids.
        val chatSocket = ChatSocketItem()
        val data = DataItem()
        // Exactly one recipient, taken from chatuserid through toInt.
        val clients = intArrayOf(toInt(currentChat!!.chatuserid, 0))
        val us: UserSelf? = preferencesManager.userSelf
        val gson = Gson()
        chatSocket.action = "TypeMessage"

        // userSelf is dereferenced with !!, so a stored signed-in user is required before typing.
        data.self_id = us!!.userId.toString()
        data.username = us!!.username
        data.chat_id = currentChat!!.chatId
        data.clients = clients
        chatSocket.data = data
        Log.d("SOCKET2", gson.toJson(chatSocket))
        // The object is serialized twice, once for the log and once for the frame, and both
        // produce the same JSON.
        ws.sendText(gson.toJson(chatSocket))
    }

    private fun SendMessageSocket()
    {
        // The support chat has no chat of its own (currentChat) to announce on the socket.
        val currentChat = currentChat ?: return
        // Builds the same frame shape as SendkeySocket; only the action string is "SendMessage".
        val chatSocket = ChatSocketItem()
        val data = DataItem()
        val clients = intArrayOf(toInt(currentChat!!.chatuserid, 0))
        val us: UserSelf? = preferencesManager.userSelf
        val gson = Gson()
        chatSocket.action = "SendMessage"

        data.self_id = us!!.userId.toString()
        data.username = us!!.username
        data.chat_id = currentChat!!.chatId
        data.clients = clients
        chatSocket.data = data
        Log.d("SOCKET2", gson.toJson(chatSocket))
        ws.sendText(gson.toJson(chatSocket))
    }

    /**
     * connectAsynchronously returns at once, and the listener callbacks then run on the socket
     * library's thread rather than the UI thread.
     */
    private  fun initSocket()
    {
        val factory = WebSocketFactory()
        ws = factory.createSocket(SOCKET_URL)
        ws.addListener(object : WebSocketAdapter() {


            // Registers this user and chat as soon as the connection opens; frames sent before
            // this point go out without that registration.
            override fun onConnected(ws: WebSocket, headers: Map<String, List<String>>) {

                Log.d("SOCKET2", "Send")
                initChatSocket()

            }
            override fun onTextMessage(ws: WebSocket, text: String) {

                Log.d("SOCKET2", "Message received: " + text)
                TriggerSocket(text)
            }
        })
        ws.connectAsynchronously()
    }

/**
 * Parses a frame with Gson and reacts only to "type_user" and "new_message"; any other action is
 * ignored. It runs on the socket thread, which is why each view change is posted with
 * runOnUiThread.
 */
private fun TriggerSocket(temp: String)
{

    Log.d("SOCKET2", "received1 " + temp)
    val gson = Gson()
    val chatSocketReceived: ReceivedChatSocketItem = gson.fromJson(temp, ReceivedChatSocketItem::class.java)

    val us: UserSelf? = preferencesManager.userSelf
    Log.d("SOCKET2", "received2 " + chatSocketReceived.action)
    if (chatSocketReceived.action == "type_user")
    {
        // Typing notices count only for the open chat and only from someone else. If userSelf is
        // null, the left side becomes the string "null", so every notice for this chat passes.
        if (currentChat?.chatId == chatSocketReceived.data.chat_id && us?.userId.toString() != chatSocketReceived.data.self_id)
        {
            // Socket events arrive on the socket's thread; views may only be touched on the UI thread.
            MActivity.runOnUiThread { setToolbarStrTitleSub(chatSocketReceived.data.username, chatSocketReceived.data.username + " печатает.....") }
            // restore the normal toolbar after the typing hint has been shown for a while
            thread(start = true) {
                // Each notice starts its own three-second timer. If two notices arrive 2 s apart,
                // the first timer restores the toolbar at 3 s, even while the second hint should
                // still show.
                Thread.sleep((3 * 1000).toLong())
                MActivity.runOnUiThread { setActionBar() }
            }
        }
    } else if (chatSocketReceived.action == "new_message")
    {
        // A new message in the open chat triggers a reload of the newest page (offset 0) after a
        // one-second delay, instead of inserting the message from the frame.
        if (currentChat?.chatId == chatSocketReceived.data.chat_id) {
            thread(start = true) {
                Thread.sleep((1 * 1000).toLong())
                MActivity.runOnUiThread { chatPresenter.loadChatMessages(currentChat?.chatId, 0, null) }
            }
        }
    }
}

    /**
     * Called only from onLeftByBack.
     */
    private fun CloseSocket()
    {
        ws.disconnect()
    }

    private fun initChatSocket()
    {
        // The SetId frame carries user_id as a number and chats_id as a one-element array with the
        // open chat's id, unlike the string self_id in the other frames.
        val chatSocket = ChatSocketItem()
        val data = DataItem()
        // currentChat is dereferenced with !!, so the registration needs an open chat.
        val chatsId = intArrayOf(currentChat!!.chatId)

        val us: UserSelf? = preferencesManager.userSelf
        val gson = Gson()
        chatSocket.action = "SetId"

        data.user_id = us!!.userId
        data.chats_id = chatsId
        chatSocket.data = data
        Log.d("SOCKET2", gson.toJson(chatSocket))
        ws.sendText(gson.toJson(chatSocket));
    }


    /**
     * Replaces the list and rebuilds the toolbar. On a reload at offset 0 it jumps back to item 0:
     * if the user had scrolled so that item 30 is the last visible, the view returns to item 0; if
     * item 0 is already the last visible, nothing moves.
     */
    override fun setChatMessages(messages: MutableList<ChatMessage>, offset: Int, isChatEnd: Boolean) {
        chatEnd = isChatEnd
        this.chatMessageList = messages
        recyclerAdapter!!.setChatMessages(chatMessageList)
        setActionBar()
        if (offset == 0 && layoutManager.findLastVisibleItemPosition() != 0) {
            layoutManager.scrollToPosition(0)
        }
    }
    /**
     * Unlike setChatMessages, this always scrolls to item 0, whatever the offset.
     */
    override fun updateChatMessages(messages: MutableList<ChatMessage>, offset: Int, isChatEnd: Boolean) {
        chatEnd = isChatEnd
        this.chatMessageList = messages
        recyclerAdapter!!.updateChatMessages(chatMessageList)
        this.recyclerView.scrollToPosition(0)
        setActionBar()
    }



    /**
     * Empties the preview row and hides the keyboard.
     */
    override fun clearAttachments() {
        newAttachmentsRecyclerAdapter.clearNewAttachs()

        hideKeyboard(this);
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Rebuilds the toolbar after the base back handling, since returning here can leave
        // another screen's labels in place.
        setActionBar()
    }

    override fun onLeftByBack() {
        CloseSocket()
    }


    /**
     * Picks the title in priority order: the chat's label, then the support label, then the
     * new-chat label. For example, currentChat with a null label and supportChat false yields
     * "Новый чат".
     */
    private fun setActionBar() {

        val prators: MutableList<ActionItem> = ArrayList()

        var emptyChat = chatMessageList.isEmpty()
        var timeLabel = ""
        var mainLabel = ""

        // If no message from the other side is loaded, there is no subtitle.
        timeLabel = chatMessageList
            .stream()
            .filter { chatMessage -> chatMessage.myMessage == false }
            .findFirst().orElse(null)
            ?.user
            ?.lastVisit.orEmpty()

        if (currentChat?.label != null)
            mainLabel = currentChat!!.label.toString()

        else if (supportChat) {
            mainLabel = "Служба поддержки"
        } else
            mainLabel = "Новый чат"


        // The profile item opens the user of the first message not marked myMessage, and only if
        // messages are loaded. The delete item asks the presenter to delete the open chat. Both
        // close the action sheet.
        val mo = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_chat, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.chat_profil -> if (!chatMessageList.isEmpty()) {
                        val userFin = chatMessageList.stream()
                            .filter { chatMessage -> chatMessage.myMessage == false }.findFirst().orElse(null)
                            ?.user
                        if (userFin != null)
                            (MActivity as MainActivityView).openUserProfile(userFin)
                        MActivity.hideActions()
                    }

                    R.id.chat_delete -> {
                        if (currentChat != null)
                            chatPresenter.deleteChat(currentChat!!.chatId)
                        MActivity.hideActions()
                    }
                }

                // Returning true for every id marks every menu click as handled here.
                return true
            }
        }



        // setToolbarStr receives the title, the last-visit subtitle (empty when unknown) and this
        // menu provider.
        setToolbarStr(mainLabel, timeLabel, mo)
    }



    /**
     * Once the presenter reports the deletion, the screen is left through the activity's back
     * handling.
     */
    override fun setChatDeleted() {
        MActivity.onBackPressed()
    }



    fun configureChatRV() {
        recyclerView.setEmptyView(emptyView)
        recyclerView.setProgressView(progressView)
        layoutManager = LinearLayoutManager(MActivity)
        // With reverseLayout and stackFromEnd, item 0 sits at the bottom and higher indexes stack
        // upward, so "scroll to 0" means the bottom of the chat.
        layoutManager.stackFromEnd = true
        layoutManager.reverseLayout = true

        recyclerView.setLayoutManager(layoutManager)
        // The adapter gets its own ApiService built from ApiClient for this context.
        recyclerAdapter =
            ChatRecyclerAdapter(ArrayList(), MActivity, this, ApiClient.getClient(requireContext()).create(ApiService::class.java))
        recyclerView.setAdapter(recyclerAdapter)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Example: with 20 messages loaded, seeing item 19 makes this true and requests
                // offset 20. The recyclerView loading flag, set through showLoading, keeps
                // repeated scroll events from issuing the same request again.
                chatRVOnStart = layoutManager.findLastVisibleItemPosition() == chatMessageList.size - 1;
                if (chatRVOnStart && !chatEnd && !this@ChatFragment.recyclerView.loading) {
                    chatPresenter.loadChatMessages(currentChat?.chatId, chatMessageList.size, null)
                }
            }
        })
    }

    /**
     * Also sets the loading flag that the scroll listener checks before paging.
     */
    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        recyclerView.setLoading(loading, showProgress)
    }

    override fun showError(e: Throwable) {

    }


    private fun configureSendNewMessageBtn() {
        // A message goes to the open chat if there is one, otherwise to support if supportChat is
        // set, and otherwise nowhere. The socket notice returns early without currentChat, and the
        // input is cleared in every case.
        sendNewMessageBtn.setOnClickListener {
            if (currentChat != null) {
                chatPresenter.createChatMessages(currentChat!!.chatId, newMessageText.text.toString(), attachmentList)
            } else if (supportChat) {
                chatPresenter.createSupportChatMessages(
                    newMessageText.text.toString(),
                    attachmentList
                )
            }
            SendMessageSocket()//отправка через сокет
            newMessageText.text = null
        }
    }

    private fun configureAttachNewMessageBtn() {
        // Fills the activity's shared action sheet with three items (camera, gallery, cancel) and
        // shows it.
        attachNewMessageBtn.setOnClickListener { view ->
                var attachActionItems: ArrayList<ActionItem> = ArrayList<ActionItem>()
                attachActionItems.add(ActionItem(
                    getString(R.string.make_photo),
                    R.drawable.ic_camera_alt_24,
                    View.OnClickListener {
                        val permissionCheck =
                            ContextCompat.checkSelfPermission(
                                view.context,
                                READ_EXTERNAL_STORAGE
                            )
                        val permissionCheckTwo = ContextCompat.checkSelfPermission(
                            view.context,
                            WRITE_EXTERNAL_STORAGE
                        )
                        // The camera needs both storage permissions. If either is missing, both
                        // are requested with code 666 and this tap does nothing more, so the user
                        // has to tap again.
                        if (permissionCheck == PERMISSION_GRANTED && permissionCheckTwo == PERMISSION_GRANTED) {
                            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // If no app can take a picture, resolveActivity returns null and the
                            // sheet simply closes.
                            if (takePictureIntent.resolveActivity(MActivity.packageManager) != null) {
                                // Create the File where the photo should go
                                photoFile = null
                                try {
                                    photoFile = FileUtils.createImageFile()
                                } catch (ex: IOException) {
                                    Log.i(TAG, "IOException")
                                }
                                if (photoFile != null) {
                                    val builder =
                                        StrictMode.VmPolicy.Builder()
                                    StrictMode.setVmPolicy(builder.build())
                                    try {
                                        // The camera writes the full-size picture into photoFile,
                                        // which onActivityResult then attaches.
                                        takePictureIntent.putExtra(
                                            MediaStore.EXTRA_OUTPUT,
                                            Uri.fromFile(photoFile)
                                        )
                                        MActivity.hideActions()
                                        startActivityForResult(takePictureIntent, CAMERA_RESULT)
                                    } catch (e: Exception) {
                                        Log.e(TAG, e.localizedMessage)
                                    }
                                } else {
                                    MActivity.hideActions()
                                }
                            } else {
                                MActivity.hideActions()
                            }
                        } else {
                            ActivityCompat.requestPermissions(
                                view.context as MainActivity,
                                arrayOf(
                                    READ_EXTERNAL_STORAGE,
                                    WRITE_EXTERNAL_STORAGE
                                ),
                                666
                            )
                        }
                    }
                ))
                attachActionItems.add(ActionItem(
                    getString(R.string.select_from_gallery),
                    R.drawable.ic_images_24,
                    View.OnClickListener {
                        // A gallery pick only needs read access; without it, the permission is
                        // requested with the same code 666.
                        if (ContextCompat.checkSelfPermission(
                                view.context,
                                READ_EXTERNAL_STORAGE
                            ) != PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                view.context as MainActivity,
                                arrayOf(READ_EXTERNAL_STORAGE),
                                666
                            )
                        } else {
                            val intent = Intent()
                            intent.type = "image/*"
                            intent.action = Intent.ACTION_GET_CONTENT
                            MActivity.hideActions()
                            startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    getString(R.string.photo_select)
                                ), SELECT_PICTURE
                            )
                        }
                    }
                ))
                attachActionItems.add(ActionItem(
                    getString(R.string.cancel),
                    R.drawable.ic_times,
                    View.OnClickListener {
                        MActivity.hideActions()
                    }
                ))

                val customActionsAdapter =
                    MActivity.customActionsAdapter
                // If the activity has no adapter, the items are dropped, but showActions still
                // runs.
                customActionsAdapter?.actions = attachActionItems
                MActivity.showActions()

        }
    }

    // The picked image (SELECT_PICTURE) or the taken photo (CAMERA_RESULT) joins the next message's attachments.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results add nothing.
        if (resultCode != android.app.Activity.RESULT_OK) return
        // Any request code other than CAMERA_RESULT is treated as a gallery pick. If
        // FileUtils.getPath yields null, nothing is attached.
        val file = if (requestCode == CAMERA_RESULT) photoFile else FileUtils.getPath(data?.data, MActivity)?.let { File(it) }
        file?.let { attachmentList.add(it); newAttachmentsRecyclerAdapter.setAttachments(attachmentList) }
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell the camera result from the gallery
         * result; TAG labels the log lines of the attach flow.
         */
        private const val SELECT_PICTURE = 1
        private const val CAMERA_RESULT = 2
        private const val TAG = "MainActivity | ChatFragment"
    }
}
