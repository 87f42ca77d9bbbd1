/*
 * Supplies ripple styling for Compose material components from the current MaterialTheme colors,
 * as a stateless singleton. Both methods read the theme's colors twice through the composer, once
 * for a color value and once for its isLight flag, and hand them to RippleTheme.a helpers. Each
 * wraps its work in a replaceable group and optional trace events so the composer can track the
 * call.
 */
package app.animation;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material.MaterialTheme;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import org.jetbrains.annotations.NotNull;

final class ErrorRippleTheme implements RippleTheme {

    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final ErrorRippleTheme INSTANCE = new ErrorRippleTheme();

    private ErrorRippleTheme() {}

    @NotNull
    @Override
    public RippleAlpha rippleAlpha(Composer composer, int i) {
        // Each start of the group is matched by endReplaceableGroup before the return; leaving one
        // open would unbalance the composer's group stack.
        composer.startReplaceableGroup(-1935762054);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1935762054, i, -1, "com.stripe.android.paymentsheet.ui.ErrorRippleTheme.rippleAlpha (EditPaymentMethod.kt:281)");
        }
        RippleAlpha alpha = RippleTheme.a.a(Color.p(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).d(), 0.25f, 0.0f, 0.0f, 0.0f, 14, null), MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).isLight());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return alpha;
    }

    @Override
    public long b(Composer composer, int i) {
        composer.startReplaceableGroup(1543783583);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1543783583, i, -1, "com.stripe.android.paymentsheet.ui.ErrorRippleTheme.defaultColor (EditPaymentMethod.kt:273)");
        }
        long color = RippleTheme.a.b(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).d(), MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).isLight());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }
}
