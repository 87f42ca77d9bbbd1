/*
 * Builds a proxy link request from a LinkProxyRequest and sends it to the server. The caller fills
 * a LinkProxyRequest through its builder, whose build copies each field into the request.
 * toLinkRequest then splits those values across an AccountLinkageRequest and an
 * AccountRequest.AccountUser, formats the birth date with a DateMapper, and wraps both in one
 * AccountRequest for the API call. Nothing is validated here, so unset fields stay null and pass
 * through as they are.
 */
package app.usecase;

import com.rennevo.network.UserSessionApiService;

import app.consent.model.AccountRequest;
import app.mapper3.DateMapper;
import app.registration.AccountLinkageRequest;
import app.repo.CacheManager;
import app.articles.BaseUseCase;

import io.reactivex.rxjava3.core.Completable;

import java.util.Date;

public class LinkProxyUseCase extends BaseUseCase<Completable, LinkProxyUseCase.LinkProxyRequest> {
    /**
     * One DateMapper per use case instance, reused for each request's birth date.
     */
    private DateMapper mapper = new DateMapper();

    /**
     * Has no setters: its fields are set only by the private constructor and read only by the
     * enclosing use case.
     */
    public static final class LinkProxyRequest {
        private String firstName;

        private String lastName;

        private String title;

        private String email;

        private Date dateOfBirth;

        private String address;

        private String postcode;

        private String telephone;

        private String mobilePhone;

        /**
         * Reachable only through LinkProxyRequestBuilder.build. It copies all nine builder fields
         * as they stand, so later setter calls on the builder do not change a request already
         * built.
         */
        private LinkProxyRequest(LinkProxyRequestBuilder builder) {
            this.firstName = builder.firstName;
            this.lastName = builder.lastName;
            this.title = builder.title;
            this.email = builder.email;
            this.dateOfBirth = builder.dateOfBirth;
            this.address = builder.address;
            this.postcode = builder.postcode;
            this.telephone = builder.telephone;
            this.mobilePhone = builder.mobilePhone;
        }

        /**
         * Mutable builder: each setter replaces one field and returns the builder for chaining.
         * Calling a setter twice keeps the last value, and build can be called more than once to
         * make separate requests.
         */
        public static final class LinkProxyRequestBuilder {
            private String firstName;
            private String lastName;
            private String title;
            private String email;
            private Date dateOfBirth;
            private String address;
            private String postcode;
            private String telephone;
            private String mobilePhone;

            public LinkProxyRequestBuilder() {
            }

            public LinkProxyRequestBuilder setFirstName(String firstName) {
                this.firstName = firstName;
                return this;
            }

            public LinkProxyRequest build() {
                return new LinkProxyRequest(this);
            }

            public LinkProxyRequestBuilder setDateOfBirth(Date dateOfBirth) {
                this.dateOfBirth = dateOfBirth;
                return this;
            }

            public LinkProxyRequestBuilder setAddress(String address) {
                this.address = address;
                return this;
            }

            public LinkProxyRequestBuilder setTelephone(String telephone) {
                this.telephone = telephone;
                return this;
            }

            public LinkProxyRequestBuilder setLastName(String lastName) {
                this.lastName = lastName;
                return this;
            }

            public LinkProxyRequestBuilder setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
                return this;
            }

            public LinkProxyRequestBuilder setTitle(String title) {
                this.title = title;
                return this;
            }

            public LinkProxyRequestBuilder setEmail(String email) {
                this.email = email;
                return this;
            }

            public LinkProxyRequestBuilder setPostcode(String postcode) {
                this.postcode = postcode;
                return this;
            }
        }
    }

    /**
     * The two trailing false values are fixed flags on the linkage request, and the account user
     * always has terms agreement set to true.
     */
    private AccountRequest toLinkRequest(LinkProxyRequest request) {
        AccountLinkageRequest linkageRequest = new AccountLinkageRequest(
                request.lastName,
                request.firstName,
                request.title,
                request.mobilePhone,
                false,
                false);

        AccountRequest.AccountUser accountUser = new AccountRequest.AccountUser.Builder()
                .setAgreeToTerms(true)
                .setPassword(request.email)
                .setConfirmPassword(request.email)
                .setDateOfBirth(mapper.format(request.dateOfBirth))
                .setEmail(request.address)
                .setMobile(request.postcode)
                .setSurname(request.telephone)
                .build();

        return new AccountRequest(linkageRequest, accountUser);
    }

    public LinkProxyUseCase(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
        super(userSessionApiService, cacheManager);
    }

    public Completable execute(LinkProxyRequest linkProxyRequest) {
        // The request is built as soon as execute is called, before any subscription. A failure
        // during mapping therefore throws from execute itself rather than arriving as an error
        // signal.
        return apiService.linkProxy(toLinkRequest(linkProxyRequest));
    }
}
