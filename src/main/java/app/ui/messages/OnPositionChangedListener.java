/*
 * Callback that MessageListAdapter fires with the first position each list update touches.
 */
package app.ui.messages;

public interface OnPositionChangedListener {
    void onPositionChanged(int i);
}
