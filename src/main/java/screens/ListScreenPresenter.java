package screens;

import app.presenter2.MvpPresenter;

/**
 * Loads a list into a {@link ListScreenView} and removes one item of it by id.
 */
public abstract class ListScreenPresenter extends MvpPresenter<ListScreenView> {

    public abstract void loadList();

    public abstract void removeItem(int id);
}
