/*
 * Abstract presenter base that ties MvpPresenter to MedicationsView and adds nothing else.
 */
package app.adapters;

import app.presenter2.MvpPresenter;

public abstract class BaseMedicationsPresenter extends MvpPresenter<MedicationsView> {
}
