package app.form.model

/**
 * The last row of the form summary: the send button.
 */
class SendFormItem : ListItem {
    override fun type(): ListItem.ListItemType = ListItem.ListItemType.SEND
}
