package app.cards;

import cc.c_2;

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
     * Each c_2 key here matches its field name exactly. Keep the key and field paired when
     * renaming, since the getters return these fields.
     */
    @c_2("id")
    private String id;

    @c_2("type")
    private String type;

    @c_2("name")
    private String name;

    @c_2("title")
    private String title;

    @c_2("shortTitle")
    private String shortTitle;

    @c_2("subTitle")
    private String subTitle;

    @c_2("description")
    private String description;

    @c_2("action")
    private String action;

    @c_2("params")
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
