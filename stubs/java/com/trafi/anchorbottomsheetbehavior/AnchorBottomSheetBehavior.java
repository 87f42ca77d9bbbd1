// Stand-in for AnchorBottomSheetBehavior (com.trafi:anchor-bottom-sheet-behavior, not served): only the members the app calls.
package com.trafi.anchorbottomsheetbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with a third resting state, ANCHORED, whose top sits anchorOffset pixels below
 * the top of the parent. The sheet is placed by its state: collapsed shows peekHeight pixels,
 * expanded shows the whole sheet (or the whole parent), hidden shows nothing. Each state change
 * is reported to the callbacks with the old and the new state. Touch dragging is not handled:
 * the sheet moves only through setState.
 */
public class AnchorBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_ANCHORED = 6;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int oldState, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    private int state = STATE_COLLAPSED;
    private int peekHeight;
    private int anchorOffset;
    private int parentHeight;
    private WeakReference<V> viewRef;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();

    public AnchorBottomSheetBehavior() {
    }

    public AnchorBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> AnchorBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof AnchorBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with AnchorBottomSheetBehavior");
        }
        AnchorBottomSheetBehavior<V> sheetBehavior = (AnchorBottomSheetBehavior<V>) behavior;
        if (sheetBehavior.viewRef == null) {
            sheetBehavior.viewRef = new WeakReference<>(view);
        }
        return sheetBehavior;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        parentHeight = parent.getHeight();
        viewRef = new WeakReference<>(child);
        placeSheet(child);
        return true;
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        if (newState == state) {
            return;
        }
        int oldState = state;
        state = newState;
        V sheet = viewRef != null ? viewRef.get() : null;
        if (sheet == null) {
            // No sheet view yet: the state is kept and applied at its first layout.
            return;
        }
        placeSheet(sheet);
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(sheet, oldState, newState);
        }
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = Math.max(0, peekHeight);
        relayoutIf(STATE_COLLAPSED);
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setAnchorOffset(int anchorOffset) {
        this.anchorOffset = anchorOffset;
        relayoutIf(STATE_ANCHORED);
    }

    public int getAnchorOffset() {
        return anchorOffset;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.remove(callback);
    }

    private void relayoutIf(int placedState) {
        V sheet = viewRef != null ? viewRef.get() : null;
        if (sheet != null && state == placedState) {
            placeSheet(sheet);
        }
    }

    /** Moves the sheet to the top its state gives and reports the new position as a slide. */
    private void placeSheet(V sheet) {
        int height = parentHeight > 0 ? parentHeight : (sheet.getParent() instanceof View ? ((View) sheet.getParent()).getHeight() : 0);
        int expandedTop = Math.max(0, height - sheet.getHeight());
        int collapsedTop = height - peekHeight;
        int top;
        switch (state) {
            case STATE_EXPANDED:
                top = expandedTop;
                break;
            case STATE_ANCHORED:
                top = Math.max(expandedTop, anchorOffset);
                break;
            case STATE_HIDDEN:
                top = height;
                break;
            default:
                top = collapsedTop;
                break;
        }
        ViewCompat.offsetTopAndBottom(sheet, top - sheet.getTop());
        float range = collapsedTop - expandedTop;
        float slideOffset = range > 0 ? (collapsedTop - top) / range : 0f;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onSlide(sheet, slideOffset);
        }
    }
}
