package app.di5;

import app.util.ScreenTracker;

import s10.b_2;
import s10.e_2;
import s10.f_2;

public class SessionHolder {

    /**
     * Built once per holder, around a new ScreenTracker.
     */
    private b_2<f_2> store = b_2.a(new ScreenTracker());

    e_2 getSession() {
        return store.b();
    }

    /**
     * The cast throws ClassCastException if store.c() returns anything other than a ScreenTracker.
     */
    ScreenTracker getOperations() {
        return (ScreenTracker) store.c();
    }
}
