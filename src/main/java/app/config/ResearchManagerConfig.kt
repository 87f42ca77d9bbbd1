/*
 * Groups five settings objects; only the prompt entity is non-null.
 */
package app.config

class ResearchManagerConfig(
    var settings: BooleanPair?,
    var options: ToggleState?,
    val config: EnabledFlag2?,
    val limits: VisibleFlag?,
    val researchManagerPromptEntity: ActiveFlag
)
