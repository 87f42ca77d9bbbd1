package app.hub;

import app.home.feed.HubSection;
import app.schedule.dialog.BaseView;

/**
 * A home section that shows one hub's topics.
 */
public interface HubInfoView extends BaseView {

    void showLoading();

    void hideLoading();

    void showHub(HubSection hub);

    /**
     * The hub could not be loaded: the section is hidden.
     */
    void hideHubSection();
}
