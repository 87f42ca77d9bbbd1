package app.booking3;

import android.graphics.Bitmap;

/**
 * Holds the subtitle, name and photo shared by profile types, with public setters so subclasses
 * and their builders can fill these private fields; all start as null.
 */
public class ProfileBase {

    private String subtitle;

    private String name;

    private Bitmap photo;

    public ProfileBase() {
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getName() {
        return name;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }
}
