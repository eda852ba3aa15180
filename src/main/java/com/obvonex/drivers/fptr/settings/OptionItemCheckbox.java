/*
 * Keeps the on/off state as a boolean and converts it to and from the stored string form.
 */
package com.obvonex.drivers.fptr.settings;

/**
 * An on/off setting stored as "1" or "0".
 */
public class OptionItemCheckbox extends OptionItem {
    private boolean checked;

    public OptionItemCheckbox(String name, String text, String textHint) {
        super(name, text, textHint);
        type = itemType.itCheckBox;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String getValueAsString() {
        return checked ? "1" : "0";
    }

    @Override
    public void setValueAsString(String value) {
        // Only exactly "1" checks the box; "true", "", or null all leave it unchecked.
        this.checked = "1".equals(value);
    }
}
