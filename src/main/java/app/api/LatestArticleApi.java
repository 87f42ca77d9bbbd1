package app.api;

import java.util.List;

import articlesource.LatestArticle;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;

/**
 * The public latest-articles list the home-screen widget shows (no sign-in needed).
 */
public interface LatestArticleApi {

    @GET("api/Read/articles/latest")
    Observable<List<LatestArticle>> getLatestArticles();
}
