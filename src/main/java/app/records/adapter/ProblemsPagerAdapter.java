/*
 * Builds the problem tabs from the RecordStatus enum, one tab per constant in declaration order,
 * each with its own title string and a newly created fragment for current, past significant or
 * past minor problems.
 */
package app.records.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.medicalrecords.CurrentProblemsFragment;
import app.medicalrecords.PastMinorProblemsSection;
import app.medicalrecords.PastSignificantProblemsSection;
import app.model.RecordStatus;

import uk.co.patient.rennevo.R;

public class ProblemsPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public ProblemsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position is the ordinal into RecordStatus.values(); reordering the enum reorders the
        // tabs, and a constant with no case here throws IllegalStateException when its tab is
        // titled.
        RecordStatus status = RecordStatus.values()[position];
        switch (status) {
            case CURRENT:
                return context.getString(R.string.text_problems_current_title);
            case PAST_SIGNIFICANT:
                return context.getString(R.string.text_problems_past_significant_title);
            case PAST_MINOR:
                return context.getString(R.string.text_problems_past_minor_title);
            default:
                throw new IllegalStateException("No title for position");
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is returned on each call; this mapping from position to status must match
        // getPageTitle so titles match pages.
        RecordStatus status = RecordStatus.values()[position];
        switch (status) {
            case CURRENT:
                return CurrentProblemsFragment.newInstance();
            case PAST_SIGNIFICANT:
                return PastSignificantProblemsSection.newInstance();
            case PAST_MINOR:
                return PastMinorProblemsSection.newInstance();
            default:
                throw new IllegalStateException("No such tab");
        }
    }

    @Override
    public int getCount() {
        return RecordStatus.values().length;
    }
}
