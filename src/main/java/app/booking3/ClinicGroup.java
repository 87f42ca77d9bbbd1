/*
 * Pairs one Provider2 with a list of ContactDetails, both set once in the constructor and returned
 * as the same references, so changes made to the list show through getServices.
 */
package app.booking3;

import java.util.List;

public class ClinicGroup {

    private Provider2 provider;

    private List<ContactDetails> services;

    public ClinicGroup(Provider2 provider, List<ContactDetails> services) {
        this.provider = provider;
        this.services = services;
    }

    public Provider2 getProvider() {
        return provider;
    }

    public List<ContactDetails> getServices() {
        return services;
    }
}
