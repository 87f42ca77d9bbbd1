// Stands for the public latest-articles list the home-screen widget shows.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.Router.Reply;

final class LinksEndpoints {
    private static final int LIMIT = 10;
    private final StubState state;

    LinksEndpoints(StubState state) {
        this.state = state;
    }

    void register(Router r) {
        r.open("GET", "api/Read/articles/latest", q -> latestArticles());
    }

    /**
     * The newest articles of every topic (datePublished, newest first, at most 10): title, summary,
     * imageUrl, path (below the articles site), topic and publishedDate.
     */
    private Reply latestArticles() {
        synchronized (state) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : state.arr("topicCategories")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.has("articles")) continue;
                for (JsonElement a : t.getAsJsonArray("articles")) {
                    JsonObject art = a.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("title", art.get("name"));
                    row.add("summary", art.get("headline"));
                    row.add("imageUrl", art.get("thumbnailUrl"));
                    row.addProperty("path", "/read/article/" + StubState.str(art, "id"));
                    row.add("topic", t.get("topicCategoryName"));
                    row.add("publishedDate", art.get("datePublished"));
                    rows.add(row);
                }
            }
            rows.sort((x, y) -> String.valueOf(StubState.str(y, "publishedDate"))
                    .compareTo(String.valueOf(StubState.str(x, "publishedDate"))));
            JsonArray out = new JsonArray();
            for (int i = 0; i < rows.size() && i < LIMIT; i++) out.add(rows.get(i));
            return Reply.json(out);
        }
    }
}
