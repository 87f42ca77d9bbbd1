/*
 * Lists WeChat Pay versions, each carrying a fixed string that getValue returns.
 */
package stripe.payments;

public enum WeChatPayVersion {

    WeChatPayV1("wechat_pay_beta=v1");

    private final String value;

    WeChatPayVersion(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
