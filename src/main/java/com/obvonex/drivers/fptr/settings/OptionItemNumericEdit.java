package com.obvonex.drivers.fptr.settings;

/**
 * Numeric text value, kept as a string like OptionItemTimeEdit's.
 */
public class OptionItemNumericEdit extends OptionItemTimeEdit {
    public OptionItemNumericEdit(String name, String text, String textHint) {
        super(name, text, textHint);
        type = itemType.itNumericEdit;
    }
}
