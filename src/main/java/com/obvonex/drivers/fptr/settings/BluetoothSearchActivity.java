/*
 * Fills one list first with the adapter's paired devices and then with each device that a running
 * discovery broadcasts, skipping any already listed, so row positions always line up with the
 * devices list. The two checkboxes start from the incoming "1"/"0" flags, and a tap on a row
 * returns that device's address and name together with the boxes' state at that moment. Discovery
 * and the receiver begin in onCreate and end in onDestroy, so scanning lasts until the screen is
 * destroyed, not merely until a device is picked.
 */
package com.obvonex.drivers.fptr.settings;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired Bluetooth devices and those that discovery finds, and returns the one picked
 * together with the auto-enable and auto-disable flags.
 */
public class BluetoothSearchActivity extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * These key strings must match the extras SettingsActivity sends and reads for the Bluetooth
	 * port. The flags travel as "1" or "0"; the connection type is returned as it came in.
	 */
	public static final String EXTRA_DEVICE_ADDRESS="EXTRA_DEVICE_ADDRESS";
	public static final String EXTRA_DEVICE_NAME="EXTRA_DEVICE_NAME";
	public static final String EXTRA_BLUETOOTH_AUTOENABLE="EXTRA_BLUETOOTH_AUTOENABLE";
	public static final String EXTRA_BLUETOOTH_AUTODISABLE="EXTRA_BLUETOOTH_AUTODISABLE";
	public static final String EXTRA_BLUETOOTH_CONNECTION_TYPE="EXTRA_BLUETOOTH_CONNECTION_TYPE";

	/**
	 * Rows and devices grow together only in addDevice, in the same order, so a clicked position
	 * indexes straight into this list.
	 */
	private final List<BluetoothDevice> devices=new ArrayList<BluetoothDevice>();
	private ArrayAdapter<String> adapter;
	private BluetoothAdapter bluetooth;

	/**
	 * Registered for ACTION_FOUND in onCreate; each reported device goes through addDevice, which
	 * drops repeats.
	 */
	private final BroadcastReceiver receiver=new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			addDevice(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(res.get(this,"fptr_pull_in_from_right","anim"), res.get(this,"fptr_hold","anim"));
		setContentView(res.get(this, "fptr_bluetooth_search", "layout"));

		Bundle extras=getIntent().getExtras();
		// Without extras both boxes keep their layout default; with extras, any value other than
		// "1", null included, leaves a box unchecked.
		if(extras!=null) 
		{
			((CheckBox)findViewById(res.get(this,"checkAutoEnable","id"))).setChecked("1".equals(extras.getString(EXTRA_BLUETOOTH_AUTOENABLE)));
			((CheckBox)findViewById(res.get(this,"checkAutoDisable","id"))).setChecked("1".equals(extras.getString(EXTRA_BLUETOOTH_AUTODISABLE)));
		}

		// Created before the paired devices are added and before the receiver is registered, since
		// addDevice writes to it.
		adapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1);
		ListView list=findViewById(res.get(this, "listDevices", "id"));
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		bluetooth=((BluetoothManager)getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		for (BluetoothDevice device : bluetooth.getBondedDevices())
			addDevice(device);
		// Registering before startDiscovery means no found broadcast after the start is missed.
		registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
		bluetooth.startDiscovery();
	}

	@Override
	protected void onDestroy()
	{
		// Stops the scan begun in onCreate and unregisters the receiver so it does not outlive the
		// activity.
		bluetooth.cancelDiscovery();
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Discovery also reports paired devices, and may report a device more than once.
	 */
	private void addDevice(BluetoothDevice device)
	{
		// contains relies on BluetoothDevice equality, which compares addresses, so a paired
		// device that discovery also reports is listed once.
		if (devices.contains(device)) return;
		devices.add(device);
		adapter.add(device.getName()+"\n"+device.getAddress());
	}

	private String flag(String checkBoxId)
	{
		// Read when a row is picked, so changes made on this screen win over the incoming flags.
		return ((CheckBox)findViewById(res.get(this,checkBoxId,"id"))).isChecked() ? "1" : "0";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		BluetoothDevice device=devices.get(position);
		Intent result=new Intent();
		result.putExtra(EXTRA_DEVICE_ADDRESS, device.getAddress());
		result.putExtra(EXTRA_DEVICE_NAME, device.getName());
		result.putExtra(EXTRA_BLUETOOTH_AUTOENABLE, flag("checkAutoEnable"));
		result.putExtra(EXTRA_BLUETOOTH_AUTODISABLE, flag("checkAutoDisable"));
		// Copied unchanged from the starting intent; if that extra was absent, null goes back.
		result.putExtra(EXTRA_BLUETOOTH_CONNECTION_TYPE, getIntent().getStringExtra(EXTRA_BLUETOOTH_CONNECTION_TYPE));
		setResult(RESULT_OK,result);
		finish();
	}
}
