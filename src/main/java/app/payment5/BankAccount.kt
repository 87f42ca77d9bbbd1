/*
 * A Parcelable sealed type for bank accounts whose only variant holds a name and an optional
 * email.
 */
package app.payment5

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class BankAccount : Parcelable {

    @Parcelize
    internal data class USBankAccount(
        val name: String,
        val email: String?
    ): BankAccount()

}
