/*
 * Binds chat messages to a RecyclerView, one chat_message layout per item, showing the author, the
 * HTML text, the time, an image grid and a list of file attachments. onBindViewHolder splits each
 * message's attachments by typeName: image ones fill up to four ImageViews, and the rest become
 * tappable rows in attachmentsLayout. Tapping an image opens a slideshow of every image in the
 * fragment's message list. Tapping a file row checks the storage permission, then downloads the
 * file into the public Download folder if needed and hands it to openFile. The message list is
 * shared with callers through setChatMessages and updateChatMessages, which replace the reference
 * instead of copying.
 */
package ru.valbelia.spclub.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.ResponseBody

import org.apache.commons.io.IOUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.ChatAttachment
import ru.valbelia.spclub.network.model.ChatMessage
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.utils.FileUtils
import ru.valbelia.spclub.utils.fromHTML
import ru.valbelia.spclub.utils.LandscapeTransformation
import ru.valbelia.spclub.utils.ResizeTransformation
import ru.valbelia.spclub.utils.RoundedCornersTransformation

/**
 * Holds the MainActivity for its resources, slideshow and snackbar helpers, the ChatFragment for
 * the other user's avatar and the full message list, and the ApiService for file downloads.
 */
class ChatRecyclerAdapter(
    private var chatMessageList: MutableList<ChatMessage>,
    internal val context: MainActivity,
    private val fragment: ChatFragment,
    val apiService: ApiService
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored, so every message type inflates the same layout, even though
     * getItemViewType returns messageType.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.chat_message, viewGroup, false)
        return ChatViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val chatMessage = chatMessageList[position]
        val holder = viewHolder as ChatViewHolder
        // Both sizes are dp converted to px with rounding. At density 2.0 the corner radius is 7 ×
        // 2 + 0.5 = 14.5 px and the avatar side is (int)(32 × 2 + 0.5) = 64 px.
        val scale = context.resources.displayMetrics.density
        val rounded_corner_radius_dp = (5 + 2) * scale + 0.5f
        val width = (16 * 2 * scale + 0.5f).toInt()
        holder.login_tv.text = chatMessage.user.username
        // The avatar is loaded only for messages not marked myMessage, and only when the
        // fragment's chat has another user with a non-empty avatarPath. Otherwise imagelogo is
        // left as the recycled holder had it.
        if (!chatMessage.myMessage) {
            val currentChat2 = fragment.currentChat2
            if (currentChat2 != null) {
                val chatRecord = currentChat2.chatRecord
                if (chatRecord != null) {
                    val chatuserother = chatRecord.chatuserother
                    if (chatuserother != null && chatuserother.avatarPath != null && !chatuserother.avatarPath.equals(
                            ""
                        )
                    ) {
                        Picasso.get()
                            .load(chatuserother.avatarPath)
                            .transform(ResizeTransformation(width, width))
                            .transform(RoundedCornersTransformation(rounded_corner_radius_dp))
                            .into(holder.imagelogo)
                    }
                }
            }
        }
        if (chatMessage.message != null) {
            Log.w("ChatFragment", "i=$position chatMessage.user.username=${chatMessage.user.username} chatMessage.message=${chatMessage.message}")
            // The message body is rendered as HTML into the title view, and the view is hidden
            // entirely when there is no text.
            fromHTML(context, holder.title, chatMessage.message, true)
            holder.title.visibility = View.VISIBLE
        } else {
            holder.title.visibility = View.GONE
        }
        holder.created.text = chatMessage.messageTimeRelative
        // Only attachments with the image typeName go into the grid. The `!!` below is reached
        // only when chat_attachment is non-null, so the filtered list exists.
        val attachments: List<ru.valbelia.spclub.network.model.ChatAttachment>? = chatMessage.chat_attachment?.filter { it.typeName == "Изображение" }
        // The image grid layout depends on the number of attachments
        if (chatMessage.chat_attachment != null) when (attachments!!.size) {
            0 -> {
                holder.image1.visibility = View.GONE
                holder.image2.visibility = View.GONE
                holder.image3.visibility = View.GONE
                holder.image4.visibility = View.GONE
                holder.textMoreImageCount.visibility = View.GONE
            }
            // The third argument of setupAttach divides the screen width. One image gets the full
            // width, two get half each, three get one full-width image and two halves.
            1 -> {
                setupAttach(holder.image1, attachments[0].path, 1, 0)
                holder.image2.visibility = View.GONE
                holder.image3.visibility = View.GONE
                holder.image4.visibility = View.GONE
                holder.textMoreImageCount.visibility = View.GONE
            }
            2 -> {
                setupAttach(holder.image1, attachments[0].path, 1, 0)
                setupAttach(holder.image2, attachments[1].path, 2, 1)
                holder.image3.visibility = View.GONE
                holder.image4.visibility = View.GONE
                holder.textMoreImageCount.visibility = View.GONE
            }
            3 -> {
                setupAttach(holder.image1, attachments[0].path, 1, 0)
                setupAttach(holder.image2, attachments[1].path, 2, 1)
                setupAttach(holder.image3, attachments[2].path, 2, 2)
                holder.image4.visibility = View.GONE
                holder.textMoreImageCount.visibility = View.GONE
            }
            // Four images are laid out as one full-width image plus three images at a third of the
            // width each. On a 1080 px wide screen those three are 360 px squares.
            4 -> {
                setupAttach(holder.image1, attachments[0].path, 1, 0)
                setupAttach(holder.image2, attachments[1].path, 3, 1)
                setupAttach(holder.image3, attachments[2].path, 3, 2)
                setupAttach(holder.image4, attachments[3].path, 3, 3)
                holder.textMoreImageCount.visibility = View.GONE
            }
            else -> {
                setupAttach(holder.image1, attachments[0].path, 1, 0)
                setupAttach(holder.image2, attachments[1].path, 3, 1)
                setupAttach(holder.image3, attachments[2].path, 3, 2)
                holder.image4.visibility = View.INVISIBLE
                holder.textMoreImageCount.visibility = View.VISIBLE
                holder.textMoreImageCount.text = "${attachments.size - 3}+"
            }
        } else {
            holder.image1.visibility = View.GONE
            holder.image2.visibility = View.GONE
            holder.image3.visibility = View.GONE
            holder.image4.visibility = View.GONE
            holder.textMoreImageCount.visibility = View.GONE
        }
        // Non-image attachments are passed to the row builder, which clears attachmentsLayout
        // first so rows from a recycled holder do not pile up.
        if (chatMessage.chat_attachment != null) {
            setupAttach(
                fragment,
                holder.attachmentsLayout,
                chatMessage.chat_attachment!!.filter { it.typeName != "Изображение" })
        }
    }

    /**
     * Makes the view visible and loads url square-cropped to widthPixels / num, with a 10 dp
     * corner radius. An empty url skips loading but still leaves the view visible and clickable.
     */
    private fun setupAttach(imageView: ImageView, url: String, num: Int, pos: Int) {
        imageView.visibility = View.VISIBLE
        var scale = context.resources.displayMetrics.density
        val size = context.resources.displayMetrics.widthPixels / num
        scale = context.resources.displayMetrics.density
        val rounded_corner_radius_dp = (5 + 5) * scale + 0.5f
        if (url != "") {
            Picasso.get()
                .load(url)
                .transform(LandscapeTransformation())
                .transform(ResizeTransformation(size, size))
                .transform(RoundedCornersTransformation(rounded_corner_radius_dp))
                .into(imageView)
        }
        // The click gathers image paths from fragment.chatMessageList, not from this adapter's
        // list, taking each message's attachments in reverse order. The slideshow starts at the
        // first occurrence of url, so a path repeated across messages always opens at its earliest
        // position.
        imageView.setOnClickListener {
            var attacments = mutableListOf<String>()
            for (chatMessage in fragment.chatMessageList) {
                if (!chatMessage.chat_attachment.isNullOrEmpty()) {
                    for (chat_attachment in chatMessage.chat_attachment.reversed()) {
                        if (chat_attachment.typeName == "Изображение") {
                            attacments.add(chat_attachment.path)
                        }
                    }
                }
            }
            var itemsList = attacments.map {
                SlidePagerItem.ImagePagerItem(
                    it
                )
            }
            context.openSlideshowFragment(itemsList, itemsList[attacments.indexOf(url)])
        }
    }

    /**
     * Rebuilds lv with one inflated row per attachment, showing the filename and the non-image
     * layout while hiding the image card.
     */
    private fun setupAttach(
        fragment: ChatFragment,
        lv: LinearLayout,
        chatAttachments: List<ChatAttachment>
    ) {
        val inflaterService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val li = inflaterService as LayoutInflater
        lv.removeAllViews()
        for (chatAttachment in chatAttachments) {
            val view = li.inflate(R.layout.message_attach_item, null)
            val v = view.findViewById(R.id.title_tv) as TextView
            v.text = chatAttachment.filename
            view.findViewById<LinearLayout>(R.id.attach_other_layout).visibility = View.VISIBLE
            view.findViewById<View>(R.id.imageCard).visibility = View.GONE
            view.setOnClickListener(View.OnClickListener {
                // Without the write permission, the click only asks for it with request code 777
                // and downloads nothing. The user has to tap again after granting it.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        (context as Activity),
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        777
                    )
                } else {
                    val url = chatAttachment.path
                    Log.d("url", url)
                    // The target name comes from the URL, so two attachments with the same file
                    // name map to the same local file.
                    val fileName = FileUtils.getFileNameFromURL(url)
                    Log.d("fileName", fileName)
                    val filesDir =
                        File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "Download")
                    filesDir.mkdirs()
                    val outFile = File(filesDir, fileName)
                    // Refuses names that resolve outside the Download folder, such as one
                    // containing "../", before anything is written.
                    if (!isWithinDir(filesDir, outFile)) {
                        Toast.makeText(
                            context,
                            "Ошибка загрузки файла",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@OnClickListener
                    }
                    val type = FileUtils.getMimeType(url)
                    // An existing file with that name is opened directly without downloading
                    // again, so a file already there is treated as a cache hit.
                    if (outFile.exists()) {
                        Log.d("File", "exist " + outFile.path)
                        openFile(outFile, type!!)
                    } else {
                        // The label shows a loading text while the request runs, and both
                        // callbacks restore the filename.
                        v.text = "Загрузка..."
                        apiService.downloadFile(url).enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                r: Response<ResponseBody>
                            ) {
                                try {
                                    // Only HTTP 200 is saved. Any other code shows a toast that
                                    // includes the code, and no file is created.
                                    if (r.code() == 200) {
                                        FileOutputStream(outFile).use { fos ->
                                            //write the contents of response to previous opened file
                                            IOUtils.write(r.body()!!.bytes(), fos)
                                        }
                                        openFile(outFile, type!!)
                                    } else {
                                        Toast.makeText(
                                            context,
                                            "Ошибка загрузки файла ${r.code()}",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } catch (e: Exception) {
                                    // Write and open errors are logged, the file is removed and a
                                    // toast is shown. The label reset below
                                    // sits outside the try, so it runs either way.
                                    Log.e("file write", e.message.toString())
                                    // Deleting the file after a failed write keeps a partial
                                    // download from being taken as an existing file on the next
                                    // tap.
                                    outFile.delete()
                                    Toast.makeText(
                                        context,
                                        "Ошибка загрузки файла",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                v.text = chatAttachment.filename
                            }

                            // Network-level failures create no file, so only the label and a toast
                            // need handling.
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                v.text = chatAttachment.filename
                                Toast.makeText(
                                    context,
                                    "Ошибка загрузки файла",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
                    }
                }
            })
            lv.addView(view)
        }
    }

    /**
     * The separator is appended so that a sibling such as ".../Download2/x" does not pass as
     * inside ".../Download". A failure to resolve canonical paths counts as outside.
     */
    private fun isWithinDir(dir: File, file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Opens the file through a content URI from the FileProvider with that authority string,
     * granting the receiving app read access. When no app handles the MIME type, a snackbar is
     * shown instead of throwing.
     */
    internal fun openFile(outFile: File, type: String) {
        Log.d("FILE", outFile.toString())
        val intent = Intent()
        val uri = FileProvider.getUriForFile(
            context,
            "ru.valbelia.spclub.ext.GenericFileProvider",
            outFile
        )
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(uri, type)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.showErrorSnackbar("Нет приложения для открытия этого файла")
        }
    }

    /**
     * The returned messageType reaches onCreateViewHolder as viewType, where it has no effect.
     */
    override fun getItemViewType(position: Int): Int {
        return chatMessageList[position].messageType
    }

    override fun getItemCount() = chatMessageList.size

    /**
     * Appends to the current list in place and redraws everything.
     */
    fun addChatMessages(chatMessages: List<ChatMessage>) {
        this.chatMessageList.addAll(chatMessages)
        notifyDataSetChanged()
    }

    /**
     * Adopts the caller's list itself, so later changes the caller makes to it show up here after
     * the next notify.
     */
    fun setChatMessages(chatMessages: MutableList<ChatMessage>) {
        this.chatMessageList = chatMessages
        notifyDataSetChanged()
    }

    /**
     * Adopts the new list but reports only one insertion at position 0. This matches only a list
     * equal to the previous one with a single new message added at the front.
     */
    fun updateChatMessages(chatMessages: MutableList<ChatMessage>) {
        this.chatMessageList = chatMessages
        notifyItemInserted(0)
    }

    /**
     * Caches the child views of chat_message once per holder so binding avoids repeated
     * findViewById lookups.
     */
    class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var login_tv: TextView = itemView.findViewById(R.id.chat_mess_created_author)
        var imagelogo: ImageView = itemView.findViewById(R.id.imagelogo)
        var title: TextView = itemView.findViewById(R.id.chat_mess_title_text_view)
        var attachmentsLayout: LinearLayout = itemView.findViewById(R.id.attachmentsLayout)
        var created: TextView = itemView.findViewById(R.id.chat_mess_created_text_view)
        var image1: ImageView = itemView.findViewById(R.id.image1)
        var image2: ImageView = itemView.findViewById(R.id.image2)
        var image3: ImageView = itemView.findViewById(R.id.image3)
        var image4: ImageView = itemView.findViewById(R.id.image4)
        var textMoreImageCount: TextView = itemView.findViewById(R.id.textMore)
    }

    /**
     * Clears the shared list in place. With refresh false, no change is reported, so the caller
     * has to notify the adapter itself before the next layout.
     */
    fun clearChatMessages(refresh: Boolean) {
        this.chatMessageList.clear()
        if (refresh) {
            notifyDataSetChanged()
        }
    }
}
