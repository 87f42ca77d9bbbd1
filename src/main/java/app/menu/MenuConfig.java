/*
 * Holds the settings for one menu entry: a title, a subtitle, a list of MenuFeature values and
 * three flags, put together through the nested Builder. Callers set what they need on a Builder
 * and then call build(), which copies each Builder field into the new MenuConfig once. The config
 * itself has no setters.
 */
package app.menu;

import java.util.List;

public class MenuConfig {
  private final String title;
  private final String subtitle;
  private final List<MenuFeature> features;
  private final boolean visible;
  private final boolean enabled;
  private final boolean optional;

  private MenuConfig(Builder builder){
    this.title = builder.title;
    this.subtitle = builder.subtitle;
    // The list is assigned, not copied, so the config and its Builder hold the same List object,
    // and configs built from one Builder share it.
    this.features = builder.features;
    this.visible = builder.visible;
    this.enabled = builder.enabled;
    this.optional = builder.optional;
  }

  public List<MenuFeature> getFeatures() {
    return features;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }


  public static class Builder{
    String title;
    String subtitle;
    List<MenuFeature> features;
    boolean visible;
    boolean enabled;
    boolean optional;

    public MenuConfig build() {
      return new MenuConfig(this);
    }

    public Builder setFeatures(List<MenuFeature> features) {
      this.features = features;
      return this;
    }

    public Builder setOptional(boolean optional) {
      this.optional = optional;
      return this;
    }

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setVisible(boolean visible) {
      this.visible = visible;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }
  }

  }
