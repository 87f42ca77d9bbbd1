/*
 * Title-and-date value that can only be made through Item.Builder, because the constructor is
 * private; the builder's setters return the builder so they can be chained before build().
 */
package model2;

import java.util.Date;

public class Item {
    private String title, notes;
    private Date date;

    private Item(Builder builder) {
        this.title = builder.title;
        this.date = builder.date;
        this.notes = builder.notes;
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public final static class Builder {
        private String title, notes;
        private Date date;

        /**
         * Each call makes a new Item from the builder's current fields.
         */
        public Item build() {
            return new Item(this);
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

    }
}
