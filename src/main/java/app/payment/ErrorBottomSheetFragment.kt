/*
 * Base bottom-sheet dialog that shows on a tinted, edge-to-edge window, keeps its sheet fully
 * open, and gives subclasses ways to close it and show error snackbars. onCreateDialog injects
 * dependencies and styles the window. onViewCreated only registers a show listener, and the sheet
 * behaviour is attached, given StateCallback and expanded only once the dialog is shown. Until
 * then behaviour is uninitialised, so subclasses go through the nullable behavior property, and
 * closeWithAnimation falls back to a plain dismiss.
 */
package app.payment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import app.ui3.SnackbarHelper
import app.util.CustomTabsLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import uk.co.patient.rennevo.R

open class ErrorBottomSheetFragment: BottomSheetDialogFragment() {

  companion object {

    /**
     * Runs from the show listener because the sheet view exists only after showing; if the view is
     * not found it returns early, behaviour stays uninitialised and behavior keeps returning null.
     */
    private fun configureBottomSheet(bottomSheetFragment: ErrorBottomSheetFragment, baseDialog: DialogInterface) {
      val bottomSheet = (baseDialog as BottomSheetDialog)
          .findViewById<View>(com.dorsalin.sdk.R.id.design_bottom_sheet) ?: return
      bottomSheetFragment.behaviour = BottomSheetBehavior.from(bottomSheet)
      // StateCallback reads behaviour from the fragment, so behaviour must be assigned on the line
      // above before the callback can fire.
      bottomSheetFragment.behaviour.addBottomSheetCallback(StateCallback(bottomSheetFragment))
      setBottomSheetState(bottomSheetFragment.behaviour)
    }

    private fun setBottomSheetState(behavior: BottomSheetBehavior<View>) {
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
  }

  // Keeps the sheet expanded whenever the user starts dragging it.
  private class StateCallback(private val bottomSheetFragment: ErrorBottomSheetFragment) :
      BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Any drag is answered by forcing the expanded state, so the user cannot pull the sheet down
     * by hand, while closeWithAnimation's hide is set in code and is not a drag.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
      if (newState == BottomSheetBehavior.STATE_DRAGGING) {
        bottomSheetFragment.behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
      }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
  }

  /**
   * Assigned only in configureBottomSheet; reading it before the dialog is shown throws, which is
   * why subclasses use behavior.
   */
  private lateinit var behaviour: BottomSheetBehavior<View>

  // Null until the dialog has been shown and the sheet behaviour attached.
  protected val behavior: BottomSheetBehavior<View>?
    get() = if (::behaviour.isInitialized) behaviour else null

  /**
   * Both injected fields are filled in onCreateDialog, so they cannot be used before the dialog is
   * created.
   */
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var browserUtil: CustomTabsLauncher

  override fun getTheme() = R.style.AppTheme

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    AndroidSupportInjection.inject(this)
    dialog.window?.let { window ->
      val backgroundShading = window.context?.getColor(R.color.primary_opacity_95)!!
      window.setBackgroundDrawable(ColorDrawable(backgroundShading))
      setWindowFlags(window)
    }
    return dialog
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Configuration is deferred to the show listener; calling configureBottomSheet here would find
    // no sheet view yet.
    dialog?.setOnShowListener { dialog -> configureBottomSheet(this, dialog) }
  }

  /**
   * Clearing translucent status and drawing system bar backgrounds lets the colours below take
   * effect, and the fullscreen layout flag lets content extend under the transparent status bar.
   */
  private fun setWindowFlags(window: Window) {
    with(window) {
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      statusBarColor = Color.TRANSPARENT
      navigationBarColor = Color.BLACK
    }
  }

  /**
   * Slides the sheet down; the dialog dismisses itself once the sheet is hidden. Without a sheet
   * behaviour (not shown yet) it dismisses at once.
   */
  protected fun closeWithAnimation() {
    val sheet = behavior
    if (sheet != null) {
      // The behaviour does not move to STATE_HIDDEN unless hideable, so this flag must be set
      // first.
      sheet.isHideable = true
      sheet.setState(BottomSheetBehavior.STATE_HIDDEN)
    } else {
      dismiss()
    }
  }

  protected fun dismissSheet() {
    dismiss()
  }

  /**
   * A null message falls back to the generic API failure text; nothing is shown if there is no
   * dialog or window.
   */
  protected fun showErrorMessage(
    errorString: String? = null) {
    val decorView = dialog?.window?.decorView
    decorView?.let { view ->
      SnackbarHelper.showError(
          view, errorString ?: getString(R.string.error_api_failure)
      ).show()
    }
  }
}
