/*
 * Binds a registration-letter form with two Boolean inputs. saving sets bit 1 and controls the
 * submit button's background drawable and whether it can be clicked. fieldsEnabled sets bit 2 and
 * picks which string the migration message view shows, while invalidateAll sets bit 4 so both are
 * recomputed. executeBindings copies and clears the flags under the lock, then computes and
 * applies each value only when its mask matches (5 for saving, 6 for fieldsEnabled), so a change
 * to one input never rewrites the other's views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.profile.widget.MigrationMessageView;
import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

public class RegistrationLetterBinding extends PatientDetailsFormBinding2 {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	private long mDirtyFlags = -1;

	private final ConstraintLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 1 and 2 have no entry here; they hold the migration message view and the submit
		// button, whose tags the constructor clears.
		sViewsWithIds.put(R.id.header_section, 3);
		sViewsWithIds.put(R.id.tv_register_letter_title, 4);
		sViewsWithIds.put(R.id.title_divider, 5);
		sViewsWithIds.put(R.id.progress_bar, 6);
		sViewsWithIds.put(R.id.scrollView2, 7);
		sViewsWithIds.put(R.id.ll_link_to_gp_container, 8);
		sViewsWithIds.put(R.id.tv_registration_letter_info, 9);
		sViewsWithIds.put(R.id.et_account_key, 10);
		sViewsWithIds.put(R.id.et_ods_code, 11);
		sViewsWithIds.put(R.id.et_account_id, 12);
		sViewsWithIds.put(R.id.tv_chi_number_label, 13);
		sViewsWithIds.put(R.id.et_chi_number, 14);
		sViewsWithIds.put(R.id.no_register_letter, 15);
	}

	public RegistrationLetterBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	private RegistrationLetterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass receives slots in its own parameter order; the four ValidatedEditTextView
		// fields come from slots 12, 10, 14 and 11.
		super(bindingComponent, root, 0, (Button) bindings[2], (ValidatedEditTextView) bindings[12],
			(ValidatedEditTextView) bindings[10], (ValidatedEditTextView) bindings[14], (ValidatedEditTextView) bindings[11],
			(LinearLayout) bindings[3], (LinearLayout) bindings[8], (TextView) bindings[15],
			(ProgressBar) bindings[6], (ScrollView) bindings[7], (View) bindings[5], (TextView) bindings[13],
			(TextView) bindings[4], (TextView) bindings[9], (MigrationMessageView) bindings[1]);
		this.submitButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.migrationMessage.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Two ids are routed, 58 to setFieldsEnabled and 153 to setSaving; both casts need a
		// Boolean, and any other id returns false.
		if (58 == variableId) {
			setFieldsEnabled((Boolean) variable);
		}
		else if (153 == variableId) {
			setSaving((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setFieldsEnabled(Boolean fieldsEnabled) {
		this.fieldsEnabled = fieldsEnabled;
		synchronized (this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}
	@Override
	public void setSaving(Boolean saving) {
		// saving uses bit 1 and fieldsEnabled bit 2, so mask 5 (1 | 4) and mask 6 (2 | 4) each
		// also catch a full invalidation.
		this.saving = saving;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(153);
		super.requestRebind();
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean migrationMessageBooleanFalseMigrationMessageBooleanTrue = false;
		String migrationMessageGetStringRegRegisterMsgMigrationMessageGetStringRegistrationParti = null;
		Boolean saving = this.saving;
		Boolean fieldsEnabled = this.fieldsEnabled;
		boolean savingJavaLangBooleanFalse = false;
		Drawable savingJavaLangBooleanTrueSubmitButtonAndroidDrawableBgPinkRoundSubmitButtonAnd = null;
		if ((dirtyFlags & 5L) != 0) {
			// A null saving unboxes to false and is treated as not saving.
			savingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(saving);
			if ((dirtyFlags & 5L) != 0) {
				if (savingJavaLangBooleanFalse) {
					dirtyFlags |= 64L;
				}
				else {
					dirtyFlags |= 32L;
				}
			}


			// true selects bg_pink_round and false selects bg_pink_disabled_round, with the
			// drawable resolved through the button's context.
			savingJavaLangBooleanTrueSubmitButtonAndroidDrawableBgPinkRoundSubmitButtonAnd
				= androidx.appcompat.content.res.AppCompatResources.getDrawable(submitButton.getContext(), savingJavaLangBooleanFalse ?
				    R.drawable.bg_pink_round : R.drawable.bg_pink_disabled_round);
		}
		// Reached when fieldsEnabled changed or everything was invalidated; a null value counts as
		// false and selects reg_letter_feedback_msg.
		if ((dirtyFlags & 6L) != 0) {
			// read fieldsEnabled
			migrationMessageBooleanFalseMigrationMessageBooleanTrue = ViewDataBinding.safeUnbox(fieldsEnabled);
			if ((dirtyFlags & 6L) != 0) {
				if (migrationMessageBooleanFalseMigrationMessageBooleanTrue) {
					dirtyFlags |= 16L;
				}
				else {
					dirtyFlags |= 8L;
				}
			}
			// pick the message text from fieldsEnabled
			migrationMessageGetStringRegRegisterMsgMigrationMessageGetStringRegistrationParti
				= migrationMessageBooleanFalseMigrationMessageBooleanTrue ?
				    migrationMessage.getResources().getString(R.string.registration_patient_already_registered) :
				    migrationMessage.getResources().getString(R.string.reg_letter_feedback_msg);
		}

		// Example: setSaving(true) on its own leaves flags at 1, so 1 & 5 applies the enabled
		// drawable and makes the button clickable, while 1 & 6 is 0 and the message stays as it
		// was.
		if ((dirtyFlags & 5L) != 0) {
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, savingJavaLangBooleanTrueSubmitButtonAndroidDrawableBgPinkRoundSubmitButtonAnd);
			// The button is clickable exactly when saving is true, matching the drawable chosen
			// above.
			this.submitButton.setClickable(savingJavaLangBooleanFalse);
		}
		if ((dirtyFlags & 6L) != 0) {

			// Runs only under mask 6, so changes to saving leave the message alone.
			MigrationMessageView.bindMessage(this.migrationMessage, migrationMessageGetStringRegRegisterMsgMigrationMessageGetStringRegistrationParti);
		}
	}
}
