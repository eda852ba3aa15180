package com.obvonex.drivers.fptr.settings;

/**
 * Single-line text value, kept as a string like OptionItemTimeEdit's.
 */
public class OptionItemLineEdit extends OptionItemTimeEdit {
    public OptionItemLineEdit(String name, String text, String textHint) {
        super(name, text, textHint);
        type = itemType.itLineEdit;
    }
}
