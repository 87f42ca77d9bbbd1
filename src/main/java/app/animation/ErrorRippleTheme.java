package app.animation;

import d1.k1_2;

import g0.b1_2;

import k0.f_2;
import k0.o_2;

import n0.l_2;
import n0.n_2;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. Use INSTANCE, since the constructor is private.
 */
final class ErrorRippleTheme implements o_2 {

    public static final ErrorRippleTheme INSTANCE = new ErrorRippleTheme();

    private ErrorRippleTheme() {}

    @NotNull
    @Override
    public f_2 a(l_2 composer, int i) {
        // The same key is used for the opening call and the trace call. Keep both numbers equal
        // when editing, here and in b.
        composer.e(-1935762054);
        if (n_2.K()) {
            n_2.V(-1935762054, i, -1, "com.stripe.android.paymentsheet.ui.ErrorRippleTheme.rippleAlpha (EditPaymentMethod.kt:281)");
        }
        // Both results derive from the same two theme lookups. This one also applies the constant
        // 0.25.
        f_2 alpha = o_2.a.a(k1_2.p(b1_2.a.a(composer, b1_2.b).d(), 0.25f, 0.0f, 0.0f, 0.0f, 14, null), b1_2.a.a(composer, b1_2.b).o());
        if (n_2.K()) {
            n_2.U();
        }
        composer.M();
        return alpha;
    }

    @Override
    public long b(l_2 composer, int i) {
        composer.e(1543783583);
        if (n_2.K()) {
            n_2.V(1543783583, i, -1, "com.stripe.android.paymentsheet.ui.ErrorRippleTheme.defaultColor (EditPaymentMethod.kt:273)");
        }
        long color = o_2.a.b(b1_2.a.a(composer, b1_2.b).d(), b1_2.a.a(composer, b1_2.b).o());
        if (n_2.K()) {
            n_2.U();
        }
        composer.M();
        return color;
    }
}
