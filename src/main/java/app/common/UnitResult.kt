package app.common

/**
 * The parameter type of a use case that takes no input; callers pass null.
 */
class UnitResult private constructor()
