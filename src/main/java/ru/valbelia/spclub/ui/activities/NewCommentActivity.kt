/*
 * Screen for writing a comment on a lot, identified by an integer extra, with optional photo
 * attachments sent along with the text through NewCommentPresenter. Pictures come from a gallery
 * picker or the camera. Permission state and API level pick the route, and each route ends by
 * appending a File to attachmentList and refreshing the horizontal strip. After the first pick,
 * the activity and its nested adapter hold the same list object, so a delete in the strip also
 * shrinks the list the send button copies. Presenter failures come back through showErrorNetwork
 * and showError, which re-enable sending and turn HTTP 422 bodies into a list of messages.
 */
package ru.valbelia.spclub.ui.activities

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.NonNull
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import java.io.File
import java.io.IOException
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.ActivityNewCommentBinding
import ru.valbelia.spclub.mvp.presenters.NewCommentPresenter
import ru.valbelia.spclub.mvp.routers.NewCommentRouter
import ru.valbelia.spclub.mvp.views.NewCommentView
import ru.valbelia.spclub.network.model.ErrorMess422
import ru.valbelia.spclub.ui.base.BasePresenterActivity
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.FileUtils
import ru.valbelia.spclub.utils.hideKeyboard

class NewCommentActivity :
    BasePresenterActivity<NewCommentPresenter, NewCommentRouter, NewCommentView>(R.layout.activity_new_comment),
    NewCommentView {

    /**
     * Filled by appComponent.inject in init, which must run before initPresenter reads it.
     */
    @Inject
    lateinit var presenter: NewCommentPresenter

    override val binding by viewBinding(ActivityNewCommentBinding::bind)
    /**
     * Set only by createImageFile; the camera result checks isInitialized before reading it,
     * because the legacy camera path may never have run.
     */
    private lateinit var currentPhotoPath: String
    /**
     * Files queued for the next send. Each pick handler assigns this same object to the adapter,
     * so the adapter's removals act on it too.
     */
    var attachmentList = mutableListOf<File>()
    private var recyclerAdapter: CommentsNewAttachmentsRecyclerAdapter? = null

    @BindView(R.id.buttonSend)
    lateinit var buttonSend: Button

    @BindView(R.id.buttonPhoto)
    lateinit var buttonPhoto: ImageView

    @BindView(R.id.buttonAttach)
    lateinit var buttonAttach: ImageView

    @BindView(R.id.editText)
    lateinit var editText: EditText


    @BindView(R.id.appbar)
    lateinit var appbar: AppBarLayout

    @BindView(R.id.root_toolbar)
    lateinit var rootToolbar: Toolbar

    @BindView(R.id.frgRootContent)
    lateinit var frgRootContent: ConstraintLayout

    @BindView(R.id.progress)
    lateinit var progress: FrameLayout

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * The legacy camera target, kept for the case where the camera returns no Intent data.
     */
    private var photoFile: File? = null
    /**
     * MediaStore entry created by captureImage and read back by the takePicture callback, which
     * runs after the camera app returns.
     */
    private lateinit var outputUri: Uri

    /**
     * Injection, presenter wiring, then lot id and views, in that order. A missing LOT_ID extra
     * gives the presenter a lot id of 0.
     */
    override fun init(context: Context, savedInstanceState: Bundle?) {
        appComponent.inject(this)
        initPresenter(presenter, NewCommentRouter(this), this)

        presenter.lotId = intent.getIntExtra(LOT_ID, 0)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE

        findViewById<View>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        // The strip scrolls horizontally, left to right, since reverseLayout is false.
        recyclerAdapter = CommentsNewAttachmentsRecyclerAdapter()
        val mLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        recyclerView.adapter = recyclerAdapter

        // A delete hides the strip only when no attachments remain.
        recyclerAdapter!!.onCloseImageListener={
            toggleView(recyclerView, recyclerAdapter!!.itemCount > 0)

        }

        recyclerView.layoutManager = mLayoutManager


        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Sending is allowed only while the text is non-empty; attachments alone do not enable
            // the button.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) buttonSend.isEnabled = true
                else buttonSend.isEnabled = false
            }
        })

        buttonSend.setOnClickListener {
            // Disabling before the call blocks repeat taps while the request runs.
            // showErrorNetwork turns the button back on for errors other than HTTP 401.
            buttonSend.isEnabled = false
            // A copy is sent, so the strip's list is kept for a retry and later picks never
            // change the list already passed to sendComment.
            presenter.sendComment(editText.text.toString(), attachmentList.toMutableList())
            hideKeyboard(this)
        }
        editText.requestFocus()
        showKeyboard()


    }

     /**
      * If nothing has focus, a new unattached View is passed, so the request has a target even
      * before focus settles.
      */
     fun showKeyboard() {
        val keyboard =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        keyboard.showSoftInput(currentFocus ?: View(this), InputMethodManager.SHOW_FORCED)
    }

    override fun showProgress(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun loadFragment(frag: Fragment, needAuth: Boolean, tag: String?) {

    }


    /**
     * Re-expands the app bar, resets any shift of the content, and pads its bottom by the toolbar
     * height so the last rows are not covered. Example: a toolbar 56 px high gives a bottom
     * padding of Math.round(56f) = 56. Before layout the height reads 0 and so does the padding.
     */
    fun setActionBarItems() {
        findViewById<Button>(R.id.back_button).apply {
            this.setCompoundDrawablesWithIntrinsicBounds(
                this@NewCommentActivity.resources.getDrawable(R.drawable.ic_chevron_left),
                null,
                null,
                null
            )
            visibility = View.VISIBLE
        }


        appbar.setExpanded(true, true)

        val actionBarHeight =
            findViewById<View>(R.id.root_toolbar).height * 1f // getting the action bar height

        frgRootContent.translationY = 0f

        frgRootContent.setPadding(
            0,
            frgRootContent.paddingTop,
            0,
            Math.round(actionBarHeight)
        )

        hideKeyboard(this)


    }


    /**
     * Asks for permissions only when both READ_EXTERNAL_STORAGE and READ_MEDIA_IMAGES are denied;
     * holding either one goes straight to the picker.
     */
    @OnClick(R.id.buttonAttach)
    fun onAttachButtonClick() {
        if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
            && (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            // API 33 and later ask for the media permissions. Earlier levels ask for
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ),
                    READ_EXTERNAL_STORAGE_PERMISSION
                );
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    READ_EXTERNAL_STORAGE_PERMISSION
                );
            }
        } else {
            // From API 29 the GetContent launcher is used. Below that, a chooser is started whose
            // result arrives in onActivityResult under SELECT_PICTURE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pickImageLauncher.launch("image/*")
            } else {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                val getIntentTest = Intent.createChooser(intent, getString(R.string.photo_select))
                startActivityForResult(getIntentTest, SELECT_PICTURE)
            }
        }
    }

    /**
     * Receives the picked content Uri and turns it into a filesystem path with FileUtils.getPath.
     * A null path shows the loading error toast instead of adding anything.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // Handle the returned Uri
        try {
            val selectedPath = FileUtils.getPath(it, this)
            selectedPath?.let {
                val file = File(it)
                attachmentList.add(file)
                // Assigns the same list object, not a copy, so the adapter and activity stay in
                // step.
                recyclerAdapter!!.attachmentList=attachmentList
                recyclerAdapter!!.notifyDataSetChanged()
                toggleView(
                    recyclerView, true
                )
            } ?: run {

                Toast.makeText(this, getString(R.string.error_loading_file), Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()

            Toast.makeText(this, getString(R.string.error_loading_file), Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * Only the camera permission decides the branch. The request still lists CAMERA first, so
     * grantResults[0] in onRequestPermissionsResult is the camera answer.
     */
    @OnClick(R.id.buttonPhoto)
    fun onPhotoButtonClick() {
        val getPermissionRead =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val getPermissionWrite =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val getPermissionCamera =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (getPermissionCamera != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                CAMERA_PERMISSION
            )
        } else {
            // API 29 and later write through MediaStore via captureImage; older levels write to an
            // app-specific file shared via FileProvider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                captureImage()
            } else {
                openCamera()
            }
        }
    }


    /**
     * Does nothing if no app can handle ACTION_IMAGE_CAPTURE or if the target file cannot be
     * created. On success the file is stored in the photoFile field before the camera starts, so
     * onActivityResult can find it.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
                this.photoFile = photoFile
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a provider declared for this app, or
                // getUriForFile throws.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "ru.valbelia.spclub.ui.ext.GenericFileProvider", photoFile
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(intent, CAMERA_RESULT)
            }
        }
    }

    /**
     * The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and an underscore, followed by a random
     * part that createTempFile inserts before ".jpg". If getExternalFilesDir returns null,
     * createTempFile falls back to the system temp directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File = File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )

        // Remember the path for the camera result
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * On success, outputUri is resolved to a path and attached; a null path adds nothing and shows
     * no message.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) {
            success ->
        if (success)
        // the image is stored at outputUri, created in captureImage() before the camera started
         {
            val selectedPath = FileUtils.getPath(outputUri, this)
            selectedPath?.let {
                val file = File(it)
                attachmentList.add(file)
                recyclerAdapter!!.attachmentList=attachmentList
                recyclerAdapter!!.notifyDataSetChanged()
                toggleView(
                    recyclerView, true
                )
            }
        } else if (::outputUri.isInitialized) {
            // the unused entry created in captureImage() is removed
            contentResolver.delete(outputUri, null, null)
        }
    }



    /**
     * Creates an empty MediaStore image row first, so the camera has a Uri to write into. The name
     * is "JPEG_" + epoch milliseconds + ".jpg". If insert returns null, the !! throws before the
     * camera is launched.
     */
    fun captureImage() {

        val contentValues: ContentValues = ContentValues()

        val fileName: String = "JPEG_${System.currentTimeMillis()}.jpg"

        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        outputUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
        )!!

        takePicture.launch(outputUri);
    }



    /**
     * Request codes keep the permission and activity-result callbacks apart: 100 and 200 for
     * permissions, 1 and 2 for results.
     */
    companion object {
        private val TAG = "MainActivity | NewCommentFragment"
        private val READ_EXTERNAL_STORAGE_PERMISSION = 100
        private val SELECT_PICTURE = 1
        private val CAMERA_PERMISSION = 200
        private val CAMERA_RESULT = 2



        private val LOT_ID = "lotId"

        /**
         * Starts the screen directly instead of returning an instance; the lot id travels under
         * LOT_ID and is read back in init.
         */
        fun newInstance(lotId: Int, context: Context) {
            val intent = Intent(context, NewCommentActivity::class.java)
            intent.putExtra(LOT_ID, lotId)
            context.startActivity(intent)


        }
    }

    /**
     * An empty grantResults, as when the dialog is interrupted, counts as denial. On a grant, the
     * original click handler runs again and re-checks the permissions before opening the picker or
     * camera.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {


            // Only grantResults[0] is checked: READ_MEDIA_IMAGES on API 33+, READ_EXTERNAL_STORAGE
            // below.
            READ_EXTERNAL_STORAGE_PERMISSION -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, open chooser
                    onAttachButtonClick()
                } else {
                    Toast.makeText(
                        applicationContext, "Вы отказали в разрешении на чтение " +
                                "с внешнего хранилища.", Toast.LENGTH_LONG
                    ).show()
                }
            }

            CAMERA_PERMISSION -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    onPhotoButtonClick()
                } else {
                    Toast.makeText(
                        applicationContext, "Вы отказали в разрешении на запись на внешнее хранилище.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Handles the two startActivityForResult routes used below API 29: the SELECT_PICTURE chooser
     * and the legacy CAMERA_RESULT capture. Any non-OK result for the chooser is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_PICTURE && data != null) {

                try {
                    val selectedPath = FileUtils.getPath(data.data, this)
                    // An empty path is treated like null, so no File is built from "".
                    if (selectedPath != null && selectedPath.length > 0) {

                        val file = File(selectedPath)
                        attachmentList.add(file)
                        recyclerAdapter!!.attachmentList=attachmentList
                        recyclerAdapter!!.notifyDataSetChanged()
                        toggleView(
                            recyclerView, true
                        )
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.error_loading_file),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                    Toast.makeText(
                        this,
                        getString(R.string.error_loading_file),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // This check sits outside the RESULT_OK block, so it tests the result code of the
        // camera request itself.
        if (requestCode == CAMERA_RESULT && resultCode == Activity.RESULT_OK) {
            // With EXTRA_OUTPUT set, the photo is in the file created before launch. The path from
            // createImageFile is used when data comes back, the saved photoFile when it does not;
            // both point to the same file.
            if (data != null) {
                if (::currentPhotoPath.isInitialized && currentPhotoPath.isNotEmpty()) {
                    val file = File(currentPhotoPath)

                    attachmentList.add(file)

                    recyclerAdapter!!.attachmentList=attachmentList
                    recyclerAdapter!!.notifyDataSetChanged()


                    toggleView(
                        recyclerView, true
                    )

                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.error_loading_file),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (photoFile != null) {
                attachmentList.add(photoFile!!)
                recyclerAdapter!!.attachmentList=attachmentList
                recyclerAdapter!!.notifyDataSetChanged()
                toggleView(
                    recyclerView, true
                )

            } else {
                Log.d("CAMERA_RESULT MAIN", "no file")
            }
        }

    }

    /**
     * Shows one thumbnail with a delete button per queued File. Its list is replaced by reference
     * from the activity, so addNewAttachs, setNewAttachs and deletes change whatever list was last
     * assigned.
     */
    class CommentsNewAttachmentsRecyclerAdapter :
        RecyclerView.Adapter<CommentsNewAttachmentsRecyclerAdapter.NewAttachViewHolder>() {
        /**
         * Called after each delete so the activity can hide the strip once it is empty.
         */
        var onCloseImageListener: () -> Unit = {}
        var attachmentList = mutableListOf<File>()
        /**
         * Lets the click lambda in onBindViewHolder refer to the adapter.
         */
        private val thisAdapter = this

        /**
         * Keeps the caller's list object rather than copying it.
         */
        fun setAttachments(attachmentList: MutableList<File>) {
            this.attachmentList = attachmentList
            notifyDataSetChanged()
        }


        @NonNull
        override fun onCreateViewHolder(
            @NonNull viewGroup: ViewGroup,
            i: Int
        ): NewAttachViewHolder {
            val v: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.new_attach_item, viewGroup, false)
            val vh = NewAttachViewHolder(v)
            return vh
        }

        override fun onBindViewHolder(@NonNull viewHolder: NewAttachViewHolder, i: Int) {
            // Each bind decodes the file again through FileUtils.normalizeRotationImageFile; a
            // file missing on disk gets an empty thumbnail but stays in the list.
            val attach: File = attachmentList.get(i)

            if (attach.exists()) {
                try {
                    viewHolder.thumbnail.setImageBitmap(
                        FileUtils.normalizeRotationImageFile(
                            attach
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                viewHolder.thumbnail.setImageDrawable(null)
            }
            // The position captured here is the one from this bind; notifyDataSetChanged after
            // each delete rebinds every row with fresh positions.
            viewHolder.deleteBtn.setOnClickListener { view ->
                thisAdapter.deleteNewAttachByPos(i)
                onCloseImageListener()
            }
        }

        override fun getItemCount(): Int {
            return attachmentList.size
        }

        fun addNewAttachs(newAttachs: List<File>) {
            attachmentList.addAll(newAttachs)
            notifyDataSetChanged()
        }

        /**
         * Clears in place, so a list shared with the activity is emptied and refilled too.
         */
        fun setNewAttachs(newAttachs: List<File>) {
            attachmentList.clear()
            attachmentList.addAll(newAttachs)
            notifyDataSetChanged()
        }

        /**
         * Removes by value, so with two equal Files (same path) the first match is removed, not
         * necessarily the row tapped. A null pos throws at the !!.
         */
        fun deleteNewAttachByPos(pos: Int?) {
            Log.d("", "" + attachmentList.remove(attachmentList.get(pos!!)))
            Log.d("", "" + attachmentList.size)
            notifyDataSetChanged()
        }

        /**
         * Looks up both child views once per holder, so binding does no view searches.
         */
        class NewAttachViewHolder(itemView: View) : RecyclerView.ViewHolder(
            itemView
        ) {
            var thumbnail: ImageView

            var deleteBtn: ImageView

            init {
                thumbnail = itemView.findViewById(R.id.thumbnail)
                deleteBtn = itemView.findViewById(R.id.delete_btn)
            }
        }


    }

    /**
     * GONE rather than INVISIBLE, so a hidden strip takes no space in the layout.
     */
    private fun toggleView(view: View, visible: Boolean) {
        view.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun showErrorNetwork(e: Throwable) {
        e.let{
            if (it is HttpException) {
                // A 401 closes the screen with the send button still disabled. Other errors
                // re-enable it for a retry and show a message.
                if (it.code() == 401) {
                    onBackPressed()
                } else  {
                    buttonSend.isEnabled = true
                    showError(it)

                }
            } else {
                buttonSend.isEnabled = true
                showError(it)
            }


        }
    }

    /**
     * Only HTTP 422 bodies are read for detail, as a JSON array of ErrorMess422 whose messages
     * become one toast. Other HTTP codes and non-HTTP errors show a fixed unavailable-service
     * message.
     */
    override fun showError(e: Throwable) {
        e.let{
            if (it is HttpException) {
                if (it.code() == 422) {
                    try {
                        // The body can be read only once, so it is kept as a string before
                        // parsing.
                        val error: String = it.response().errorBody()!!.string()
                        val gson =
                            Gson()
                        try {
                            var toastErr = ""
                            val errArr =
                                gson.fromJson(
                                    error,
                                    Array<ErrorMess422>::class.java
                                )
                            // Each message gets a "- " prefix. For messages "x" and "y" the toast
                            // reads "- x" and "- y" on separate lines.
                            for (err in errArr) {
                                if (toastErr != "") toastErr = toastErr + "\n"
                                toastErr = toastErr + "- " + err.message
                            }
                            Toast.makeText(
                                applicationContext,
                                toastErr,
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (e1: JsonSyntaxException) {
                            // Shown when the 422 body is not a JSON array matching ErrorMess422.
                            Toast.makeText(
                                applicationContext,
                                "Неизвестная ошибка. Попробуйте позже.",
                                Toast.LENGTH_LONG
                            ).show()
                            e1.printStackTrace()
                        }
                    } catch (e1: IOException) {
                        // Reading the body failed, so the generic toast replaces the message list.
                        e1.printStackTrace()
                        Toast.makeText(
                            applicationContext,
                            "Неизвестная ошибка. Попробуйте позже.",
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                } else Toast.makeText(
                    applicationContext,
                    "Сервис недоступен. Попробуйте позже.",
                    Toast.LENGTH_LONG
                ).show()
            } else Toast.makeText(
                applicationContext,
                "Сервис недоступен. Попробуйте позже.",
                Toast.LENGTH_LONG
            ).show()


        }

    }


}
