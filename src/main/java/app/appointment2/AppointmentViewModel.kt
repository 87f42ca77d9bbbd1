/*
 * Holds the state of one appointment booking flow as plain mutable fields, plus LiveData that
 * views observe. getPriceText combines price and currency into display text, and isSlotBookable
 * reads availability to decide whether booking can go ahead. reset returns the flow to a blank
 * state: it clears price, availability and the selected slot and empties both delivery-method
 * lists. Those lists are LiveData written with setValue, so reset and the delivery-method setters
 * must run on the main thread.
 */
package app.appointment2

import androidx.lifecycle.MutableLiveData
import app.appointment.AppointmentFlowArgs
import app.appointment.CareCategoryModel
import app.appointment.CareProviderModel
import app.appointment.AppointmentSlot
import app.appointment.DeliveryMethod
import app.appointment.ItemCollection
import app.resource.BaseViewModel2
import app.model7.ServiceItem
import com.rennevo.appointments.model.ServiceSelection
import app.articles.StringUtils
import java.text.DecimalFormat

class AppointmentViewModel : BaseViewModel2() {

    var canBook = false
    var available = false
    var location: AppointmentSlot? = null
    var provider: ServiceItem? = null
    var availability: CareProviderModel? = null
    var selectedSlot: ItemCollection? = null
    var price: Double? = null
    var currency: String? = null
    var loading = false
    var reviewed = false
    /** Video appointments are offered in the booking flow (the provider details show the video note otherwise). */
    var isVideoEnabled = false

    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 10.0 prints as 10 and
     * 12.5 prints as 12.5.
     */
    private val priceFormat = DecimalFormat("###.##")

    val daySlots = MutableLiveData<AppointmentFlowArgs>()
    val weekSlots = MutableLiveData<AppointmentFlowArgs>()
    val summaries = MutableLiveData<CareCategoryModel>()
    val defaultAppointment = ServiceSelection()
    val errorVisible = MutableLiveData<Boolean>()
    val saveEnabled = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()

    var confirmed: Boolean? = false

    private val deliveryMethods = MutableLiveData<List<DeliveryMethod>>()
    private val defaultDeliveryMethods = MutableLiveData<List<DeliveryMethod>>()
    var themeColor = "#005eb8"
    var searchQuery = ""

    private fun clearSlot() {
        availability = null
        selectedSlot = null
    }

    private fun clearPrice() {
        price = null
        currency = null
    }

    /**
     * Returns empty text unless a price is set and currency is non-empty; with price 12.5 and
     * currency EUR the result is "12.5 EUR".
     */
    fun getPriceText(): String {
        return if (price != null && StringUtils.isNotEmpty(currency)) {
            "${priceFormat.format(price!!)} $currency"
        } else ""
    }

    /**
     * Returns null, not an empty list, until a list has been set.
     */
    fun getDeliveryMethods(): List<DeliveryMethod?>? {
        return deliveryMethods.getValue()
    }

    fun setDefaultDeliveryMethods(defaultDeliveryMethodList: List<DeliveryMethod>) {
        defaultDeliveryMethods.setValue(defaultDeliveryMethodList)
    }

    fun setDeliveryMethods(deliveryMethods: List<DeliveryMethod>) {
        this.deliveryMethods.setValue(deliveryMethods)
    }

    fun reset() {
        clearPrice()
        loadDefaultDeliveryMethods()
        loadDeliveryMethods()
        clearSlot()
    }

    /**
     * Unlike getDeliveryMethods, this falls back to an empty list when nothing has been set.
     */
    fun getDefaultDeliveryMethods(): List<DeliveryMethod?> {
        return defaultDeliveryMethods.getValue() ?: emptyList()
    }

    /**
     * False when availability is null or when either flag is false or null; both flags must be
     * true.
     */
    fun isSlotBookable(): Boolean {
        return availability?.hasOnlineProvider == true &&
                availability?.showProductAffiliatesAfterServiceProviders == true
    }

    fun loadDefaultDeliveryMethods() {
        setDefaultDeliveryMethods(emptyList())
    }

    fun loadDeliveryMethods() {
        setDeliveryMethods(emptyList())
    }

}
