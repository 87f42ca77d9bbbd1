/*
 * Copies the three account date-times, last login, account creation and linking to GP, from
 * AccountDates into AccountUsage without any conversion.
 */
package app.mapper3

import app.config.AccountUsage
import app.consent.model.AccountDates

class StatusMapper : Mapper<AccountDates, AccountUsage>() {

    override fun map(source: AccountDates): AccountUsage {
        return AccountUsage(
            lastLoginDateTime = source.lastLoginDateTime,
            accountCreationDateTime = source.accountCreationDateTime,
            linkedToGPDateTime = source.linkedToGPDateTime,
        )
    }

    // not implemented
    override fun unmap(source: AccountUsage): Nothing? {
        return null
    }
}
