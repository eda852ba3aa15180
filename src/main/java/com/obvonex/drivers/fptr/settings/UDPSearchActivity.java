package com.obvonex.drivers.fptr.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches the network for devices when Search is pressed: a datagram goes to the search address
 * on SEARCH_PORT, and every device that answers within ANSWER_WAIT_MS is listed under the name its
 * answer carries. The one picked is returned with the address and port its answer came from.
 */
public class UDPSearchActivity extends Activity 
	implements View.OnClickListener, 
	AdapterView.OnItemClickListener
{
	/**
	 * These key strings must match the extras SettingsActivity reads for the UDP/IP port.
	 */
	public static final String EXTRA_DEVICE_ADDRESS="device_address";
	public static final String EXTRA_DEVICE_PORT="device_port";
	public static final String EXTRA_DEVICE_NAME="device_name";

	public static final int SEARCH_PORT=5556;
	private static final int ANSWER_WAIT_MS=1000;

	/**
	 * One entry per answer: address, port and name.
	 */
	private final List<String[]> devices=new ArrayList<String[]>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(res.get(this,"fptr_pull_in_from_right","anim"), res.get(this,"fptr_hold","anim"));
		setContentView(res.get(this, "fptr_udp_search", "layout"));

		findViewById(res.get(this, "buttonSearch", "id")).setOnClickListener(this);
		adapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1);
		ListView list=findViewById(res.get(this, "listDevices", "id"));
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{		
		if (v.getId()==res.get(this,"buttonSearch","id"))
		{
			devices.clear();
			adapter.clear();
			final String searchAddress=((EditText)findViewById(res.get(this,"editSearchAddress","id"))).getText().toString();
			// Network work may not run on the main thread; answers are listed back on it.
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					search(searchAddress);
				}
			}).start();
		}
	}

	private void search(String searchAddress)
	{
		try (DatagramSocket socket=new DatagramSocket())
		{
			socket.setBroadcast(true);
			socket.setSoTimeout(ANSWER_WAIT_MS);
			socket.send(new DatagramPacket(new byte[0], 0, InetAddress.getByName(searchAddress), SEARCH_PORT));
			while (true)
			{
				DatagramPacket answer=new DatagramPacket(new byte[256], 256);
				socket.receive(answer);
				final String[] device={answer.getAddress().getHostAddress(), String.valueOf(answer.getPort()),
						new String(answer.getData(), 0, answer.getLength(), "UTF-8")};
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						devices.add(device);
						adapter.add(device[2]+"\n"+device[0]+":"+device[1]);
					}
				});
			}
		}
		catch (SocketTimeoutException e)
		{
			// No more answers within the wait: the search is over.
		}
		catch (IOException e)
		{
			Log.w("UDPSearchActivity", "Search failed", e);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		String[] device=devices.get(position);
		Intent result=new Intent();
		result.putExtra(EXTRA_DEVICE_ADDRESS, device[0]);
		result.putExtra(EXTRA_DEVICE_PORT, device[1]);
		result.putExtra(EXTRA_DEVICE_NAME, device[2]);
		setResult(RESULT_OK,result);
		finish();
	}
}
