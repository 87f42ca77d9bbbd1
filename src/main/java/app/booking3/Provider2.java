/*
 * Holds a provider's name, code, address, phone and active flag, filled by the nested builder,
 * which writes into one instance it creates and returns from build.
 */
package app.booking3;

public class Provider2 {

    private String name;

    private String code;

    private String address;

    private boolean active;

    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public static final class ProviderBuilder {

        /**
         * Each builder owns exactly one Provider2, so every build call returns it, and setters
         * called after build still change it.
         */
        private Provider2 provider = new Provider2();

        public ProviderBuilder() {
        }

        public Provider2 build() {
            return this.provider;
        }

        /**
         * No setter checks its input; null strings are stored as given.
         */
        public ProviderBuilder setName(String name) {
            this.provider.name = name;
            return this;
        }

        public ProviderBuilder setPhone(String phone) {
            this.provider.phone = phone;
            return this;
        }

        public ProviderBuilder setActive(boolean active) {
            this.provider.active = active;
            return this;
        }

        public ProviderBuilder setCode(String code) {
            this.provider.code = code;
            return this;
        }

        public ProviderBuilder setAddress(String address) {
            this.provider.address = address;
            return this;
        }
    }
}
