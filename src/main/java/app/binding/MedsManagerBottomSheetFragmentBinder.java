/*
 * Dagger injector for MedsManagerBottomSheetFragment; the nested Listener is the factory Dagger
 * calls to create an injector for that bottom sheet.
 */
package app.binding;

import dagger.android.AndroidInjector;
import app.ui.dialog.MedsManagerBottomSheetFragment;

public interface MedsManagerBottomSheetFragmentBinder extends AndroidInjector<MedsManagerBottomSheetFragment> {
    interface Listener extends AndroidInjector.Factory<MedsManagerBottomSheetFragment> {
    }
}
