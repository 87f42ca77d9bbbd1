/*
 * Declares the view references for an appointment-details layout: buttons, text views, linear
 * layouts, dividers, a progress bar and a scroll container. The class is abstract and extends
 * ViewDataBinding, so a concrete subclass finds the views and passes them in. The protected
 * constructor forwards the binding component, the root view and the count of observed local fields
 * to ViewDataBinding, then stores each view. The fields are public and final, so callers read them
 * directly and cannot replace them after construction. No variables and no binding logic live
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppointmentDetailsBinding3 extends ViewDataBinding {

	/**
	 * Arguments are stored one-to-one in the field of the same name, in the order given. A
	 * subclass that passes two views of the same type in swapped positions still compiles but
	 * wires the wrong view, so the argument order must match exactly.
	 */
	protected AppointmentDetailsBinding3(final Object bindingComponent, final View root, final int localFieldCount, final Button confirmButton, final TextView titleText, final Button cancelButton, final LinearLayout detailsLayout, final LinearLayout addressLayout, final LinearLayout paymentLayout, final LinearLayout actionsLayout, final View dividerView, final TextView descriptionText, final LinearLayout loadingLayout, final ProgressBar progressBar, final LinearLayout extraLayout, final View footerDivider, final ScrollView scrollContainer, final View bottomDivider, final TextView primaryText, final TextView secondaryText, final TextView dateText, final TextView timeText, final TextView priceText, final TextView locationText, final TextView noteText, final TextView statusText, final TextView hintText) {
		super(bindingComponent, root, localFieldCount);
		this.confirmButton = confirmButton;
		this.titleText = titleText;
		this.cancelButton = cancelButton;
		this.detailsLayout = detailsLayout;
		this.addressLayout = addressLayout;
		this.paymentLayout = paymentLayout;
		this.actionsLayout = actionsLayout;
		this.dividerView = dividerView;
		this.descriptionText = descriptionText;
		this.loadingLayout = loadingLayout;
		this.progressBar = progressBar;
		this.extraLayout = extraLayout;
		this.footerDivider = footerDivider;
		this.scrollContainer = scrollContainer;
		this.bottomDivider = bottomDivider;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.dateText = dateText;
		this.timeText = timeText;
		this.priceText = priceText;
		this.locationText = locationText;
		this.noteText = noteText;
		this.statusText = statusText;
		this.hintText = hintText;
	}
	public final Button confirmButton;
	public final TextView titleText;
	public final Button cancelButton;
	public final LinearLayout detailsLayout;
	public final LinearLayout addressLayout;
	public final LinearLayout paymentLayout;
	public final LinearLayout actionsLayout;
	public final View dividerView;
	public final TextView descriptionText;
	public final LinearLayout loadingLayout;
	public final ProgressBar progressBar;
	public final LinearLayout extraLayout;
	public final View footerDivider;
	public final ScrollView scrollContainer;
	public final View bottomDivider;
	public final TextView primaryText;
	public final TextView secondaryText;
	public final TextView dateText;
	public final TextView timeText;
	public final TextView priceText;
	public final TextView locationText;
	public final TextView noteText;
	public final TextView statusText;
	public final TextView hintText;
}
