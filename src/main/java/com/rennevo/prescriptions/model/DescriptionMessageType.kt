package com.rennevo.prescriptions.model

/**
 * Which text heads the archived requests: the usual one, or the one for no active request.
 */
sealed class DescriptionMessageType {
    object ActiveState : DescriptionMessageType()
    object NoActiveWithArchivedState : DescriptionMessageType()

    companion object {
        fun of(activeCount: Int): DescriptionMessageType =
            if (activeCount == 0) NoActiveWithArchivedState else ActiveState
    }
}
