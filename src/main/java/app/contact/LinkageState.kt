/*
 * Linkage screen state that defaults to disabled with no error attached.
 */
package app.contact

class LinkageState(val enabled: Boolean = false, val errorState: ErrorState? = null) {
}
