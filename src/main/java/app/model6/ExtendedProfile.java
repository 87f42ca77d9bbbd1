/*
 * Extends Profile with a subtitle. It is built through a builder whose numbered setters call the
 * parent builder's setters but return the subclass type, so chained calls can still reach
 * setSubtitle and build.
 */
package app.model6;

import java.util.Date;

public class ExtendedProfile extends Profile {

    public static class ExtendedProfileBuilder extends ProfileBuilder {

        private String subtitle;

        /**
         * Returns this builder typed as ExtendedProfileBuilder; the inherited setBirthday would
         * return ProfileBuilder and hide setSubtitle and build from the chain.
         */
        public ExtendedProfileBuilder setBirthday2(Date birthday) {
            super.setBirthday(birthday);
            return this;
        }

        public ExtendedProfileBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public ExtendedProfileBuilder setGender2(Gender gender) {
            super.setGender(gender);
            return this;
        }

        public ExtendedProfileBuilder setNickname2(String nickname) {
            super.setNickname(nickname);
            return this;
        }

        public ExtendedProfileBuilder setName2(String name) {
            super.setName(name);
            return this;
        }

        public ExtendedProfileBuilder setEmail2(String email) {
            super.setEmail(email);
            return this;
        }

        public ExtendedProfile build() {
            return new ExtendedProfile(this);
        }
    }

    private String subtitle;

    /**
     * Private, so instances come only from ExtendedProfileBuilder.build; the parent constructor
     * copies the shared fields before the subtitle is read.
     */
    private ExtendedProfile(ExtendedProfileBuilder builder) {
        super(builder);

        this.subtitle = builder.subtitle;
    }

    public String getSubtitle() {
        return this.subtitle;
    }
}
