package app.cards;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class provides a dynamic card response.
 *
 * @property welleNia A list of DynamicCard.
 */

public final class CardResponse {
    @SerializedName("welleNia")
    private List<DynamicCard> welleNia;

    /**
     * May return null when no list was filled in, so callers need to check before iterating.
     */
    public final List<DynamicCard> getWelleNia() {
        return welleNia;
    }
}
