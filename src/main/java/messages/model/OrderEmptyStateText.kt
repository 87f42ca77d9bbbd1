/*
 * Supplies the description string resource for the empty orders state, with one singleton for each
 * case of active and archived orders.
 */
package messages.model

import uk.co.patient.rennevo.R

sealed class OrderEmptyStateText {
    abstract val descriptionResId: Int

    object NoActiveNoArchivedState : OrderEmptyStateText() {
        override val descriptionResId: Int
            get() = R.string.text_description_without_active_orders_without_archived_orders
    }

    object NoActiveWithArchivedState : OrderEmptyStateText() {
        override val descriptionResId: Int
            get() = R.string.text_description_without_active_orders_with_archived_orders
    }

    /**
     * Resolves to the same resource as NoActiveNoArchivedState, so both show identical text. They
     * differ only in type, for callers that match on it.
     */
    object NoActiveNoArchivedFallbackState : OrderEmptyStateText() {
        override val descriptionResId: Int
            get() = R.string.text_description_without_active_orders_without_archived_orders
    }
}
