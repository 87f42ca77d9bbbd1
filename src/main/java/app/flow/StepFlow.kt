/*
 * Holds an ordered list of typed steps plus two mutable flags, pendingChange and expanded, both
 * starting false.
 */
package app.flow

class StepFlow(
    val mSteps: List<Step>,
) {
    enum class StepType {
        SEARCH_PRACTICE,
        REGISTRATION_DETAILS,
        ACCOUNT_DETAILS
    }
    
    var pendingChange = false

    class Step(
        val stepType: StepType,
        val index: Int
    )

    var expanded = false
}
