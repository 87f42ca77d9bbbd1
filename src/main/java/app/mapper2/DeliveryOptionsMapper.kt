/*
 * Converts a possibly null NavigationState into DeliveryOptions in one direction only; reverse
 * always throws UnsupportedOperationException.
 */
package app.mapper2

import app.config.NavigationState
import app.imagerow.DeliveryOptions
import app.mapper3.Mapper

class DeliveryOptionsMapper : Mapper<NavigationState, DeliveryOptions>() {

    override fun map2(source: NavigationState?): DeliveryOptions {
        // A null source still yields an object, with section null and every flag false because
        // null == true is false.
        return DeliveryOptions(
            source?.section,
            source?.isVisible == true,
            source?.isExpanded == true,
            source?.isPlaceholder == true
        )
    }

    override fun reverse(source: DeliveryOptions): NavigationState {
        throw UnsupportedOperationException("Not implemented")
    }
}
