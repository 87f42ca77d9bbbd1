/*
 * A search bar view that inflates a bound layout, sends submitted and cleared queries to one
 * listener, and keeps the typed text across instance state save and restore. A search can be
 * submitted by the search button or by the keyboard's search action when the field has text. Both
 * paths go through showQueryState, which swaps the search button for the clear button, hides the
 * keyboard and passes on the query with all whitespace removed. The clear button resets the text
 * and buttons and then notifies the listener. Typing enables the search button only while the
 * field is non-empty.
 */
package com.rennevo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.SearchBarBinding2;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewEditorActionEvent;

import uk.co.patient.rennevo.R;

import app.articles.StringUtils;
import app.articles.StyleableIds;

import app.util.AndroidUtils;

public class LocationSearchView extends FrameLayout {

    /**
     * Stays null in edit mode because init returns early, and every method that touches binding
     * assumes it was set.
     */
    private SearchBarBinding2 binding;

    /**
     * May be null. Submit and clear both check for it, so their events are dropped while no
     * listener is set.
     */
    private LocationSearchView.SearchEventListener searchListener;

    public LocationSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout editor preview skips inflation, binding and all subscriptions.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without attaching, then added as a child at the end, once its
        // listeners are wired.
        View searchBarRootView = inflater.inflate(R.layout.view_location_search, this, false);
        binding = (SearchBarBinding2) DataBindingUtil.bind(searchBarRootView);
        // This must run after the bind, because it writes the hint into binding.
        readHintAttribute(context, attrs);
        // The filters pass only IME action id 3 and only when the field is non-empty, so an empty
        // field is never submitted from the keyboard.
        RxTextView.editorActionEvents(binding.searchInput)
                .filter(LocationSearchView::isSearchType)
                .filter(LocationSearchView::hasText)
                .subscribe(this::onResultSelected);
        // RxBinding's textChanges emits the current text on subscribe, so the search button starts
        // disabled when the field is empty.
        RxTextView.textChanges(binding.searchInput).subscribe(this::updateSubmitEnabled);
        binding.searchButton.setOnClickListener(this::onSearchClicked);
        binding.clearButton.setOnClickListener(this::onClearClicked);
        addView(searchBarRootView);
    }

    private void updateSubmitEnabled(CharSequence charSequence) throws Throwable {
        binding.searchButton.setEnabled(StringUtils.isNotEmpty(charSequence.toString()));
    }

    /**
     * Puts the buttons back to their starting state, hides the keyboard and drops focus before
     * notifying the listener.
     */
    private void onClearClicked(View view) {
        binding.searchInput.setText("");
        binding.searchButton.setVisibility(View.VISIBLE);
        binding.clearButton.setVisibility(View.GONE);
        hideKeyboard();
        binding.searchInput.clearFocus();
        if (searchListener != null) {
            searchListener.onSearchCleared();
        }
    }

    private void submitSearch() {
        if (searchListener != null) {
            // Every whitespace character is removed, not only the ends, so " AB1 2CD " is sent as
            // "AB12CD".
            String query = binding.searchInput.getText().toString().replaceAll("\\s", "");
            searchListener.onSearchSubmitted(query);
        }
    }

    private void showQueryState() {
        binding.searchButton.setVisibility(View.GONE);
        binding.clearButton.setVisibility(View.VISIBLE);
        hideKeyboard();
        submitSearch();
    }

    private void readHintAttribute(Context context, AttributeSet attrs) {
        String hint;
        if (attrs != null) {
            // Index 0 of the styleable array holds the hint. If the attribute is missing or attrs
            // is null, the hint falls back to the string resource.
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.locationSearchViewAttrs);
            hint = ta.getString(0);
            ta.recycle();
        } else {
            hint = null;
        }
        if (hint == null) {
            hint = context.getString(R.string.text_prescription_request_search_hint);
        }
        // The hint text is stored in the binding's query variable.
        binding.setQuery(hint);
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState.
        SearchViewState savedState = (SearchViewState) state;
        // Only a non-empty query restores the clear-button state and the text. The listener is not
        // called again.
        if (StringUtils.isNotEmpty(savedState.query)) {
            binding.searchButton.setVisibility(GONE);
            binding.clearButton.setVisibility(View.VISIBLE);
            binding.searchInput.setText(savedState.query);
        }
        // The wrapped parent state is handed back so that FrameLayout restores its own part.
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent's state is wrapped so that it travels with the query.
        Parcelable superState = super.onSaveInstanceState();
        SearchViewState searchViewState = new SearchViewState(superState);
        searchViewState.query = getSearchQuery();
        return searchViewState;
    }

    private void hideKeyboard() {
        AndroidUtils.hideKeyboard(getContext(), binding.searchInput);
    }

    // 3 is the "search" IME action
    private static boolean isSearchType(TextViewEditorActionEvent event) throws Throwable {
        return event.getActionId() == 3;
    }

    /**
     * Reads the text from the view that fired the event, which is the search input.
     */
    private static boolean hasText(TextViewEditorActionEvent event) throws Throwable {
        return StringUtils.isNotEmpty(event.getView().getText().toString());
    }

    private void onResultSelected(TextViewEditorActionEvent event) throws Throwable {
        showQueryState();
    }

    private void onSearchClicked(View view) {
        showQueryState();
    }

    public static void setHintText(LocationSearchView view, String value) {
        view.setHint(value);
    }

    public String getSearchQuery() {
        return binding.searchInput.getText().toString();
    }

    public void setHint(String value) {
        binding.setQuery(value);
    }

    public void setSearchViewEventListener(LocationSearchView.SearchEventListener listener) {
        searchListener = listener;
    }

    public interface SearchEventListener {
        void onSearchSubmitted(String query);

        void onSearchCleared();
    }

    /**
     * Carries the query text along with the parent view state. writeToParcel writes the parent
     * state first and the query second, and the Parcel constructor reads them back in the same
     * order.
     */
    private static class SearchViewState extends View.BaseSavedState {
        String query;

        public static final Parcelable.Creator<SearchViewState> CREATOR = new Parcelable.Creator<SearchViewState>() {
            public SearchViewState createFromParcel(Parcel in) {
                return new SearchViewState(in);
            }

            public SearchViewState[] newArray(int size) {
                return new SearchViewState[size];
            }
        };

        SearchViewState(Parcelable superState) {
            super(superState);
        }

        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(query);
        }

        SearchViewState(Parcel in) {
            super(in);
            this.query = in.readString();
        }
    }
}
