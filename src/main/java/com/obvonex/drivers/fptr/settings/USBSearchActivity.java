/*
 * Reads the attached USB devices once from UsbManager in onCreate, adding each to a list and to
 * the adapter in the same order so a tapped row's position indexes the matching device. Each row
 * shows the device name and VID:PID in hex, and the result carries those same hex strings plus the
 * device name.
 */
package com.obvonex.drivers.fptr.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the USB devices attached to the host and returns the one picked, its VID and PID as
 * four-digit hexadecimal.
 */
public class USBSearchActivity extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * These key strings must match the extras SettingsActivity reads for the USB port.
	 */
	public static final String EXTRA_DEVICE_VID="device_vid";
	public static final String EXTRA_DEVICE_PID="device_pid";
	public static final String EXTRA_DEVICE_NAME="device_name";

	/**
	 * Filled only in onCreate; devices attached later do not appear until the screen is opened
	 * again.
	 */
	private final List<UsbDevice> devices=new ArrayList<UsbDevice>();

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(res.get(this,"fptr_pull_in_from_right","anim"), res.get(this,"fptr_hold","anim"));
		setContentView(res.get(this, "fptr_usb_search", "layout"));

		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1);
		UsbManager manager=(UsbManager)getSystemService(Context.USB_SERVICE);
		for (UsbDevice device : manager.getDeviceList().values())
		{
			devices.add(device);
			adapter.add(device.getDeviceName()+"\n"+hex(device.getVendorId())+":"+hex(device.getProductId()));
		}
		ListView list=findViewById(res.get(this, "listDevices", "id"));
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	private static String hex(int id)
	{
		// Pads to at least four uppercase hex digits: 0x483 becomes "0483" and 1 becomes "0001";
		// values above 0xFFFF print with more digits.
		return String.format("%04X", id);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		UsbDevice device=devices.get(position);
		Intent result=new Intent();
		// VID and PID go back as hex text, not decimal: vendor id 0x0483 is sent as "0483".
		result.putExtra(EXTRA_DEVICE_VID, hex(device.getVendorId()));
		result.putExtra(EXTRA_DEVICE_PID, hex(device.getProductId()));
		result.putExtra(EXTRA_DEVICE_NAME, device.getDeviceName());
		setResult(RESULT_OK,result);
		finish();
	}
}
