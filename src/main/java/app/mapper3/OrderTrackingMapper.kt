/*
 * Copies API order tracking details into the app model, replacing each missing string with an
 * empty string and missing progress with zero; reverse mapping yields null.
 */
package app.mapper3

import app.pharmacy.model.OrderTrackingDetails
import com.rennevo.network.models.prescriptions.OrderTrackingDetails as ApiOrderTrackingDetails

class OrderTrackingMapper : Mapper<ApiOrderTrackingDetails, OrderTrackingDetails>() {

    override fun map(source: ApiOrderTrackingDetails) =
        OrderTrackingDetails(
            color = source.color ?: "",
            level = source.progress ?: 0,
            status = source.status ?: "",
            message = source.message ?: ""
        )

    override fun reverse(orderTrackingDetails: OrderTrackingDetails?): ApiOrderTrackingDetails? = null
}
