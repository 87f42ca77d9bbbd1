/*
 * Describes a clinic profile: biography, title, specialty, patient-acceptance and featured flags,
 * and a list of questions, on top of the subtitle, name and photo kept by ProfileBase. The nested
 * builder creates one profile in its constructor and fills it. Fields declared here are assigned
 * directly, while the inherited ones go through ProfileBase's public setters because that class
 * keeps them private. build hands back that same instance.
 */
package app.booking3;

import android.graphics.Bitmap;

import java.util.List;

public class ClinicProfile extends ProfileBase {

    private String biography;

    private String title;

    private boolean acceptingPatients;

    private String specialty;

    private boolean featured;

    /**
     * Kept as the reference passed to the builder, not a copy, so later changes to that list show
     * here.
     */
    private List<Question> questions;

    public String getBiography() {
        return biography;
    }

    public String getTitle() {
        return title;
    }

    public String getSpecialty() {
        return specialty;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public boolean isAcceptingPatients() {
        return acceptingPatients;
    }

    public boolean isFeatured() {
        return featured;
    }

    public static class ClinicProfileBuilder {

        private ClinicProfile profile;


        /**
         * The profile exists from construction on, so every setter and build act on this one
         * object; building twice yields the same profile.
         */
        public ClinicProfileBuilder() {
            profile = new ClinicProfile();
        }

        public ClinicProfileBuilder setSubtitle(String subtitle) {
            this.profile.setSubtitle(subtitle);
            return this;
        }

        public ClinicProfile build() {
            return this.profile;
        }


        public ClinicProfileBuilder setBiography(String biography) {
            this.profile.biography = biography;
            return this;
        }


        public ClinicProfileBuilder setTitle(String title) {
            this.profile.title = title;
            return this;
        }


        public ClinicProfileBuilder setAcceptingPatients(boolean acceptingPatients) {
            this.profile.acceptingPatients = acceptingPatients;
            return this;
        }


        public ClinicProfileBuilder setSpecialty(String specialty) {
            this.profile.specialty = specialty;
            return this;
        }


        public ClinicProfileBuilder setName(String name) {
            this.profile.setName(name);
            return this;
        }


        public ClinicProfileBuilder setPhoto(Bitmap photo) {
            this.profile.setPhoto(photo);
            return this;
        }

        public ClinicProfileBuilder setFeatured(boolean featured) {
            this.profile.featured = featured;
            return this;
        }

        public ClinicProfileBuilder setQuestions(List<Question> questions) {
            this.profile.questions = questions;
            return this;
        }

    }
}
