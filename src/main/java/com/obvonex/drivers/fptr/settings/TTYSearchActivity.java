/*
 * Lets the user type a serial device file and pick a baud rate, then returns both to the caller.
 * onCreate fills the rate spinner from BAUDRATES and presets both fields from the incoming extras.
 * Tapping OK sends them back under the same keys with RESULT_OK and closes the screen.
 */
package com.obvonex.drivers.fptr.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;

public class TTYSearchActivity extends Activity 
	implements View.OnClickListener, 
	AdapterView.OnItemSelectedListener
{
	public static final String EXTRA_DEVICE_FILE="EXTRA_DEVICE_FILE";
	public static final String EXTRA_DEVICE_BAUDRATE="EXTRA_BAUDRATE";
	
	/**
	 * Spinner positions index straight into this array, so the returned rate is the string at the
	 * selected position.
	 */
	private final String[] BAUDRATES={"1200","2400","4800","9600","19200","38400","57600","115200","230400","460800","921600"};

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(res.get(this,"fptr_pull_in_from_right","anim"), res.get(this,"fptr_hold","anim"));
		setContentView(res.get(this, "fptr_tty_settings", "layout"));
		
		findViewById(res.get(this, "buttonOk", "id")).setOnClickListener(this);
		
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,BAUDRATES);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		((Spinner)findViewById(res.get(this,"spinBaudrate","id"))).setAdapter(adapter);
		((Spinner)findViewById(res.get(this, "spinBaudrate", "id"))).setOnItemSelectedListener(this);

		// Without extras, the file field stays empty and the spinner shows its first rate.
		Bundle extras=getIntent().getExtras();
		if(extras!=null) 
		{
			((EditText)findViewById(res.get(this,"editDeviceFile","id"))).setText(extras.getString(EXTRA_DEVICE_FILE));
			((Spinner)findViewById(res.get(this,"spinBaudrate","id"))).setSelection(Arrays.asList(BAUDRATES).indexOf(extras.getString(EXTRA_DEVICE_BAUDRATE)));
		}
	}

	@Override
	public void onClick(View v) 
	{		
		if (v.getId()==res.get(this,"buttonOk","id"))
		{
			Intent result=new Intent();
			result.putExtra(EXTRA_DEVICE_FILE, ((EditText)findViewById(res.get(this,"editDeviceFile","id"))).getText().toString());
			// Keys match the extras read in onCreate, so the caller can send back the values it
			// received.
			result.putExtra(EXTRA_DEVICE_BAUDRATE, BAUDRATES[((Spinner)findViewById(res.get(this,"spinBaudrate","id"))).getSelectedItemPosition()]);
			setResult(RESULT_OK,result);
			finish();
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) 
	{		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{		
	}	
}
