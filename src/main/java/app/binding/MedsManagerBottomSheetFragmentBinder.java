package app.binding;

import app.binder.Binder;
import app.ui.dialog.MedsManagerBottomSheetFragment;

/**
 * Binder contract for MedsManagerBottomSheetFragment, with a Listener typed to the same fragment.
 */
public interface MedsManagerBottomSheetFragmentBinder extends Binder<MedsManagerBottomSheetFragment> {
    interface Listener extends Binder.Listener<MedsManagerBottomSheetFragment> {
    }
}
