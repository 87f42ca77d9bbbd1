/*
 * Spinner adapter for message recipients. Position 0 is a placeholder: isEnabled rejects it and
 * buildView draws its text as disabled. The collapsed view and the dropdown rows both go through
 * buildView, which reuses convertView when given one. recipientLabel chooses between the
 * recipient's name, the placeholder text and the empty-name text.
 */
package app.ui.messages;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.messages3.Recipient;

import java.util.List;

import uk.co.patient.rennevo.R;

public class RecipientSpinnerAdapter extends ArrayAdapter<Recipient> {

    private View buildView(int pos, View convertView, ViewGroup parent) {

        View view = convertView;

        if (view == null) {

            // A row is inflated only when there is no recycled view, and convertView is reassigned
            // so the findViewById below searches the same view that is returned.
            convertView = view = LayoutInflater.from(parent.getContext())
                                                     .inflate(R.layout.item_message_recipient_spinner,
                                                              parent, false);
        }

        Recipient item = getItem(pos);
        if (item != null) {
            TextView recipientName = convertView.findViewById(R.id.tv_recipient);

            recipientName.setText(recipientLabel(pos, item));
            // The disabled look at position 0 matches isEnabled, which makes that row
            // unselectable.
            recipientName.setEnabled(pos != 0);
        }
        return view;
    }

    private String recipientLabel(int pos, Recipient item) {

        Context context = getContext();
        String placeHolderText = context.getString(R.string.messages_select_recipient_text);
        String emptyNameText = context.getString(R.string.messages_empty_recipient_name_value_text);
        String recipientLabel;

        // With a single entry, its name (or the empty-name text if its id is null) is shown, but
        // isEnabled still disables position 0. With several entries, a null id at position 0 gives
        // the placeholder, for example a first row in a list of 3.
        if (getCount() == 1) {
            if (item.getId() == null) {
                recipientLabel = emptyNameText;
            } else {
                recipientLabel = item.getName();
            }
        } else if (pos == 0 && item.getId() == null) {
            recipientLabel = placeHolderText;
        } else {
            recipientLabel = item.getName();
        }

        // A blank or null name from any branch above falls back to the empty-name text, for
        // example a row at position 2 whose name is an empty string.
        if (TextUtils.isEmpty(recipientLabel)) {
            recipientLabel = emptyNameText;
        }
        return recipientLabel;
    }

    public void setRecipients(List<Recipient> list) {

        // By default ArrayAdapter notifies on each change, so clear and addAll each refresh the
        // spinner.
        clear();
        addAll(list);
    }

    public RecipientSpinnerAdapter(Context context) {

        // The text view id tells the base ArrayAdapter where to write item text, although both
        // view methods are overridden to use buildView.
        super(context, R.layout.item_message_recipient_spinner, R.id.tv_recipient);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    // The first entry acts as the selection placeholder
    @Override
    public boolean isEnabled(int i) {
        return i != 0;
    }
}
