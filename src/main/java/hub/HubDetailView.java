package hub;

import java.util.List;

import app.banners.CardCollection;
import app.home.feed.ArticleGroup;
import app.home.feed.Hub;
import app.schedule.dialog.BaseView;

/**
 * The hub screen: the hub's sub-hubs and, once loaded, its promo cards.
 */
public interface HubDetailView {

    void showLoading();

    void hideLoading();

    void showErrorMessage(String message);

    void showErrorView(BaseView.ErrorModel errorModel);

    void showSubHubs(List<ArticleGroup> subHubModel, Hub telemetryHubModel);

    void showPromoBanner(CardCollection promoCardModel);
}
