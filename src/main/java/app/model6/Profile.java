/*
 * Holds a person's name, birthday, gender, nickname and email, filled through ProfileBuilder;
 * fields are set only in the constructor and read through getters. Any value left unset on the
 * builder stays null.
 */
package app.model6;

import java.util.Date;

public class Profile {

    public static class ProfileBuilder {

        private String name;
        private Date birthday;
        private Gender gender;
        private String nickname;
        private String email;

        public ProfileBuilder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public ProfileBuilder setGender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public ProfileBuilder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public ProfileBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ProfileBuilder setEmail(String email) {
            this.email = email;
            return this;
        }
    }

    /**
     * NOT_SPECIFIED is a separate value from leaving gender unset, which leaves it null.
     */
    public enum Gender {
        MALE,
        FEMALE,
        NOT_SPECIFIED
    }

    private String name;
    private Date birthday;
    private Gender gender;
    private String nickname;
    private String email;

    /**
     * Protected and taking the builder, so subclasses such as ExtendedProfile can pass their own
     * builder subtype up; the Date reference is stored as given.
     */
    protected Profile(ProfileBuilder builder) {
        this.name = builder.name;
        this.birthday = builder.birthday;
        this.gender = builder.gender;
        this.nickname = builder.nickname;
        this.email = builder.email;
    }

    public Date getBirthday() {
        return this.birthday;
    }

    public Gender getGender() {
        return this.gender;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getName() {
        return this.name;
    }

    public String getEmail() {
        return this.email;
    }
}
