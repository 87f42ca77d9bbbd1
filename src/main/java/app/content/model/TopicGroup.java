/*
 * Immutable named group with an id and a list of Label topics, all set in the constructor; the
 * list is kept and returned as the same reference passed in.
 */
package app.content.model;

import java.util.List;

public final class TopicGroup {
    private final String name;

    private final String id;

    private final List<Label> topics;

    public TopicGroup(String name, String id, List<Label> topics) {
        this.name = name;
        this.id = id;
        this.topics = topics;
    }

    public final String getName() {
        return name;
    }

    public final List<Label> getTopics() {
        return topics;
    }

    public final String getId() {
        return id;
    }
}
