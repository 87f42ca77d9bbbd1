/*
 * Presenter for the contact card that updates a value flagged as email or not, saves to contacts
 * using a Context, and handles save or skip.
 */
package appointment.mvp;

import android.content.Context;
import app.presenter2.MvpPresenter;

public abstract class ContactCardPresenter extends MvpPresenter<ContactCardView> {

    public abstract void updateCard( String email, boolean isEmail );

    public abstract void saveToContacts( boolean isChecked, Context context );

    public abstract void onSave();

    public abstract void onSkip();
}
