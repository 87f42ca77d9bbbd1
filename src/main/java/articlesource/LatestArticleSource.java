package articlesource;

import java.util.List;

import app.api.LatestArticleApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * Fetches the latest health articles for the widget. Threading is the caller's choice.
 */
public class LatestArticleSource {

    private final LatestArticleApi api;

    public LatestArticleSource(LatestArticleApi api) {
        this.api = api;
    }

    public Observable<List<LatestArticle>> getLatestArticles() {
        return api.getLatestArticles();
    }
}
