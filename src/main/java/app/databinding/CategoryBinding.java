/*
 * Binds a card layout that shows one MessageHeader, writing the header's id string into the text
 * view inherited from LinearTextBinding. setCategory stores the header and flags it.
 * executeBindings reads the id only when a new header or a full invalidate is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.message.model.MessageHeader;

import uk.co.patient.rennevo.R;

public class CategoryBinding extends LinearTextBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Only the inner container has an id. Slot 0 is the card root and slot 1 the text view, which
	 * gives mapBindings three slots.
	 */
	private static final SparseIntArray sViewsIdMap;
	static {
		sViewsIdMap = new SparseIntArray();
		sViewsIdMap.put(R.id.category_container,2);
	}

	private final CardView cardRoot;

	/**
	 * Bit 1 marks a new category and bit 2 a full invalidate.
	 */
	private long mDirtyFlags = -1;

	public CategoryBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsIdMap));
	}
	private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[2]
				, (TextView) bindings[1]
		);
		this.cardRoot = (CardView) bindings[0];
		this.cardRoot.setTag(null);
		this.textView.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (46 == variableId) {
			setCategory((MessageHeader) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setCategory(MessageHeader category) {
		// The header is kept in the inherited mItemHolder field, which executeBindings reads back
		// as the category.
		this.mItemHolder = category;
		synchronized(this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(46);
		super.requestRebind();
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
			this.mDirtyFlags = 2L;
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
		MessageHeader category = this.mItemHolder;
		java.lang.String id = null;

		long bindingFlag2 = (dirtyFlags & 3L);
		if (bindingFlag2 != 0) {
		if(category != null){
			// A null header leaves id null, and the text is still written, with null.
			id = category.getId();
		}
		}
		// This mask covers bits 1 and 2, so both setCategory (flags 1) and invalidateAll (flags 2)
		// rewrite the text.
		if ((dirtyFlags & 3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, id);
		}
	}
}
