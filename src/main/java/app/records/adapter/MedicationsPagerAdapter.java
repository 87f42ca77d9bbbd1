/*
 * Builds the medication tabs from the Urgency enum: the tab count is the number of constants, and
 * each position picks the constant with that ordinal to choose a title string and a new fragment.
 */
package app.records.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.medicalrecords.AcuteMedicationsFragment;
import app.medicalrecords.RepeatMedicationsSection;
import app.model.Urgency;

import uk.co.patient.rennevo.R;

public class MedicationsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept only to resolve tab title strings.
     */
    private Context context;

    public MedicationsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position indexes Urgency.values() directly, so the enum's declaration order sets the tab
        // order, and any constant besides ACUTE and REPEAT throws here and in getItem.
        Urgency urgency = Urgency.values()[position];
        switch (urgency) {
            case ACUTE:
                return context.getString(R.string.text_medications_acute_title);
            case REPEAT:
                return context.getString(R.string.text_medications_repeat_title);
            default:
                throw new IllegalStateException("No title for position");
        }
    }

    @Override
    public Fragment getItem(int position) {
        Urgency urgency = Urgency.values()[position];
        switch (urgency) {
            case ACUTE:
                return AcuteMedicationsFragment.newInstance();
            case REPEAT:
                return RepeatMedicationsSection.newInstance();
            default:
                throw new IllegalStateException("No such tab");
        }
    }

    @Override
    public int getCount() {
        return Urgency.values().length;
    }
}
