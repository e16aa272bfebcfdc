/*
 * Binds a list of offices, each with an image, name, address and optional phone, into RecyclerView
 * rows. Tapping a row sends a Completable request on the io scheduler and handles the result on
 * the main thread. The request sets either the user's default office for cityId or the office of
 * the current order. Every request goes into one CompositeDisposable, which is cleared when the
 * RecyclerView leaves the window or the adapter is detached from it, so that finished calls no
 * longer reach the activity. The constructor's context must be a MainActivity, because it serves
 * both for loading images and for navigation and error display.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.utils.PrefUtils

class OfficesRecyclerAdapter : RecyclerView.Adapter<OfficesRecyclerAdapter.OfficeViewHolder> {
    /**
     * Replaced as a whole by setOffices. Rows read it by adapter position.
     */
    private var couriersList: MutableList<SkladOffice>
    private val context: Context
    private val parentActivity: MainActivity
    /**
     * May be null when assigned, but the click handler applies !! to it, so it must be non-null
     * before any row is tapped.
     */
    var isGlobalContext: Boolean? = null
    var currentOrderLite: OrderLite? = null
    private val cityId: Int
    /**
     * Shared by the requests of all rows.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // clear() disposes the pending requests but leaves the container usable, so taps after
        // reattaching still work.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                compositeDisposable.clear()
            }
        })
    }

    /**
     * Covers the case where the adapter is swapped out while the RecyclerView stays on screen.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        compositeDisposable.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull viewGroup: ViewGroup, viewType: Int): OfficeViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.officce_item, viewGroup, false)
        return OfficeViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull cityViewHolder: OfficeViewHolder, position: Int) {
        val officces = couriersList[position]
        // Each bind builds its own service and key. Only this row's click listener uses them;
        // subscriptions go into the adapter's shared disposable container.
        val apiService = ApiClient.getClient(parentActivity.applicationContext).create(ApiService::class.java)
        val uid = PrefUtils.getApiKey(parentActivity.applicationContext)
        run {
            // skladOfficeType!! throws if an office has no type. All images are cached on disk.
            Glide.with(context)
                    .load(officces.skladOfficeType!!.skladOfficesTypeImage)
                    .thumbnail(1.0f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(cityViewHolder.icon)
        }
        cityViewHolder.title.text = officces.officeName
        cityViewHolder.address.text = officces.officeAddress
        // Null and empty phone strings both hide the row. The text is still assigned in either
        // case.
        cityViewHolder.phone.visibility = if (officces.officePhone != null && officces.officePhone!!.isNotEmpty()) View.VISIBLE else View.GONE
        cityViewHolder.phone.text = officces.officePhone
        // Outside the global context with an order at hand the office is set for that order, otherwise for the user
        cityViewHolder.itemView.setOnClickListener {
            // With isGlobalContext false and an order present, the order branch runs. With true,
            // the user branch runs even if an order is present.
            if (isGlobalContext!! || currentOrderLite == null) {
                compositeDisposable.add(apiService.userSetOffice(uid, cityId, officces.officeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableCompletableObserver() {
                            override fun onComplete() {
                                // On success the office is saved as the default delivery and a
                                // toast is shown. The activity then switches to its profile
                                // fragment.
                                PrefUtils.storeUserDefaultDelivery(context, officces)
                                Toast.makeText(context, "Выбран " + officces.officeName, Toast.LENGTH_LONG).show()
                                parentActivity.loadFragment(parentActivity.profileFragment)
                            }

                            override fun onError(e: Throwable) {
                                parentActivity.showError(e)
                            }
                        }))
            } else {
                // The office is attached to the order through the order's puorId. Errors go to the
                // activity's error display.
                compositeDisposable.add(apiService.ordersSetOffice(uid, currentOrderLite!!.puorId, officces.officeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableCompletableObserver() {
                            override fun onComplete() {
                            }

                            override fun onError(e: Throwable) {
                                parentActivity.showError(e)
                            }
                        }))
            }
        }
    }

    override fun getItemCount(): Int {
        return couriersList.size
    }

    /**
     * Replaces the list and redraws every row, because no finer change notification is sent.
     */
    fun setOffices(couriers: MutableList<SkladOffice>) {
        couriersList = couriers
        notifyDataSetChanged()
    }

    class OfficeViewHolder : RecyclerView.ViewHolder {
        var icon: ImageView
        var title: TextView
        var address: TextView
        var phone: TextView

        constructor(view: View) : super(view) {
            icon = view.findViewById(R.id.icon)
            title = view.findViewById(R.id.officce_title_text_view)
            address = view.findViewById(R.id.address_title_text_view)
            phone = view.findViewById(R.id.phone_title_text_view)
        }
    }

    /**
     * The cast throws ClassCastException unless context is a MainActivity.
     */
    constructor(officces: MutableList<SkladOffice>, context: Context, globalContext: Boolean?, cityId: Int, currentOrder: OrderLite?) {
        couriersList = officces
        this.context = context
        parentActivity = context as MainActivity
        isGlobalContext = globalContext
        this.cityId = cityId
        currentOrderLite = currentOrder
    }
}
