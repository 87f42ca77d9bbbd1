/*
 * Abstract presenter that loads, refreshes, clears and selects appointment slots.
 */
package app.booking.mvp;

import app.presenter2.MvpPresenter;

public abstract class SlotPresenter extends MvpPresenter<SlotView> {
    public abstract void clearSlots();

    public abstract void refreshSlots();

    public abstract void selectSlot();

    public abstract void loadSlots();
}
