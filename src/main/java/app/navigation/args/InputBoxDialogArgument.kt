/*
 * Dialog settings whose texts default to empty strings and whose visibility flags default to
 * false.
 */
package app.navigation.args

data class InputBoxDialogArgument (
    val title : String? = "",
    val description : String? = "",
    val inputBoxVisibility : Boolean = false,
    val buttonText : String? = "",
    val closeButtonVisibility: Boolean = false,
    val inputBoxHint:String?=""
)
