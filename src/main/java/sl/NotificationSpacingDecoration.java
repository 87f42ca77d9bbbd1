/*
 * Gives every list item a gap of spacing pixels below it, and gives the first item the same gap
 * above it, so the list's top edge matches the gap between cards.
 */
package sl;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Vertical space between the notification cards (and above the first one). */
public class NotificationSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public NotificationSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // For a view that is being removed, getChildAdapterPosition can return NO_POSITION (-1),
        // so that view gets only the bottom gap. With spacing 16, position 0 gets top 16 and
        // bottom 16, and position 3 gets bottom 16 only.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
