/*
 * Maps an integer multi-factor status to an enum that carries an action string and a display
 * title.
 */
package app.contact

enum class MfaAction(val value: Int, val action: String, val title: String) {

    NONE(0, "none", ""),

    SET(1, "setMfa","Update your Memorable Word"),

    CHANGE(2, "changeMfa","Update your Memorable Word");

    companion object {
        @JvmStatic
        fun getStatus(value: Int):MfaAction{
            return if(value == SET.value){
                SET
            } else if(value == CHANGE.value){
                CHANGE
            }  else {
                NONE
            }
        }

        @JvmStatic
        fun getAction(value: Int): String {
            return if(value == SET.value){
                SET.action
            } else if(value == CHANGE.value){
                CHANGE.action
            }  else {
                NONE.action
            }
        }

        @JvmStatic
        fun getTitle(value: Int): String{
            return if(value == SET.value){
                SET.title
            } else if(value == CHANGE.value){
                CHANGE.title
            }  else {
                NONE.title
            }
        }
    }
}
