/*
 * Base screen for a medical record section, shown as tabs over a pager, with a print action that
 * uploads a chosen file. onCreateView binds the layout, sets the title from the record id, plugs
 * in the subclass's pager adapter and links the tabs, then creates the AttachmentPicker. onStart
 * attaches the UploadPresenter and loads data, and onStop detaches it. The presenter drives the
 * visibility callbacks, and showUploadedFile opens a file as a PDF. A file from the picker or from
 * a permission result is uploaded under the string value of getPdfDataSource.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.TabbedPagerBinding4;
import app.attachments.AttachmentPicker;
import app.payment.SnackbarFragment;
import app.model.RecordType;
import app.presenter5.UploadPresenter;
import app.presenter5.UploadView;
import app.util.AndroidUtils;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;

import java.io.File;

import uk.co.patient.rennevo.R;

public abstract class RecordSectionFragment extends SnackbarFragment implements UploadView {

    protected TabbedPagerBinding4 binding;
    /**
     * Created in onCreateView; both sharePdf and onRequestPermissionsResult use it.
     */
    private AttachmentPicker picker;

    @Override
    public void onRetry() {
        // Hides the pager and the tabs together; showIdle shows both again.
        binding.pager.setVisibility(View.GONE);
        binding.tabs.setVisibility(View.GONE);
    }

    @Override
    public void showIdle() {
        binding.pager.setVisibility(View.VISIBLE);
        binding.tabs.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_medical_records_tabs, container, false);
        // Turns on the options menu so that onPrepareOptionsMenu runs for this fragment.
        setHasOptionsMenu(true);
        binding = DataBindingUtil.bind(root);
        // The record id string itself is used as the title.
        binding.setTitle(getRecordId());
        binding.pager.setAdapter(getPagerAdapter());
        binding.tabs.setupWithViewPager(binding.pager);
        picker = new AttachmentPicker(this);
        return root;
    }

    protected abstract String getRecordId();

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The print item has to be in the menu already; otherwise findItem returns null and the
        // next line would call setVisible on null.
        MenuItem item = menu.findItem(R.id.action_print);
        item.setVisible(true);
        // The listener goes on the item's action view rather than the item, so the menu must give
        // the item an action view.
        item.getActionView().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                sharePdf();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().attach(this);
        getPresenter().loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().detach();
    }

    protected abstract UploadPresenter getPresenter();

    protected abstract androidx.fragment.app.FragmentPagerAdapter getPagerAdapter();

    protected abstract RecordType getPdfDataSource();

    @Override
    public void showUploadedFile(File file) {
        // If no app can show the PDF, showNoPdfViewerError runs as the fallback.
        AndroidUtils.openPdf(getActivity(), getString(R.string.text_shared_pdf_title),
                file, this::showNoPdfViewerError);
    }

    private void openSharedFile(File file) {
        // Uploads the file under the string value of the subclass's record type.
        getPresenter().upload(getPdfDataSource().getValue(), file);
    }
    private void saveSharedFile(File file) {
        getPresenter().upload(getPdfDataSource().getValue(), file);
    }

    private void showNoPdfViewerError() {
        SnackbarHelper.showError(getView(), getString(R.string.error_no_pdf_viewer))
                .show();
    }

    private void sharePdf() {
        // The chosen file is passed on to openSharedFile for upload.
        picker.requestFile(this::openSharedFile);
    }

    @Override
    public void showLoading() {
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccess() {
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showUploading() {
        // Makes the toolbar visible during an upload.
        binding.toolbar.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Forwards the permission result to the picker with saveSharedFile as the file callback,
        // which uploads in the same way as openSharedFile.
        picker.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this::saveSharedFile);
    }
}
