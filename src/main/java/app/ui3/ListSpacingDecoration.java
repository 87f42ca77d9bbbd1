package app.ui3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public ListSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // item position
        int position = parent.getChildAdapterPosition(view);

        // The first item gets no offset, the item at state.getItemCount() - 1 only a top gap, and every other
        // item a top and a right gap.
        if(position == state.getItemCount() - 1) { // last item
            outRect.top = spacing; // item top
        } else if(position != 0) { // not first item
            outRect.top = outRect.right = spacing; // item top and right
        }
    }
}
