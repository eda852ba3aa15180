/*
 * Turns a list of OptionItem objects into list rows, choosing a layout per item type and binding
 * each row's widgets to the item. Layouts and view ids are resolved by name through res.get at run
 * time. Edits flow straight back into the items: checkboxes and spinners write on change, text
 * fields write when they lose focus, and the item rides in the widget's tag so each listener
 * updates the right object. focusedPosition records the row last touched.
 */
package com.obvonex.drivers.fptr.settings;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

public class OptionItemArrayAdapter extends ArrayAdapter<OptionItem> {
    private final Activity activity;
    private final List<OptionItem> list;
    /**
     * Stays -1 until a checkbox changes or a text field gains focus; after that it holds that
     * row's position.
     */
    private int focusedPosition = -1;
    public OptionItemArrayAdapter(Activity context, List<OptionItem> list) {
        super(context, res.get(context, "fptr_option_item_text", "layout"), list);
        this.activity = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        int resID;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Maps the type to a layout; any type not listed, such as itNone, falls back to the plain
        // text layout that is also given to the superclass.
        switch (list.get(position).getModelType()) {
            case itHeader:
                resID = res.get(activity, "fptr_option_item_header", "layout");
                break;
            case itCheckBox:
                resID = res.get(activity, "fptr_option_item_checkbox", "layout");
                break;
            case itNumericEdit:
                resID = res.get(activity, "fptr_option_item_numeric_edit", "layout");
                break;
            case itDevice:
                resID = res.get(activity, "fptr_option_item_device", "layout");
                break;
            case itSpinner:
                resID = res.get(activity, "fptr_option_item_spinner", "layout");
                break;
            case itLineEdit:
                resID = res.get(activity, "fptr_option_item_line_edit", "layout");
                break;
            case itDateEdit:
                resID = res.get(activity, "fptr_option_item_date_edit", "layout");
                break;
            case itTimeEdit:
                resID = res.get(activity, "fptr_option_item_time_edit", "layout");
                break;
            default:
                resID = res.get(activity, "fptr_option_item_text", "layout");
                break;
        }
        View rowView = inflater.inflate(resID, parent, false);

        // Each non-header layout needs text and textHint views, since both are looked up and set
        // without a null check.
        if (list.get(position).getModelType() != OptionItem.itemType.itHeader) {
            TextView textView = rowView.findViewById(res.get(activity, "text", "id"));
            TextView textHintView = rowView.findViewById(res.get(activity, "textHint", "id"));
            textView.setText(list.get(position).getText());
            textHintView.setText(list.get(position).getTextHint());
        }

        switch (list.get(position).getModelType()) {
            case itHeader: {
                final OptionItemHeader item = (OptionItemHeader) list.get(position);
                // Clearing the click handlers keeps section headers from reacting to taps.
                rowView.setOnClickListener(null);
                rowView.setOnLongClickListener(null);
                rowView.setLongClickable(false);
                TextView sectionView = rowView.findViewById(res.get(activity, "header", "id"));
                sectionView.setText(item.getValueAsString());
            }
            break;

            case itCheckBox: {
                final OptionItemCheckbox item = (OptionItemCheckbox) list.get(position);
                CompoundButton btnCheck = rowView.findViewById(res.get(activity, "checkBox", "id"));
                btnCheck.setChecked(item.isChecked());
                // The tag carries the item, so the listener reads it from the view it receives
                // rather than from the list.
                btnCheck.setTag(item);
                btnCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        OptionItemCheckbox item = (OptionItemCheckbox) buttonView.getTag();
                        item.setChecked(isChecked);
                        focusedPosition = position;
                    }
                });
            }
            break;

            case itNumericEdit: {
                final OptionItemNumericEdit item = (OptionItemNumericEdit) list.get(position);

                final EditText edText = rowView.findViewById(res.get(activity, "numericedit", "id"));
                edText.setText(item.getEdit());

                edText.setTag(item);
                // Done hides the keyboard and clears focus, which fires the focus listener below
                // and commits the text; returning true consumes every editor action, Done or not.
                edText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if(actionId == EditorInfo.IME_ACTION_DONE){
                            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        }
                        return true;
                    }
                });
                // The typed value reaches the item only when focus leaves the field, so text in a
                // field that still has focus is not in the item yet.
                edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText editText = (EditText) v;
                        if (!hasFocus) {
                            OptionItemNumericEdit item = (OptionItemNumericEdit)v.getTag();
                            item.setEdit(editText.getText().toString());
                        } else
                            focusedPosition = position;
                    }
                });
            }
            break;
            case itDevice: {
                final OptionItemDevice item = (OptionItemDevice) list.get(position);
                // The row shows the device name first, then its address in textDeviceAddr.
                TextView txt = rowView.findViewById(res.get(activity, "textDevice", "id"));
                txt.setText(item.getDeviceName());
                txt = rowView.findViewById(res.get(activity, "textDeviceAddr", "id"));

                txt.setText(item.getDeviceAddr());
            }
            break;

            case itSpinner:{
                final OptionItemSpinner item = (OptionItemSpinner) list.get(position);

                Spinner spinner = rowView.findViewById(res.get(activity, "spinner", "id"));
                // The spinner lists the item's values; the chosen index is stored back into the
                // item, and onNothingSelected stores -1.
                ArrayAdapter<String> adap = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, item.getValues());
                adap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adap);
                spinner.setPrompt(item.getPrompt());
                spinner.setSelection(item.getSelectedItem());
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // This position is the spinner entry index, which shadows the row position
                    // parameter of getView.
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        item.setSelectedItem(position);
                    }
                    public void onNothingSelected(AdapterView<?> parent) {
                        item.setSelectedItem(-1);
                    }
                });

            }
            break;

            case itLineEdit: {
                final OptionItemLineEdit item = (OptionItemLineEdit) list.get(position);

                final EditText edText = rowView.findViewById(res.get(activity, "edit", "id"));

                edText.setText(item.getEdit());

                edText.setTag(item);

                // Uses the same Done handling as the numeric field: hide the keyboard and clear
                // focus, so the focus listener commits the text.
                edText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if(actionId == EditorInfo.IME_ACTION_DONE){
                            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        }
                        return true;
                    }
                });
                // Commits the text on focus loss, as for numeric edits.
                edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText editText = (EditText) v;
                        if (!hasFocus) {
                            OptionItemLineEdit item = (OptionItemLineEdit)v.getTag();
                            item.setEdit(editText.getText().toString());
                        } else
                            focusedPosition = position;
                    }
                });
            }
            break;
            case itDateEdit: {
                final OptionItemDateEdit item = (OptionItemDateEdit) list.get(position);
                // Date rows only show the stored text and tag the view with the item; no listener
                // is set here.
                final TextView txtDate = rowView.findViewById(res.get(activity, "txtDate", "id"));

                txtDate.setText(item.getEdit());
                txtDate.setTag(item);

            }
            break;
            case itTimeEdit: {
                final OptionItemTimeEdit item = (OptionItemTimeEdit) list.get(position);
                // Like date rows, this shows the value and tags the view, with no listener
                // attached here.
                final TextView txtTime = rowView.findViewById(res.get(activity, "txtTime", "id"));

                txtTime.setText(item.getEdit());
                txtTime.setTag(item);
             }
            break;
            default:
                break;
        }

        return rowView;
    }
}
