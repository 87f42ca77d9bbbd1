package app.form.model

/**
 * A row of the form summary list.
 */
interface ListItem {
    fun type(): ListItemType

    enum class ListItemType {
        HEADER,
        ITEM,
        SEND
    }
}
