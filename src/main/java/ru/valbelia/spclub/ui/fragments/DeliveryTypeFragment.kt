/*
 * Shows two delivery options, pickup and door delivery, in a ListView, and opens the matching next
 * screen through the hosting MainActivity when one is tapped. The option labels are wrapped as
 * one-key maps so SimpleAdapter can bind them into item_deliver_menu rows. Pickup creates an
 * OfficesFragment from cityName, cityID, isGlobalContext and currentOrderLite, while door delivery
 * creates a PostFragment that carries only isGlobalContext. Either way the new fragment is stored
 * on the activity, set as pageUserFragment and then loaded, so the caller must set these fields
 * before the user taps.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.SimpleAdapter

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentDeliveryTypeBinding
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding

@Deprecated("Фрагмент под удаление")
class DeliveryTypeFragment : BaseFragment(R.layout.fragment_delivery_type) {

    override val binding by viewBinding(FragmentDeliveryTypeBinding::bind)

    var parentActivity: MainActivity? = null
    private var deliveryTypeLV: ListView? = null
    /**
     * These are read when pickup is tapped, not at init, so a caller may still set them after the
     * fragment is shown.
     */
    var cityName: String = ""
    var cityID = 0

    var isGlobalContext: Boolean? = null
    var currentOrderLite: OrderLite? = null

    override fun init(context: Context, savedInstanceState: Bundle?) {
        val title: String = getString(R.string.title_delivery_type)
        setToolbarStrTitle(title, true)
        parentActivity = activity as MainActivity?
        deliveryTypeLV = binding.deliveryTypeLv

        //Массив с данными - список меню
        val someArrControlsData =
            arrayOf("Самовывоз", "Доставка до двери")

        // упаковываем данные в понятную для адаптера структуру
        val contentAL = java.util.ArrayList<HashMap<String, String>>(
            someArrControlsData.size
        )
        // A new map is created for each row so that rows never share one map.
        var m: MutableMap<String, String?>?
        for (i in someArrControlsData.indices) {
            m = HashMap()
            m[ATTRIBUTE_NAME_TEXT] = someArrControlsData[i]
            // The cast only narrows the value type so the map fits contentAL's element type.
            contentAL.add(m as HashMap<String, String>)
        }
        // массив имен атрибутов, из которых брать данные
        val from = arrayOf(ATTRIBUTE_NAME_TEXT)
        // массив ID View-компонентов, в которые будем вставлять данные
        val to = intArrayOf(R.id.text)
        // создаем адаптер
        val simpleAdapter = SimpleAdapter(
            parentActivity, contentAL,
            R.layout.item_deliver_menu, from, to
        )
        // определяем список и присваиваем ему адаптер
        deliveryTypeLV!!.adapter = simpleAdapter
        // The position equals the index in someArrControlsData, so 0 is pickup and 1 is door
        // delivery.
        deliveryTypeLV!!.onItemClickListener = OnItemClickListener { parent, view, position, id ->
            when (position) {
                0 -> {
                    // The offices screen is kept in the activity's officesFragment field and also
                    // becomes pageUserFragment before it is loaded.
                    parentActivity!!.officesFragment = OfficesFragment.newInstance(
                        cityName,
                        cityID,
                        isGlobalContext,
                        currentOrderLite
                    )
                    parentActivity!!.pageUserFragment = parentActivity!!.officesFragment
                    parentActivity!!.loadFragment(parentActivity!!.pageUserFragment)
                }
                1 -> {
                    parentActivity!!.postFragment = PostFragment()
                    // Only isGlobalContext is passed on, so cityName, cityID and currentOrderLite
                    // do not reach the door-delivery screen.
                    parentActivity!!.postFragment.isGlobalContext = isGlobalContext
                    parentActivity!!.pageUserFragment = parentActivity!!.postFragment
                    parentActivity!!.loadFragment(parentActivity!!.pageUserFragment)
                }
            }
        }
    }

    override fun getError(e: Throwable): String {
        return ""
    }

    override fun showErrorNetwork(e: Throwable) {
    }

    companion object {
        private const val TAG = "MainActivity | DeliveryTypeFragment"
    }

    /**
     * The same key is used for each row map and for the from array, which is how SimpleAdapter
     * puts each label into the R.id.text view.
     */
    val ATTRIBUTE_NAME_TEXT = "text"
}
