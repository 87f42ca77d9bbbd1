package app.views;

import app.schedule.dialog.DataView;

import labels.LabelModel;

import java.util.List;

/**
 * List screen view whose data is a list of label models.
 */
public interface ListView extends DataView<List<LabelModel>> {

    void showItems(List<LabelModel> items);

    void showEmpty();

    void showError();

    void showContent();

    void hideListLoading();

    void showListMessage(String message);

    void showListLoading();

    void showRetry();
}
