/*
 * Shared-record details screen built on the lookup base; it looks up the id passed to newInstance.
 * It adds a close menu action that goes back through the navigator, and it inflates a result
 * description into the overlay container. On each start it disables the toolbar's home-up. The
 * injected value lookup presenter is returned as the lookup presenter, so the base class attaches
 * to it and runs the search.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import app.booking3.ProfileBase;
import app.presenter5.LookupPresenter;
import app.presenter5.ValueLookupPresenter;
import app.presenter5.ValueLookupView;
import app.ui.ToolbarActivity;
import app.ui3.DebouncedClickListener;

import uk.co.patient.rennevo.R;

public class SharedRecordDetailsFragment extends BaseWelteTorFragment<ProfileBase> implements ValueLookupView {

    /**
     * Package-private field returned by getPresenter, which the base class uses on every start.
     */
    ValueLookupPresenter presenter;

    @Override
    public LookupPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the close menu to be created.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.close_menu, menu);
        menu.findItem(R.id.action_close).getActionView().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Closing goes back through the navigator set by BaseWelteTorInjector.
                navigator.goBack();
            }
        });
    }

    @Override
    public int getTitleRes() {
        return R.string.text_shared_record_details_title;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Home-up is disabled after the base class has started the lookup, so only the close
        // action leaves the screen.
        dismissOnStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Runs after the base class has bound the layout, because it uses
        // binding.overlayContainer.
        addResultDescription();

        return root;
    }

    private void addResultDescription() {
        // Inflated with attach set to false and then added explicitly, so the view is added
        // exactly once.
        View descriptionView = LayoutInflater.from(getActivity()).inflate(R.layout.view_shared_record_result_description, binding.overlayContainer, false);
        binding.overlayContainer.addView(descriptionView);
    }

    private void dismissOnStart() {
        ((ToolbarActivity)getActivity()).disableHomeUp();
    }

    /**
     * Stores the id with createArgs so that the base class's getRecordId can read it on start.
     */
    public static SharedRecordDetailsFragment newInstance(String id) {
        SharedRecordDetailsFragment fragment = new SharedRecordDetailsFragment();
        fragment.setArguments(createArgs(id));
        return fragment;
    }
}
