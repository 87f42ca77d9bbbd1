/*
 * Maps a MedicationPage into a HubSection in one direction. The title is copied, the groups become
 * a HubOwnerInfo, and each summary becomes an ArticleGroup with a LabeledLink banner and
 * ArticleLink articles. Every step accepts null input, which yields null fields or empty lists,
 * never a null object.
 */
package app.reports;

import java.util.ArrayList;
import java.util.List;

import app.mapper3.Mapper;

import app.home.feed.ArticleGroup;
import app.home.feed.ArticleLink;
import app.home.feed.HubOwnerInfo;
import app.home.feed.HubSection;
import app.home.feed.LabeledLink;

import app.medication.model.MedicationGroups;
import app.medication.model.SummaryItem;
import app.medication.model.MedicationPage;
import app.medication.model.MedicationSummary;
import app.medication.model.StringPair;

public final class ReportMapper extends Mapper<MedicationPage, HubSection> {

    /**
     * A null list gives an empty list, and items keep their order. The last ArticleLink argument
     * is the tracked link (the url with the app's utm_source), ArticleLink's own default.
     */
    private final List<ArticleLink> mapItems(List<SummaryItem> list) {
        List<ArticleLink> result = new ArrayList<ArticleLink>();
        if (list != null) {
            for (SummaryItem item : list) {

                // The last argument is derived from the url. For example, "/a" gives
                // "/a?utm_source=PA_ANDROID", "/a?b=1" gives "/a?b=1&utm_source=PA_ANDROID", and a
                // null url gives "".
                result.add(new ArticleLink(item.getArticleId(), item.getTitle(), item.getImgUrl(), item.getUrl(), item.getDate(), item.getAuthor(), item.getShortTitle(), item.getUrl() == null ? "" : item.getUrl() + (item.getUrl().contains("?") ? "&" : "?") + "utm_source=PA_ANDROID"));
            }
        }

        return result;
    }

    private final List<ArticleGroup> mapCategories(List<MedicationSummary> summaries) {

        ArrayList<ArticleGroup> result = new ArrayList<ArticleGroup>();
        if (summaries != null) {
            for (MedicationSummary summary : summaries) {

                // Categories keep the input order. The banner goes through mapPage and the
                // articles through mapItems, so a summary with no articles still gets an empty
                // list.
                result.add(new ArticleGroup(summary.getCategoryId(), summary.getCategoryName(), this.mapPage(summary.getBanner()), summary.getLink(), this.mapItems(summary.getArticles())));
            }
        }

        return result;
    }

    @Override
    public HubSection map(MedicationPage input) {

        // A null input still produces a HubSection: it has a null title, a HubOwnerInfo with five
        // null fields, and an empty category list.
        return new HubSection(input != null ? input.getTitle() : null, this.mapFilter(input != null ? input.getGroups() : null), this.mapCategories(input != null ? input.getSummaries() : null));
    }

    private final HubOwnerInfo mapFilter(MedicationGroups sitemap) {

        // A null sitemap gives a HubOwnerInfo whose fields are all null, rather than null.
        return new HubOwnerInfo(sitemap != null ? sitemap.getName() : null, sitemap != null ? sitemap.getImage() : null, sitemap != null ? sitemap.getDescription() : null, sitemap != null ? sitemap.getUrl() : null, sitemap != null ? sitemap.getTags() : null);
    }

    private final LabeledLink mapPage(StringPair src) {

        // A null pair gives a LabeledLink with null key and value, rather than null.
        return new LabeledLink(src != null ? src.getKey() : null, src != null ? src.getValue() : null);
    }

    @Override
    public MedicationPage reverse(HubSection sitemap) {

        throw new IllegalStateException("not implemented");
    }
}
