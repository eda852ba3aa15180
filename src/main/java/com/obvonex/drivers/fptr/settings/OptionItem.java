/*
 * Base for one row of a settings list: a key name, a label, a hint line, a changed flag and a type
 * tag. Subclasses set type in their constructor after calling super. The list adapter switches on
 * that tag to choose a layout and to cast the item, so a subclass that leaves it at itNone is
 * drawn with the plain text layout.
 */
package com.obvonex.drivers.fptr.settings;

public abstract class OptionItem {

    public enum itemType {
        itNone,
        itNumericEdit,
        itCheckBox,
        itDevice,
        itSpinner,
        itLineEdit,
        itHeader,
        itDateEdit,
        itTimeEdit
    }

    private String name;
    private String text;
    private String textHint;
    private boolean isValueChanged = false;
    protected itemType type;

    public OptionItem(String name, String text, String textHint) {
        this.name = name;
        type = itemType.itNone;
        this.text = text;
        this.textHint = textHint;
    }

    public itemType getModelType() {
        return type;
    }
    public String getText() {
        return text;
    }
    public String getTextHint() {
        return textHint;
    }
    public String getName() {
        return name;
    }
    public abstract String getValueAsString();
    public abstract void setValueAsString(String value);
    public boolean isValueChanged() {
        return isValueChanged;
    }
    public void setValueChanged(boolean isValueChanged) {
        this.isValueChanged = isValueChanged;
    }
}
