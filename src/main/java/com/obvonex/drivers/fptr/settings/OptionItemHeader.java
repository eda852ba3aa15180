package com.obvonex.drivers.fptr.settings;

/**
 * A section title; its value is the header text that the row shows.
 */
public class OptionItemHeader extends OptionItem {
    private String header;

    public OptionItemHeader(String name, String text, String textHint) {
        super(name, text, textHint);
        type = itemType.itHeader;
        header = text;
    }

    @Override
    public String getValueAsString() {
        return header;
    }

    @Override
    public void setValueAsString(String value) {
        this.header = value;
    }
}
