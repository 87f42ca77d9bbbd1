/*
 * Wraps an inflated, data-bound text input layout in a FrameLayout and exposes it as one field
 * with its own error line, text and focus streams, and saved state. At construction the layout is
 * inflated, bound and configured from a few standard and app XML attributes before being attached.
 * Error state lives only in the error text view: its visibility is what hasError reports and
 * saves, and its text is what getError returns. Text and focus changes are published as RxJava
 * observables built on the inner EditText. SavedState carries text, error and an extra bundle for
 * subclasses across recreation.
 */
package com.rennevo.validation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.TextInputBinding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;

import uk.co.patient.rennevo.R;

public class ValidatedEditTextView extends FrameLayout {
    
    protected TextInputBinding binding;
    
    /**
     * Sentinel used as the lookup default and as the "not set" marker, so a literal -1 written in
     * XML is treated the same as a missing attribute.
     */
    private static int unsetValue = -1;
    
    public ValidatedEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }
    
    private int getIntAttribute(String namespace, String name, AttributeSet attrs) {
        int attr = attrs.getAttributeResourceValue(namespace, name, unsetValue);
        if (attr != unsetValue) {
            return getResources().getInteger(attr);
        }
        return attrs.getAttributeIntValue(namespace, name, unsetValue);
    }
    
    /**
     * Falls back to the literal attribute value, which is null when the attribute is absent.
     */
    private String getStringAttribute(String namespace, String name, AttributeSet attrs) {
        int attr = attrs.getAttributeResourceValue(namespace, name, unsetValue);
        if (attr != unsetValue) {
            return getResources().getString(attr);
        }
        return attrs.getAttributeValue(namespace, name);
    }
    
    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Text attributes go first so the filter installed for counterMaxLength replaces one
            // from android:maxLength; with maxLength 50 and counterMaxLength 20 the input ends up
            // capped at 20.
            applyTextAttributes(attrs);
            applyCounterAttributes(attrs);
        }
    }
    
    private void applyCounterAttributes(AttributeSet attrs) {
        // The counter stays off unless the attribute is explicitly true, and the max length is
        // only read when it is on.
        boolean counterEnabled = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "counterEnabled", false);
        binding.mInputLayout.setCounterEnabled(counterEnabled);
        if (counterEnabled) {
            int counterMaxLength = getIntAttribute("http://schemas.android.com/apk/res-auto", "counterMaxLength", attrs);
            if (counterMaxLength != unsetValue) {
                binding.mInputLayout.setCounterMaxLength(counterMaxLength);
                setMaxLength(counterMaxLength);
            }
        }
    }
    
    private void applyTextAttributes(AttributeSet attrs) {
        String text = getStringAttribute("http://schemas.android.com/apk/res/android", "text", attrs);
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        String hint = getStringAttribute("http://schemas.android.com/apk/res/android", "hint", attrs);
        if (!TextUtils.isEmpty(hint)) {
            setHint(hint);
        }
        int maxLength = getIntAttribute("http://schemas.android.com/apk/res/android", "maxLength", attrs);
        if (maxLength != unsetValue) {
            setMaxLength(maxLength);
        }
        int lines = getIntAttribute("http://schemas.android.com/apk/res/android", "lines", attrs);
        if (lines != unsetValue) {
            binding.mInput.setLines(lines);
        }
        int inputType = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", unsetValue);
        if (inputType != unsetValue) {
            binding.mInput.setInputType(inputType);
            // Text password input gets the visibility toggle
            if (binding.mInput.getInputType() == 129) {
                binding.mInputLayout.setPasswordVisibilityToggleEnabled(true);
            }
        }
        int imeOptions = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "imeOptions", unsetValue);
        if (imeOptions != unsetValue) {
            binding.mInput.setImeOptions(imeOptions);
        }
    }
    
    public void addTextWatcher(TextWatcher textWatcher) {
        binding.mInput.addTextChangedListener(textWatcher);
    }
    
    private void resetErrorState() {
        binding.mErrorText.setVisibility(GONE);
        binding.mInputLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_edittext));
    }
    
    private void initView(Context context, AttributeSet attrs) {
        // In the layout editor preview this returns before inflation, so binding stays null.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so it can be bound and configured first, then added exactly
        // once.
        View view = inflater.inflate(R.layout.view_edit_text_validated, this, false);
        binding = DataBindingUtil.bind(view);
        applyAttributes(attrs);
        addView(view);
    }
    
    private ObservableSource<String> textChangesObservable() throws Throwable {
        return RxTextView.textChangeEvents(binding.mInput)
                .map(ValidatedEditTextView::extractText);
    }
    
    private static String extractText(TextViewTextChangeEvent textViewTextChangeEvent) throws Throwable {
        // Reads the view's text at emission time instead of the change event's own text.
        return textViewTextChangeEvent.getView().getText().toString();
    }
    
    private void setMaxLength(int maxLength) {
        // Replaces every existing filter, including one set through setInputFilter, so whichever
        // of the two is called last wins.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        binding.mInput.setFilters(filterArray);
    }
    
    @Override
    public void clearFocus() {
        super.clearFocus();
        // Focus is actually held by the inner input, so it has to be cleared there as well.
        binding.mInput.clearFocus();
    }
    
    public String trimText() {
        String text = getText();
        String trimmedText = text.trim();
        // Writes back only when trimming changed something, so unchanged text fires no text change
        // event and keeps the cursor where it is.
        if (!trimmedText.equals(text)) {
            binding.mInput.setText(trimmedText);
        }
        return trimmedText;
    }
    
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        // The base view state is restored first, because this class's fields were written after it
        // in the parcel.
        super.onRestoreInstanceState(savedState.getSuperState());
        setText(savedState.text);
        // A hidden error passes null, which resets the error state; a visible one restores its
        // message.
        setError(savedState.errorVisible ? savedState.error : null);
    }
    
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.text = getText();
        // The error text is saved even when hidden; on restore it is shown only if errorVisible
        // was true.
        savedState.error = getError();
        savedState.errorVisible = hasError();
        return savedState;
    }
    
    public void setCustomCounterMaxLength(int counterMaxLength) {
        binding.mInputLayout.setCounterMaxLength(counterMaxLength);
        setMaxLength(counterMaxLength);
    }
    
    public void setError(String message) {
        if (message == null) {
            resetErrorState();
        } else {
            binding.mErrorText.setVisibility(VISIBLE);
            binding.mInputLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_edittext_error));
            binding.mErrorText.setText(message);
        }
    }
    
    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        // The inner input gets both flags so it stays in step with this view in touch mode too.
        binding.mInput.setFocusable(focusable);
        binding.mInput.setFocusableInTouchMode(focusable);
    }
    
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        // The inner input handles its own taps, so the same listener is installed there for taps
        // that land on it.
        binding.mInput.setOnClickListener(onClickListener);
    }
    
    public void setText(String s) {
        binding.mInput.setText(s);
        // Only non-empty text requests focus; clearing the field, or setting text by resource id,
        // does not.
        if (!TextUtils.isEmpty(s)) {
            binding.mInput.requestFocusFromTouch();
        }
    }
    
    public void setText(@StringRes int stringResourceId) {
        binding.mInput.setText(stringResourceId);
    }
    
    public void setError(@StringRes int error) {
        setError(getContext().getString(error));
    }
    
    public String getError() {
        return binding.mErrorText.getText().toString();
    }
    
    public Observable<Boolean> getFocusChangesSource() {
        // RxBinding's focus stream emits the input's current focus state on subscription and then
        // each change.
        return RxView.focusChanges(binding.mInput);
    }
    
    public String getText() {
        return binding.mInput.getText().toString();
    }
    
    public Observable<String> getTextChangesSource() {
        // Deferred so the text-change listener is attached to the inner input for each subscriber
        // at subscription time.
        return Observable.defer(this::textChangesObservable);
    }
    
    public boolean hasError() {
        return binding.mErrorText.getVisibility() == VISIBLE;
    }
    
    public void setHint(String hint) {
        binding.mInputLayout.setHint(hint);
    }
    
    public void setInputFilter(InputFilter inputFilter) {
        // Replaces all filters, including any max length set from attributes or
        // setCustomCounterMaxLength.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = inputFilter;
        binding.mInput.setFilters(filters);
    }
    
    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        binding.mInput.setOnEditorActionListener(onEditorActionListener);
    }
    
    
    static class SavedState extends BaseSavedState {
        
        String error;
        String text;
        boolean errorVisible;
        /**
         * Spare slot for subclasses; the date picker stores its calendar here.
         */
        Bundle bundle;
        
        SavedState(Parcelable superState) {
            super(superState);
        }
        
        @SuppressLint("ParcelClassLoader")
        private SavedState(Parcel in) {
            super(in);
            this.text = in.readString();
            this.error = in.readString();
            this.errorVisible = (in.readByte() == 1);
            this.bundle = in.readBundle();
        }
        
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.text);
            out.writeString(this.error);
            out.writeByte((byte) (this.errorVisible ? 1 : 0));
            out.writeBundle(bundle);
        }
        
        /**
         * Parcelable needs this creator to rebuild the state from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }
                    
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
    
}
