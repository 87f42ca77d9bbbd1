/*
 * Request body for linking an account, with Gson mapping each field to a JSON key through
 * SerializedName. Instances are made with the nested LinkRequestBuilder, whose setters write
 * straight into one request object that build then returns.
 */
package app.registration;

import com.google.gson.annotations.SerializedName;

public class AccountLinkRequest {

    @SerializedName(value = "odsCode")
    private  String odsCode;

    @SerializedName(value = "nhsNumber")
    private String nhsNumber;

    @SerializedName(value = "accountId")
    private String accountId;

    @SerializedName(value = "accountLinkageKey")
    private String accountLinkageKey;

    @SerializedName(value = "changePractice")
    private boolean changePractice;


    public final static class LinkRequestBuilder {

        /**
         * Created once per builder. Every with-method mutates it, and build hands back this same
         * instance, so calls made after build still change the returned request.
         */
        private AccountLinkRequest request;

        public LinkRequestBuilder() {
            this.request = new AccountLinkRequest();
        }

        public LinkRequestBuilder withOdsCode( String odsCode ) {
            this.request.odsCode = odsCode;
            return this;
        }

        public LinkRequestBuilder withNhsNumber( String nsNumber ) {
            this.request.nhsNumber = nsNumber;
            return this;
        }

        public LinkRequestBuilder withAccountId( String accountId ) {
            this.request.accountId = accountId;
            return this;
        }

        public LinkRequestBuilder withAccountLinkageKey( String accountLinkageKey ) {
            this.request.accountLinkageKey = accountLinkageKey;
            return this;
        }

        public AccountLinkRequest build() {
            return this.request;
        }
    }

}
