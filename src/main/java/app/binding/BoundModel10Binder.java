package app.binding;

import app.binder.Binder;
import app.gp.ui.BoundModel10;

/**
 * Binder contract for BoundModel10, with a Listener typed to the same model.
 */
public interface BoundModel10Binder extends Binder<BoundModel10> {
    interface Listener extends Binder.Listener<BoundModel10> {
    }
}
