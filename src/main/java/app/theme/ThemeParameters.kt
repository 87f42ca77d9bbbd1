/*
 * Pairs the optional theme colors and typography, and either may be null.
 */
package app.theme

import app.reads.ThemeColors
import app.reads.ThemeTypography

data class ThemeParameters(val colors: ThemeColors?, val typography: ThemeTypography?)
