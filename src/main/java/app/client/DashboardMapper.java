/*
 * Converts a client configuration into a topic group, turning each missing string into an empty
 * one so no null text reaches the group or its labels. A null config gives a group with two empty
 * strings and no labels.
 */
package app.client;

import app.content.model.Label;
import app.content.model.TopicGroup;
import app.mapper3.Mapper;

import java.util.ArrayList;
import java.util.List;

public final class DashboardMapper extends Mapper<ClientConfig, TopicGroup> {

	/**
	 * Keeps the items' order and maps key to label text and value to route. A null list gives an
	 * empty list, and a pair ("Home", null) becomes a label ("Home", "").
	 */
	private final List<Label> mapSections(List<KeyValuePair> sections) {
		ArrayList<Label> mapped = new ArrayList<Label>();
		if (sections != null) {
			for (KeyValuePair item : sections) {
				String label = item.getKey();
				String route = item.getValue();
				mapped.add(new Label(label != null ? label : "", route != null ? route : ""));
			}
		}
		return mapped;
	}

	@Override
	public ClientConfig reverse(TopicGroup topicGroup) {
		throw new IllegalStateException("not implemented");
	}

	@Override
	public TopicGroup map2(ClientConfig clientConfig) {
		String clientType = clientConfig != null ? clientConfig.getClientType() : null;
		String version = clientConfig != null ? clientConfig.getClientVersion() : null;
		return new TopicGroup(clientType != null ? clientType : "", version != null ? version : "", this.mapSections(clientConfig != null ? clientConfig.getItems() : null));
	}
}
