/*
 * Binds a FrameLayout root holding a RecyclerView, a progress bar and an included error-state
 * layout, exposing them as final fields. bind finds the three views first and throws a
 * NullPointerException if any is missing. It then binds the error state's message and retry button
 * through ErrorState.bind. Every lookup happens once, and the fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.patient.rennevo.R;

/**
 * View binding of home_section_trending_topics: the topic list, its progress bar and the included
 * error state (view_error_state) with its retry button.
 */
public final class HomeSectionTrendingTopicsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Nested binding for the include; its root is the view found by R.id.empty_state_include.
     */
    @NonNull
    public final ErrorState emptyStateInclude;

    private HomeSectionTrendingTopicsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
                                             @NonNull ProgressBar progressBar, @NonNull ErrorState emptyStateInclude) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.emptyStateInclude = emptyStateInclude;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSectionTrendingTopicsBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's children and their descendants but not the root
        // itself, and returns null when the root is not a ViewGroup.
        View errorRoot = ViewBindings.findChildViewById(rootView, R.id.empty_state_include);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.rv_topics);
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.pb_topics);
        // All three checks run before any cast or nested bind, so a missing view is reported with
        // this message rather than failing later.
        if (errorRoot == null || recyclerView == null || progressBar == null) {
            throw new NullPointerException("Missing required view in home_section_trending_topics");
        }
        // The cast throws ClassCastException if the root is not a FrameLayout; the error state is
        // bound last, and a view missing there raises its own exception.
        return new HomeSectionTrendingTopicsBinding((FrameLayout) rootView, recyclerView, progressBar,
                ErrorState.bind(errorRoot));
    }

    /**
     * The included error state: its root (shown when loading failed), message and retry button.
     */
    public static final class ErrorState implements ViewBinding {
        @NonNull
        public final View emptyView;
        @NonNull
        public final TextView messageText;
        @NonNull
        public final Button retryButton;

        private ErrorState(@NonNull View emptyView, @NonNull TextView messageText, @NonNull Button retryButton) {
            this.emptyView = emptyView;
            this.messageText = messageText;
            this.retryButton = retryButton;
        }

        @Override
        @NonNull
        public View getRoot() {
            return emptyView;
        }

        @NonNull
        public static ErrorState bind(@NonNull View rootView) {
            // The search runs under the include's root only, so matching ids elsewhere on the
            // screen are not picked up.
            TextView messageText = ViewBindings.findChildViewById(rootView, R.id.tv_error_state_message);
            Button retryButton = ViewBindings.findChildViewById(rootView, R.id.btn_error_state);
            if (messageText == null || retryButton == null) {
                throw new NullPointerException("Missing required view in view_error_state");
            }
            return new ErrorState(rootView, messageText, retryButton);
        }
    }
}
