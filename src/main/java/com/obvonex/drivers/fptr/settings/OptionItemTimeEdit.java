/*
 * Settings row of type itTimeEdit whose value is a plain string; getEdit and getValueAsString read
 * the same field, which stays null until it is set.
 */
package com.obvonex.drivers.fptr.settings;

public class OptionItemTimeEdit extends OptionItem {
    private String edit;
    public OptionItemTimeEdit(String name, String text, String textHint) {
        super(name, text, textHint);
        type = itemType.itTimeEdit;
    }
    public String getEdit() {
        return edit;
    }
    public void setEdit(String edit) {
        this.edit = edit;
    }

    @Override
    public String getValueAsString() {
        return edit;
    }

    @Override
    public void setValueAsString(String value) {
        this.edit = value;
    }
}
