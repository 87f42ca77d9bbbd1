/*
 * Agreement screen that, once the user agrees, asks an AttachmentPicker for a file and passes it
 * to the FileSelectPresenter. The presenter later calls showFile, which opens the PDF through
 * AndroidUtils.openPdf and shows a snackbar if no viewer can open it. Permission results are
 * forwarded to the picker, so a file obtained after a permission prompt also reaches the
 * presenter. showPicker and hidePicker turn the agree button on and off.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import app.attachments.AttachmentPicker;
import app.presenter5.FileSelectPresenter;
import app.presenter5.FileSelectView;
import app.presenter5.ViewPresenter;
import app.ui3.SnackbarHelper;
import app.util.AndroidUtils;

import uk.co.patient.rennevo.R;

public class SharePdfFragment extends BaseSharedRecordFragment implements FileSelectView {


    /**
     * Set by SharePdfInjector and returned by getPresenter, and it is a separate field from the
     * inherited presenter used in showFile.
     */
    FileSelectPresenter presenter2;
    private AttachmentPicker permissionHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The picker is created before the base view is built, so it exists by the time the agree
        // button or a permission result can use it.
        permissionHelper = new AttachmentPicker(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showFile(File file) {
        AndroidUtils.openPdf(getActivity(), getString(R.string.text_shared_pdf_title), file, this::showNoPdfViewerError);
        // After the file is handed off, exit is called on the inherited presenter field, not on
        // presenter2.
        presenter.exit();
    }


    private void openPdf(File file) {
        // openPdf and sharePdf both hand the file to presenter2.pickFile, one from the direct
        // request and one from the permission result.
        presenter2.pickFile(file);
    }

    private void sharePdf(File file) {
        presenter2.pickFile(file);
    }

    private void showNoPdfViewerError() {
        SnackbarHelper.make(getView(), getString(R.string.error_no_pdf_viewer)).show();
    }

    public static SharePdfFragment newInstance() {
        return new SharePdfFragment();
    }


    @Override
    protected void onAgreeClicked() {
        permissionHelper.requestFile(this::openPdf);
    }

    @Override
    protected ViewPresenter getPresenter() {
        return presenter2;
    }

    @Override
    public void showPicker() {
        binding.agreeButton.setEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Forwards results to the picker, which calls sharePdf with the file when it has one.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this::sharePdf);
    }

    @Override
    public void hidePicker() {
        binding.agreeButton.setEnabled(false);
    }
}
