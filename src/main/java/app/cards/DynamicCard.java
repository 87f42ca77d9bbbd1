package app.cards;

import com.google.gson.annotations.SerializedName;

/**
 * This class provides information for a dynamic card.
 *
 * @property id The unique identifier for the card.
 * @property type The type of the card.
 * @property name The name of the card.
 * @property title The title of the card.
 * @property shortTitle The abbreviated title of the card, if applicable.
 * @property subTitle The subtitle of the card if applicable.
 * @property description A description of the card.
 * @property action The action associated with the card.
 * @property params Additional information associated with the card if applicable.
 */
public final class DynamicCard {
    /**
     * Each SerializedName key here matches its field name exactly. Keep the key and field paired when
     * renaming, since the getters return these fields.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    @SerializedName("shortTitle")
    private String shortTitle;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("description")
    private String description;

    @SerializedName("action")
    private String action;

    @SerializedName("params")
    private CardParams params;

    /**
     * Getters return the stored values unchanged. This class has no setters, so any field not
     * filled from outside stays null and callers must expect that.
     */
    public final String getAction() {
        return action;
    }

    public final String getDescription() {
        return description;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final CardParams getParams() {
        return params;
    }

    public final String getShortTitle() {
        return shortTitle;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }
}
