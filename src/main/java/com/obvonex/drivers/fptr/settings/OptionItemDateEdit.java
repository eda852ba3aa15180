package com.obvonex.drivers.fptr.settings;

/**
 * Date value, kept as a string like OptionItemTimeEdit's.
 */
public class OptionItemDateEdit extends OptionItemTimeEdit {
    public OptionItemDateEdit(String name, String text, String textHint) {
        super(name, text, textHint);
        type = itemType.itDateEdit;
    }
}
