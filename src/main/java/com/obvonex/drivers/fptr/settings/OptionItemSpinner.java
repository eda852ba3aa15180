package com.obvonex.drivers.fptr.settings;

import java.util.Arrays;

/**
 * A choice from parallel arrays: labels are what the spinner shows, values what is stored. The
 * selected index is -1 when nothing is selected.
 */
public class OptionItemSpinner extends OptionItem {
    private String[] labels = new String[0];
    private String[] values = new String[0];
    private int selectedItem = -1;
    private String prompt;

    public OptionItemSpinner(String name, String text, String textHint) {
        super(name, text, textHint);
        type = itemType.itSpinner;
    }

    public void setValues(String[] labels, String[] values) {
        this.labels = labels;
        this.values = values;
    }

    /**
     * The labels, which the spinner shows.
     */
    public String[] getValues() {
        return labels;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getLabel() {
        return selectedItem < 0 ? "" : labels[selectedItem];
    }

    @Override
    public String getValueAsString() {
        return selectedItem < 0 ? "" : values[selectedItem];
    }

    /**
     * Selects the first entry whose value equals the given one, or none.
     */
    @Override
    public void setValueAsString(String value) {
        selectedItem = Arrays.asList(values).indexOf(value);
    }
}
