/*
 * Static helpers that set text, typeface, images and compound drawables on Android views. They
 * load resources through the view's own Context and hold no state, so calls do not depend on each
 * other. setLabel is the only one with logic: it picks a fixed string for GP shared records and
 * otherwise the slot's label, then appends the capacity unless it is negative.
 */
package ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.booking3.ScheduledSlot;
import app.model.RecordType;

import uk.co.patient.rennevo.R;

public class TextViewBindings {

    public static void setLabel(TextView view, ScheduledSlot slot) {
        Context context = view.getContext();

        RecordType resource = slot.getResource();
        int capacity = slot.getCapacity();

        // The resource must be non-null because equals is called on it. For GP_SHARED_RECORDS, the
        // slot's own label is ignored.
        String label = (resource.equals(RecordType.GP_SHARED_RECORDS)) ?
            context.getString(R.string.text_option_gp_shared_record) : slot.getLabel();

        // Zero is still shown and only a negative capacity is left out; for example, "Morning"
        // with capacity 3 becomes "Morning (3)", and with -1 stays "Morning".
        label = (capacity >= 0) ? label + " (" + capacity + ")" : label;

        view.setText(label);
    }

    public static void setTextRes(TextView textView, int stringResId) {
        Context context = textView.getContext();
        String text = context.getString(stringResId);

        textView.setText(text);
    }

    public static void setBoldStyle(TextView textView, String style) {
        // Any style other than exactly "bold" gives normal weight, and a null style throws. A null
        // typeface makes Android use the default family in the chosen style.
        textView.setTypeface(null, style.equals("bold") ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static void setImage(ImageView imageView, Bitmap bitmap) {
        // A null bitmap leaves the current image in place rather than clearing it.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public static void setImageRes(AppCompatImageView imageView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), drawableRes);
        // The drawable is resolved through ContextCompat for the view's theme and set even if the
        // lookup returns null.
        imageView.setImageDrawable(drawable);
    }

    public static void setImageDrawableCompat(AppCompatImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public static void setEndDrawable(TextView textView, Drawable drawable) {
        // Uses intrinsic bounds and fills only the right slot, so any left, top or bottom drawable
        // is cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public static void setStartDrawable(TextView textView, Drawable drawable) {
        // Fills only the left slot and clears the other three.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void setTopDrawable(TextView textView, Drawable drawable) {
        // Fills only the top slot and clears the other three.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }
}
