/*
 * Renders a centered text label inside StripeTheme, padded 4 dp on three sides and 5 dp at the
 * bottom, with an optional packed ARGB color.
 */
package app.animation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.stripe.android.uicore.StripeTheme
import bu.i
import bu.j_2

@Composable
private fun labelUi(text: String, value: Int?) {
    StripeTheme {
        Text(
            modifier =
            Modifier
                .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 5.dp),
            text = text,
            style = i(j_2.b()),
            color = value?.let { Color(it) } ?: Color.Companion.Unspecified,
            textAlign = TextAlign.Center
        )
    }
}
