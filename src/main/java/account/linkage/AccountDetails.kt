package account.linkage

/**
 * Details of a linked account.
 */
class AccountDetails(
        private var accountLinkageKey: String = "",
        private var isLinked: Boolean = false,

        private val odsCode: String = "",

        private var accountId: String = "",

        private val nhsNumber: String = "",

        private var position: Int = 0
)
