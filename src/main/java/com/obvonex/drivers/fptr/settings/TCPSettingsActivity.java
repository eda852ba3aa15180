package com.obvonex.drivers.fptr.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Lets the user enter the device's IP address and port, then returns both to the caller.
 */
public class TCPSettingsActivity extends Activity implements View.OnClickListener
{
	/**
	 * These key strings must match the extras SettingsActivity sends and reads for the TCP/IP port.
	 */
	public static final String EXTRA_ADDRESS="EXTRA_ADDRESS";
	public static final String EXTRA_PORT="EXTRA_PORT";

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(res.get(this,"fptr_pull_in_from_right","anim"), res.get(this,"fptr_hold","anim"));
		setContentView(res.get(this, "fptr_tcp_settings", "layout"));
		
		findViewById(res.get(this, "buttonOk", "id")).setOnClickListener(this);

		Bundle extras=getIntent().getExtras();
		if(extras!=null) 
		{
			((EditText)findViewById(res.get(this,"editAddress","id"))).setText(extras.getString(EXTRA_ADDRESS));
			((EditText)findViewById(res.get(this,"editPort","id"))).setText(extras.getString(EXTRA_PORT));
		}
	}

	@Override
	public void onClick(View v) 
	{		
		if (v.getId()==res.get(this,"buttonOk","id"))
		{
			Intent result=new Intent();
			result.putExtra(EXTRA_ADDRESS, ((EditText)findViewById(res.get(this,"editAddress","id"))).getText().toString());
			result.putExtra(EXTRA_PORT, ((EditText)findViewById(res.get(this,"editPort","id"))).getText().toString());
			setResult(RESULT_OK,result);
			finish();
		}
	}
}
