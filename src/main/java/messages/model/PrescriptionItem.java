/*
 * List row for one medication, reported as PRESCRIPTION, created through PrescriptionItemBuilder
 * and read through getters. The builder collects each field, and build copies them into a new
 * item. After that, only the selected flag can change, through setSelected.
 */
package messages.model;

public class PrescriptionItem implements ListItem {
  private String name;
  private String dosage;
  private String instructions;
  private String quantity;
  private String strength;
  private String frequency;
  private int count;
  private String notes;
  private boolean urgent;
  private boolean controlled;
  private boolean repeatDispensing;
  private String reference;
  private String source;
  /**
   * Not set by the builder, so every built item starts unselected; it also takes no part in equals
   * or hashCode.
   */
  private boolean selected;

  /**
   * Two items are equal when their names match (null equal to null) and their controlled flags
   * match. Dosage, strength and all other fields are ignored, so items that differ only there
   * collapse into one in sets and maps.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    PrescriptionItem that = (PrescriptionItem) o;

    if (controlled != that.controlled) {
      return false;
    }
    return name != null ? name.equals(that.name) : that.name == null;
  }

  /**
   * Protected so subclasses can build from a builder; selected is left false.
   */
  protected PrescriptionItem(PrescriptionItemBuilder builder) {
    this.name = builder.name;
    this.dosage = builder.dosage;
    this.instructions = builder.instructions;
    this.quantity = builder.quantity;
    this.strength = builder.strength;
    this.frequency = builder.frequency;
    this.count = builder.count;
    this.notes = builder.notes;
    this.controlled = builder.controlled;
    this.urgent = builder.urgent;
    this.repeatDispensing = builder.repeatDispensing;
    this.reference = builder.reference;
    this.source = builder.source;
  }

  public static PrescriptionItemBuilder builder() {
    return new PrescriptionItemBuilder();
  }

  @Override
  public ItemType getItemType() {
    return ItemType.PRESCRIPTION;
  }

  public String getInstructions() {
    return instructions;
  }

  public int getCount() {
    return count;
  }

  public String getFrequency() {
    return frequency;
  }

  public String getName() {
    return this.name;
  }

  public String getQuantity() {
    return this.quantity;
  }

  public String getDosage() {
    return this.dosage;
  }

  public String getStrength() {
    return strength;
  }

  /**
   * Uses the name only, which is consistent with equals since equal items share a name. Items with
   * the same name but different controlled flags share a hash.
   */
  @Override
  public int hashCode() {
    return name != null ? name.hashCode() : 0;
  }

  public String getSource() {
    return source;
  }

  public String getNotes() {
    return this.notes;
  }

  public String getReference() {
    return reference;
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isUrgent() {
    return urgent;
  }

  public boolean isControlled() {
    return controlled;
  }

  public boolean isRepeatDispensing() {
    return repeatDispensing;
  }

  /**
   * Changing the selection does not alter equality or hash, so a selected item can still be found
   * in a hash set.
   */
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * Each with-method sets one field and returns the same builder; unset strings stay null, count
   * stays 0 and flags stay false. The protected constructor limits creation to builder(),
   * subclasses and this package.
   */
  public static class PrescriptionItemBuilder {
    private String name;
    private String dosage;
    private String instructions;
    private String quantity;
    private String strength;
    private String frequency;
    private int count;
    private String notes;
    private boolean urgent;
    private boolean controlled;
    private boolean repeatDispensing;
    private String reference;
    private String source;

    protected PrescriptionItemBuilder() {}

    public PrescriptionItemBuilder withReference(String reference) {
      this.reference = reference;
      return this;
    }

    /**
     * Each call creates a new item from the current values, so one builder can produce several
     * items.
     */
    public PrescriptionItem build() {
      return new PrescriptionItem(this);
    }

    public PrescriptionItemBuilder withInstructions(String instructions) {
      this.instructions = instructions;
      return this;
    }

    public PrescriptionItemBuilder withCount(int count) {
      this.count = count;
      return this;
    }

    public PrescriptionItemBuilder withFrequency(String frequency) {
      this.frequency = frequency;
      return this;
    }

    public PrescriptionItemBuilder withName(String name) {
      this.name = name;
      return this;
    }

    public PrescriptionItemBuilder withControlled(boolean controlled) {
      this.controlled = controlled;
      return this;
    }

    public PrescriptionItemBuilder withUrgent(boolean urgent) {
      this.urgent = urgent;
      return this;
    }

    public PrescriptionItemBuilder withRepeatDispensing(boolean repeatDispensing) {
      this.repeatDispensing = repeatDispensing;
      return this;
    }

    public PrescriptionItemBuilder withQuantity(String quantity) {
      this.quantity = quantity;
      return this;
    }

    public PrescriptionItemBuilder withDosage(String dosage) {
      this.dosage = dosage;
      return this;
    }

    public PrescriptionItemBuilder withStrength(String strength) {
      this.strength = strength;
      return this;
    }

    public PrescriptionItemBuilder withSource(String source) {
      this.source = source;
      return this;
    }

    public PrescriptionItemBuilder withNotes(String notes) {
      this.notes = notes;
      return this;
    }
  }
}
