/*
 * Builds a flat, rounded card in the warning colour that inflates view_migration_message and
 * drives its views through a data binding. The constructor runs init, which creates the binding,
 * and every setter and static bind method after it works through that binding. Setters fill the
 * detail text (plain, Spanned or SpannableString) and the status title, and they fill two optional
 * text buttons that become visible once their text is set. Listener setters wrap callbacks in
 * DebouncedClickListener, and each static bindX method forwards to the matching instance setter.
 */
package com.rennevo.profile.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import app.ui.ActionCallback;

import app.databinding.FourTextBinding;

import app.articles.StringUtils;

import uk.co.patient.rennevo.R;

import app.ui3.DebouncedClickListener;

public class MigrationMessageView extends CardView {

    private FourTextBinding binding;
    /**
     * A fixed description is used when there is no title, and a suffix is appended to a real title
     * so TalkBack announces it as a card.
     */
    private final String defaultContentDescription;
    private final String cardSuffix;

    public MigrationMessageView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultContentDescription = "Message Card";
        cardSuffix = "Card";

        init(context);
    }

    private void init(final Context context) {
        setCardBackgroundColor(getResources().getColor(R.color.notification_warning));
        final int padding = getResources().getDimensionPixelOffset(R.dimen.padding_big);
        setContentPadding(padding, padding, padding, padding);
        setRadius(getResources().getDimension(R.dimen.radius_12));
        setCardElevation(0f);

        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);

        // The root is inflated with attachToRoot false so the binding can be created from it
        // before addView places it under the card.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.view_migration_message, this, false);
        binding = DataBindingUtil.bind(rootView);
        // LinkMovementMethod lets links inside the detail text, such as spans in a Spanned
        // message, respond to taps.
        binding.detail.setMovementMethod(LinkMovementMethod.getInstance());

        addView(rootView);
    }

    public void setCloseButtonListener(final ActionCallback callback) {
        // A null callback hides the close icon instead of wiring a listener; any listener set
        // earlier stays attached to the hidden view.
        if (callback == null) {
            binding.icon.setVisibility(GONE);
        } else {
            binding.icon.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    callback.call();
                }
            });
        }
    }

    public void setMessage(final String message) {
        binding.detail.setText(message);
    }

    public void setMigrationButtonText(final String message) {
        binding.title.setText(message);
        binding.title.setVisibility(View.VISIBLE);
    }

    public void setSecondMigrationButtonText(final String message) {
        binding.subtitle.setText(message);
        binding.subtitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(final String title) {
        // Add a suffix for TalkBack users
        if (StringUtils.isBlank(title)) {
            // A blank title, for example null or only spaces, gets the fixed description and hides
            // the status view.
            setContentDescription(defaultContentDescription);
            binding.status.setVisibility(GONE);
        } else {
            binding.status.setText(title);
            // The suffix is appended with no space, so the title "Payments" gives the description
            // "PaymentsCard".
            setContentDescription(title + cardSuffix);
        }
    }

    public void setMessage(Spanned spanned) {
        binding.detail.setText(spanned);
    }

    public void setMessage(SpannableString s) {
        binding.detail.setText(s);
    }

    public static void bindCloseButtonVisibility(MigrationMessageView view, Boolean visible) {
        view.setCloseButtonVisibility(visible);
    }

    public static void bindMessage(MigrationMessageView view, String message) {
        view.setMessage(message);
    }

    public static void bindMigrationButtonText(MigrationMessageView view, String message) {
        view.setMigrationButtonText(message);
    }

    public static void bindTitle(MigrationMessageView view, String title) {
        view.setTitle(title);
    }

    public void setCloseButtonVisibility(final Boolean visible) {
        // visible is unboxed to choose between VISIBLE and GONE, so it must not be null.
        binding.icon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMigrationButtonListener(final ActionCallback callback) {
        // The callback is not checked for null here, so it must be non-null by the time the title
        // is clicked.
        binding.title.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                callback.call();
            }
        });
    }

    public void setSecondMigrationButtonListener(final ActionCallback callback) {
        binding.subtitle.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                callback.call();
            }
        });
    }
}
