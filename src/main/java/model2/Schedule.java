/*
 * Value holding a label, created and due dates and a list of Items, made only through its Builder
 * since the constructor is private; setters chain and build() copies the builder's fields into a
 * new Schedule.
 */
package model2;

import java.util.Date;
import java.util.List;

public class Schedule {
    private String label;
    private Date createdDate, dueDate;
    private List<Item> items;

    private Schedule(Builder builder) {
        this.createdDate = builder.createdDate;
        this.dueDate = builder.dueDate;
        this.label = builder.label;
        // The list is stored by reference, so later changes to the list passed to setItems show
        // through getItems.
        this.items = builder.items;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public String getLabel() {
        return label;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public List<Item> getItems() {
        return items;
    }

    public final static class Builder {
        private String label;
        private Date createdDate, dueDate;
        private List<Item> items;

        /**
         * A builder can be reused, and every Schedule it builds shares the same items list.
         */
        public Schedule build() {
            return new Schedule(this);
        }

        public Builder setDueDate(Date dueDate) {
            this.dueDate = dueDate;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setCreatedDate(Date createdDate) {
            this.createdDate = createdDate;
            return this;
        }

        public Builder setItems(List<Item> items) {
            this.items = items;
            return this;
        }
    }
}
