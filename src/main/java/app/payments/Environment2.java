/*
 * Two environments, each carrying a fixed int exposed through getValue.
 */
package app.payments;

public enum Environment2 {
	Production(1),
	Test(3);

	private final int value;

	private Environment2(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}
}
