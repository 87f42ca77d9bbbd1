/*
 * Binds a bottom sheet holding three text actions using view binding rather than data binding.
 * inflate builds the layout and hands it to bind. bind looks up each required child by id and
 * either returns a binding holding all three or throws, naming the first id it could not find. The
 * root is cast to LinearLayout, so the layout's top-level view must be one. Nothing is observed or
 * rebound after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.patient.rennevo.R;

public final class BottomSheetAddressBinding implements ViewBinding {

	@NonNull
	public static BottomSheetAddressBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first required view that is missing.
		int id;
		missingId: {
			id = R.id.tv_cancel;
			TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (cancelText == null) {
				break missingId;
			}

			id = R.id.tv_copy_address;
			TextView copyAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (copyAddressText == null) {
				break missingId;
			}

			id = R.id.tv_open_google_maps;
			TextView openMapsText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (openMapsText == null) {
				break missingId;
			}

			return new BottomSheetAddressBinding((LinearLayout) rootView, cancelText,
					copyAddressText, openMapsText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static BottomSheetAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Inflates without attaching, so bind receives the new view itself as its root, then adds
		// it to root only when asked. When attachToRoot is true, root must be non-null.
		View view = inflater.inflate(R.layout.bottom_sheet_appointment_address, root, false);
		if (attachToRoot) {
			root.addView(view);
		}
		return bind(view);
	}

	public static BottomSheetAddressBinding inflate(LayoutInflater inflater) {
		// Passes a null parent, so the inflated root gets no layout params from a parent.
		return inflate(inflater, null, false);
	}

	@Override
	@NonNull public LinearLayout getRoot() {
		return rootView;
	}

	private BottomSheetAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
			@NonNull TextView copyAddressText, @NonNull TextView openMapsText) {
		this.rootView = rootView;
		this.cancelText = cancelText;
		this.copyAddressText = copyAddressText;
		this.openMapsText = openMapsText;
	}

	@NonNull private final LinearLayout rootView;
	@NonNull public final TextView cancelText;
	@NonNull public final TextView copyAddressText;
	@NonNull public final TextView openMapsText;
}
