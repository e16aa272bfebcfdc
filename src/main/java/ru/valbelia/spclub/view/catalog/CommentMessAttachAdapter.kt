/*
 * Shows each chat attachment of a lot comment as a list row, with an icon chosen by the
 * attachment's type name or, for images, a Picasso preview of its path. Tapping a non-image row
 * needs write-storage permission. It then opens the file from the public Downloads folder if it is
 * already there, or downloads it through the Retrofit ApiService first and opens it after writing.
 * Opening goes through openFile, which hands a FileProvider content URI to whatever app views that
 * MIME type. The title's tag holds the row position, so async download callbacks can tell whether
 * the row now shows a different item.
 */
package ru.valbelia.spclub.view.catalog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.squareup.picasso.Picasso

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.FileOutputStream

import okhttp3.ResponseBody

import org.apache.commons.io.IOUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.ChatAttachment
import ru.valbelia.spclub.network.model.GoodsImage
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.utils.FileUtils

/**
 * Rows and click callbacks read data by position when they run, so replacing data during a
 * download makes the callback read the new list at that index.
 */
class CommentMessAttachAdapter(
    var context: Context,
    private val fragment: LotCommentsFragment,
    var data: List<ChatAttachment>
) : BaseAdapter() {
    private val disposable = CompositeDisposable()
    /**
     * Assigned only in the click handler, right before downloadFile is called; any earlier read
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var apiService: ApiService

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Recycled rows are reused as they are; a new row is inflated with a null parent, so the
        // root's layout_ attributes are not applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.message_attach_item, null)
        }
        val title = convertView!!.findViewById<TextView>(R.id.title_tv)
        title.text = data[position].typeName + " " + (position + 1)
        // The callbacks compare this tag with their captured position, so a row recycled to
        // another item keeps that item's title.
        title.tag = position
        val icon = convertView.findViewById<ImageView>(R.id.icon)
        val imageView = convertView.findViewById<ImageView>(R.id.image)
        val otherLayout = convertView.findViewById<LinearLayout>(R.id.attach_other_layout)
        // Reset first because a recycled row may still show another type's icon; the image case
        // keeps this default icon.
        icon.setImageResource(R.drawable.ic_image)
        Log.d("getTypeName", data[position].typeName)
        // Type names must match these strings exactly; any other name gets the same paperclip look
        // as the first case.
        when (data[position].typeName) {
            "Таблица" -> {
                icon.setImageResource(R.drawable.ic_paperclip)
                otherLayout.visibility = View.VISIBLE
                imageView.visibility = View.GONE
            }
            "Документ" -> {
                icon.setImageResource(R.drawable.ic_file_pdf)
                otherLayout.visibility = View.VISIBLE
                imageView.visibility = View.GONE
            }
            "Изображение" -> {
                otherLayout.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                // Scaled to the view bounds and center-cropped; a failed load shows ic_image
                // instead.
                Picasso.get()
                        .load(data[position].path)
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_image)
                        .into(imageView)
            }
            else -> {
                icon.setImageResource(R.drawable.ic_paperclip)
                otherLayout.visibility = View.VISIBLE
                imageView.visibility = View.GONE
            }
        }
        // A new listener replaces the old one on every getView call, so a recycled row always acts
        // on its current position.
        convertView.setOnClickListener {
            if (data[position].typeName == "Изображение") {
                // Collects the image attachments of all comments
                val imageUrlsList = ArrayList<GoodsImage>()
                var itemIndex = 0
                for (i in fragment.lotCommentsList.indices) {
                    if (fragment.lotCommentsList[i].commentAttachment != null) {
                        if (fragment.lotCommentsList[i].commentAttachment?.length!! > 0) {
                            imageUrlsList.add(
                                GoodsImage(
                                    "",
                                    fragment.lotCommentsList[i].commentAttachment,
                                    fragment.lotCommentsList[i].commentAttachment
                                )
                            )
                            if (fragment.lotCommentsList[i].commentAttachment == data[position].path) {
                                itemIndex = imageUrlsList.size
                            }
                        }
                    }
                }
            } else {
                // Without permission, the tap only asks for it and nothing downloads; the user
                // must tap again after granting. The cast requires context to be a MainActivity,
                // or it throws ClassCastException.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        context as MainActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        777
                    )
                } else {
                    // The client and service are built again on every download tap.
                    val retrofit = ApiClient.getClient(context)
                    apiService = retrofit.create(ApiService::class.java)
                    val url = data[position].path
                    Log.d("url", url)
                    // Files are keyed by this name alone, so two URLs that yield the same name
                    // share one file in Downloads, and the second is opened without downloading.
                    val fileName = FileUtils.getFileNameFromURL(url)
                    Log.d("fileName", fileName)
                    // The result of mkdirs is ignored; it returns false when the folder already
                    // exists, and the code then goes on the same way.
                    val folder =
                        File(Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DOWNLOADS)
                    folder.mkdirs()
                    val file = File(folder, fileName)
                    // Derived from the path's extension before the download, so both the cached
                    // and the downloaded branch open with the same type.
                    val mimeType = FileUtils.getMimeType(file.path)
                    if (file.exists()) {
                        Log.d("File", "exist " + file.path)
                        // A null MIME type or a missing viewer shows the error toast.
                        try {
                            openFile(file, mimeType!!)
                        } catch (e: Exception) {
                            Log.e("file open", e.message.toString())
                            Toast.makeText(
                                context,
                                context.getString(R.string.error_loading_file),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // This temporary title is restored by both callbacks, but only while the
                        // row still shows this position.
                        title.text = "Загрузка..."
                        val call = apiService.downloadFile(url)

                        // On Android, Retrofit runs these callbacks on the main thread, which is
                        // why they can show toasts and change the title.
                        call.enqueue(object : Callback<ResponseBody?> {
                            override fun onResponse(
                                call: Call<ResponseBody?>,
                                response: Response<ResponseBody?>
                            ) {
                                // Separates a failed write, which deletes the partial file, from a
                                // failed open after a full write, which keeps the file so the next
                                // tap opens it directly.
                                var written = false
                                try {
                                    // Only 200 counts as success. For example, a 404 shows the
                                    // error text followed by 404, and no file is created because
                                    // the output stream is never opened.
                                    if (response.code() == 200) {
                                        FileOutputStream(file).use { output ->
                                            IOUtils.write(response.body()!!.bytes(), output)
                                        }
                                        written = true
                                        openFile(file, mimeType!!)
                                    } else {
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.error_loading_file) + response.code(),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } catch (e: Exception) {
                                    // Write or open errors are logged and shown; an incomplete
                                    // file is removed.
                                    Log.e("file write", e.message.toString())
                                    if (!written) file.delete()
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.error_loading_file),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                // Restores the title after success or error, unless the row has
                                // been recycled to another position.
                                if (title.tag == position) title.text = data[position].typeName + " " + (position + 1)
                            }

                            // A network failure creates no file, so the next tap tries the
                            // download again.
                            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                                if (title.tag == position) title.text = data[position].typeName + " " + (position + 1)
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.error_loading_file),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
                    }
                }
            }
        }
        return convertView
    }

    /**
     * Builds an ACTION_VIEW intent whose data is a content URI from the GenericFileProvider
     * authority. The read-grant flag lets the chosen viewer read that URI. If no app handles the
     * MIME type, startActivity throws, and both callers catch that and show the error toast.
     */
    fun openFile(file: File, mimeType: String) {
        Log.d("FILE", file.toString())
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(FileProvider.getUriForFile(context,"ru.valbelia.spclub.ext.GenericFileProvider",file),mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

}
