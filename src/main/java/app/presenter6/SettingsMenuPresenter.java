/*
 * Shows a settings menu built from every SupportLink value mapped by AboutOptionMapper, and drops
 * one entry by position before display.
 */
package app.presenter6;

import app.config.SupportLink;
import app.mapper4.AboutOptionMapper;
import app.rx.RxSchedulers;

import appointment.mvp.AppointmentBasePresenter;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.List;

public class SettingsMenuPresenter extends AppointmentBasePresenter {

    private final AboutOptionMapper menuMapper = new AboutOptionMapper();

    /**
     * The removal is by position, so it depends on the order of SupportLink.values() and on mapAll
     * keeping one item per value.
     */
    private void onMenuItems(final List menuItems) throws Throwable {
        getView().hideLoading();
        // the entry at index 4 is not shown
        menuItems.remove(4);
        getView().showItems(menuItems);
    }

    private void onMenuError(final Throwable error) throws Throwable {
        getView().hideLoading();
        handleError(error);
    }

    @Override
    public void load() {
        getView().showLoading();
        getView().refresh();

        // Observable.just emits the values array once, so the menu is built a single time per
        // load().
        getDisposables().add(Observable.just(SupportLink.values())
                .map(Arrays::asList)
                .map(menuMapper::mapAll)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onMenuItems, this::onMenuError));
    }
}
