/*
 * Binds a comment-entry form: a title, a description, a validated text field and a footer with a
 * next button. Six child views are found by id into slots 1 to 6 and passed to FormBinding4, while
 * the root LinearLayout in slot 0 is kept here. There are no variables or expressions, so
 * setVariable returns false for every id and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

@SuppressWarnings("unchecked")
public class EnterCommentBinding extends FormBinding4 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds = new SparseIntArray();
	@NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1;

	public EnterCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// Seven slots: the root plus the six ids in viewIds.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIds));
	}

	static {
		viewIds.put(R.id.tv_enter_comment_title, 1);
		viewIds.put(R.id.tv_enter_comment_description, 2);
		viewIds.put(R.id.vet_comment, 3);
		viewIds.put(R.id.footer_bg, 4);
		viewIds.put(R.id.divider_footer, 5);
		viewIds.put(R.id.bt_next, 6);
	}



	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending while any dirty flag is set.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Mark the bindings as dirty.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}

	}

	private EnterCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
		// Slots are passed out of numeric order to match the FormBinding4 parameters. A cast
		// throws ClassCastException if a view's type in the layout differs, for example a plain
		// EditText in slot 3 instead of a ValidatedEditTextView.
		super(bindingComponent, view, 0
				, (Button) bindings[6]
				, (View) bindings[5]
				, (View) bindings[4]
				, (TextView) bindings[2]
				, (TextView) bindings[1]
				, (ValidatedEditTextView) bindings[3]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(view);

		invalidateAll();
	}

}
