/*
 * Holds two observable slots, a list of booking items and a text message. Observers read them
 * through the getters, and nothing in this class writes to them, so callers set the values
 * themselves.
 */
package app.appointment2;

import androidx.lifecycle.MutableLiveData;

import app.appointment.BookingItem;

import app.resource.BaseViewModel2;

import java.util.List;

public final class NominationViewModel extends BaseViewModel2 {

    private final MutableLiveData<List<BookingItem>> items = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();

    public final MutableLiveData<String> getMessage() {
        return this.message;
    }

    public final MutableLiveData<List<BookingItem>> getItems() {
        return this.items;
    }
}
