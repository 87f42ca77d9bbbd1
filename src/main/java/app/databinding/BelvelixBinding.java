/*
 * Binds a card layout with a title and a subtitle string to the views of TitleSubtitleBinding,
 * plus two views it keeps itself. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and writes only
 * the texts whose bit, or the full-invalidate bit 4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class BelvelixBinding extends TitleSubtitleBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Only slots 3 to 5 have ids here; slots 0 to 2 are not listed and hold the card root and the
	 * two bound text views.
	 */
	private static final SparseIntArray sViewsIdMap;
	static {
		sViewsIdMap = new SparseIntArray();
		sViewsIdMap.put(R.id.belvelix_container,3);
		sViewsIdMap.put(R.id.tv_show_comment,4);
		sViewsIdMap.put(R.id.iv_item_info,5);
	}

	private final CardView cardRoot;
	private final TextView textTitle;

	/**
	 * Bit 1 marks a new title, bit 2 a new subtitle and bit 4 a full invalidate. The value -1
	 * keeps every bit set until the constructor's invalidateAll runs.
	 */
	private long mDirtyFlags = -1;

	public BelvelixBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsIdMap));
	}
	private BelvelixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[3]
				, (AppCompatImageView) bindings[5]
				, (TextView) bindings[2]
				, (TextView) bindings[4]
		);
		this.cardRoot = (CardView) bindings[0];
		this.cardRoot.setTag(null);
		this.textTitle = (TextView) bindings[1];
		this.textTitle.setTag(null);
		this.titleText.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		synchronized(this) {
			// The bit is set inside the lock because executeBindings reads and clears the flags in
			// one locked step, so a bit set between that read and the clear cannot be lost.
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
	}
	@Override
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		synchronized(this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(163);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 23 and 163 are the same ids the setters pass to notifyPropertyChanged; a non-String
		// value fails the cast with a ClassCastException.
		if (23 == variableId) {
			setTitle((String) variable);
		}
		else if (163 == variableId) {
			setSubtitle((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
		switch (localFieldId) {
		}
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String title = this.title;
		java.lang.String subtitle = this.subtitle;

		// Mask 5 is bits 1 and 4, and mask 6 is bits 2 and 4. After setSubtitle alone (flags 2),
		// only the subtitle text is written; after invalidateAll (flags 4), both are.
		long bindingFlag1 = (dirtyFlags & 5L);
		if ((dirtyFlags & 6L) != 0) {
			// The subtitle goes to textTitle, the slot-1 view held by this class, while the title
			// goes to the superclass's titleText.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, subtitle);
		}
		if (bindingFlag1 != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
		}
	}
}
