/*
 * Stores a key and a value string, both set by the constructor.
 */
package app.contact;

public class LabelValuePair {

	private String key;

	private String value;

	public LabelValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
