/*
 * Shows a list screen for editing a fiscal printer's connection settings and hands them back as an
 * XML string. onCreate fills one DeviceSettings from the launching intent's extras or from saved
 * state, and createOptionsAdapter builds one list row per setting from it. getResultData copies
 * the rows back into that same DeviceSettings and serialises it; onBackPressed returns the XML as
 * the activity result, and onSaveInstanceState stores it with the two model-list flags. Tapping
 * the device row opens a search or entry screen chosen by port, and onActivityResult writes that
 * screen's reply into the device row, updates devicePort and syncs settings.
 */
package com.obvonex.drivers.fptr.settings;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.obvonex.drivers.fptr.IFptr;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SettingsActivity extends ListActivity
{

		
	/**
	 * Key under which the settings travel as an XML string, both in the launching intent and in
	 * the returned result.
	 */
	public static final String DEVICE_SETTINGS = "ECR_DEVICE_SETTINGS";
	/**
	 * This key and the next hold booleans that decide which model groups the Model spinner lists.
	 */
	public static final String EXTRA_SHOW_NEW_MODELS = "EXTRA_ECR_SHOW_NP_MODELS";
	public static final String EXTRA_SHOW_OLD_MODELS = "EXTRA_ECR_SHOW_OLD_MODELS";
	
	/**
	 * Request code that onActivityResult matches to recognise the reply from the device picker.
	 */
	private final static int REQUEST_SELECT_DEVICE = 1;
	/**
	 * Rows in display order; null until createOptionsAdapter runs, which getResultData checks for.
	 */
	private List<OptionItem> options = null; 
	private OptionItemArrayAdapter optionsAdapter;
	/**
	 * Holds every setting, including keys with no row of their own such as AutoEnableBluetooth or
	 * Vid, so values not shown still survive the round trip through toXML.
	 */
	private DeviceSettings settings;	

	
	/**
	 * Kept as a field so device-row clicks and picker results can read the port selected right
	 * now.
	 */
	private OptionItemSpinner spinnerPort;
	// The port that the device row's address was written for.
	private String devicePort;
	
	private String deviceName;
		
	private boolean showNewModels = false;
	private boolean showOldModels = true;
	
	/**
	 * Creates settings before onCreate runs, so fromXML always has an object to fill.
	 */
	public SettingsActivity() {
		settings = new DeviceSettings();
		deviceName = "";
	}
	

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(res.get(this,"fptr_pull_in_from_right","anim"), res.get(this,"fptr_hold","anim"));		
        setContentView(res.get(this,"fptr_settings_layout","layout"));
        
        // A fresh start reads the caller's extras; a re-creation reads the bundle
        // onSaveInstanceState wrote, so edits made before a restart are kept.
        if(savedInstanceState==null) 
        {
        	Bundle cachedSettings=getIntent().getExtras();
        	if (cachedSettings!=null) 
        	{
        		this.settings.fromXML(cachedSettings.getString(DEVICE_SETTINGS));
        		
        		// A missing key yields true here, not the constructor's false. The saved state
        		// keeps both flags for re-creation.
        		this.showNewModels=cachedSettings.getBoolean(EXTRA_SHOW_NEW_MODELS, true);
        		this.showOldModels=cachedSettings.getBoolean(EXTRA_SHOW_OLD_MODELS, true);
        	}
        }
        else
        {
    		this.settings.fromXML(savedInstanceState.getString(DEVICE_SETTINGS));
    		
    		this.showNewModels=savedInstanceState.getBoolean(EXTRA_SHOW_NEW_MODELS, true);
    		this.showOldModels=savedInstanceState.getBoolean(EXTRA_SHOW_OLD_MODELS, true);
        }        
        
				
		createOptionsAdapter();
		// The adapter is given the options list itself, so the rows must already exist at this
		// point.
		optionsAdapter = new OptionItemArrayAdapter(this, options);
		
		setListAdapter(optionsAdapter);
	}



	@Override
	public void onPause()
	{
		overridePendingTransition(res.get(this,"fptr_hold","anim"), res.get(this,"fptr_pull_out_to_right","anim"));
		super.onPause();
	}



	@Override
	public void onBackPressed()
	{
		Intent result = new Intent();
		// Flushes every row into settings and serialises it; the caller receives RESULT_OK with
		// the XML whether or not anything changed.
		String resultData = getResultData();
		result.putExtra(DEVICE_SETTINGS,resultData);
		setResult(RESULT_OK, result);
		super.onBackPressed();
	}
	
	@Override
	public void onSaveInstanceState(Bundle bundle)
	{
		// Saves the rows' current values, not the values the screen was launched with.
		bundle.putString(DEVICE_SETTINGS, getResultData());
		bundle.putBoolean(EXTRA_SHOW_NEW_MODELS, showNewModels);
		bundle.putBoolean(EXTRA_SHOW_OLD_MODELS, showOldModels);
		super.onSaveInstanceState(bundle);
	}

    
	
	/**
	 * Builds the rows in a fixed order: model, protocol, port, device, two passwords, OFD port and
	 * the journal checkbox. Each spinner gets display labels plus a parallel array of stored
	 * values, and is then preset from settings by stored value.
	 */
	private void createOptionsAdapter () {
		options = new ArrayList<OptionItem>();
				
		// Labels and model numbers are appended in lockstep, so index i of one matches index i of
		// the other; a new model must go into both lists at the same position. With both flags
		// set, the ten older models come first and the seventeen newer ones follow, 27 entries in
		// all.
		List<String> models = new LinkedList<String>();
		List<String> modelsNumbers = new LinkedList<String>();
		
		if (showOldModels)
		{
			models.add("FPrint-02К / ЕНВД");
			models.add("FPrint-03К / ЕНВД");
			models.add("FPrint-88К / ЕНВД");
			models.add("FPrint-5200К / ЕНВД");
			models.add("FPrint-55ПТК / К / ЕНВД");
			models.add("FPrint-11ПТК / К / ЕНВД");
			models.add("FPrint-22ПТК / К / ЕНВД");
			models.add("FPrint-77ПТК / ЕНВД");
			models.add("FPrintPay-01ПТК / ЕНВД");
			models.add("FPrint-30ЕНВД");
			modelsNumbers.add(String.valueOf(IFptr.MODEL_FPRINT_02)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_FPRINT_03)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_FPRINT_88)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_FPRINT_5200)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_FPRINT_55)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_FPRINT_11)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_FPRINT_22)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_FPRINT_77)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_FPRINT_PAY_01)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_FPRINT_30));
			
		}
		if (showNewModels)
		{
			models.add("АТОЛ 11Ф");
			models.add("АТОЛ 15Ф");
			models.add("АТОЛ 20Ф");
			models.add("АТОЛ 22Ф");
			models.add("АТОЛ 25Ф");
			models.add("АТОЛ 30Ф");
			models.add("АТОЛ 42ФC");
			models.add("АТОЛ 50Ф");
			models.add("АТОЛ 52Ф");
			models.add("АТОЛ 55Ф");
			models.add("АТОЛ 60Ф");
			models.add("АТОЛ 77Ф");
			models.add("АТОЛ 90Ф");
			models.add("АТОЛ 91Ф");
			models.add("АТОЛ 92Ф");
			models.add("АТОЛ Sigma 10 (АТОЛ 150Ф)");
			models.add("Казначей ФА");
			
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_11F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_15F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_20F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_22F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_25F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_30F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_42FS)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_50F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_52F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_55F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_60F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_77F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_90F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_91F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_92F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_ATOL_150F)); 
			modelsNumbers.add(String.valueOf(IFptr.MODEL_KAZNACHEY_FA)); 
		}		
		OptionItemSpinner opSpinner = new OptionItemSpinner("Model", "Модель ККТ", "");		
		opSpinner.setValues(models.toArray(new String[models.size()]), modelsNumbers.toArray(new String[modelsNumbers.size()]));
		opSpinner.setPrompt("Выберите модель ККТ");		
		opSpinner.setValueAsString(settings.get("Model"));
		options.add(opSpinner);					
		
		
		final String arrayProtocols[]={"По умолчанию","АТОЛ 2","АТОЛ 3"};
		final String arrayProtocolNumbers[]={String.valueOf(IFptr.PROTOCOL_DEFAULT), String.valueOf(IFptr.PROTOCOL_ATOL2), String.valueOf(IFptr.PROTOCOL_ATOL3)};		
		opSpinner = new OptionItemSpinner("Protocol", "Протокол", "");		
		opSpinner.setValues(arrayProtocols, arrayProtocolNumbers);
		opSpinner.setPrompt("Выберите протокол ККТ");		
		opSpinner.setValueAsString(settings.get("Protocol"));
		options.add(opSpinner);		
		
		final String arrayPorts[]={"Bluetooth","UDP/IP","TCP/IP","USB","UART"};
		// Stored values differ from the labels; for example, choosing "UART" stores "TTY", and
		// that stored string is what the device-row code branches on.
		final String arrayPortValues[]={"BLUETOOTH","UDPIP","TCPIP","USB","TTY"};
		this.spinnerPort = new OptionItemSpinner("Port","Порт","Способ связи");		
		spinnerPort.setValues(arrayPorts,arrayPortValues);
		spinnerPort.setPrompt("Выберите порт");		
		spinnerPort.setValueAsString(settings.get("Port"));
		
		options.add(spinnerPort);								

		
		// The device row shows one address string whose format depends on the port: a MAC for
		// Bluetooth, ip:port for UDP or TCP, hex VID:PID for USB, and suffix:baud for UART.
		// getResultData splits it back apart.
		OptionItemDevice opDevice = new OptionItemDevice("MACAddress", "Устройство", "");
		// Records which port the address below was formatted for.
		devicePort = settings.get("Port");
		if(settings.get("Port").equals("BLUETOOTH"))
		{
			opDevice.setDeviceAddr(settings.get("MACAddress"));
			opDevice.setDeviceName(settings.get("DeviceName"));
		}
		else if (settings.get("Port").equals("UDPIP") || settings.get("Port").equals("TCPIP")) 
		{
			opDevice.setDeviceAddr(settings.get("IPAddress")+":"+settings.get("IPPort"));
			opDevice.setDeviceName(settings.get("DeviceName"));
		}
		else if (settings.get("Port").equals("USB")) 
		{				
			try
			{
				// Vid and Pid are stored as decimal and shown as four-digit hex; for example, Vid
				// "4660" and Pid "43981" display as "1234:ABCD".
				int vid=Integer.parseInt(settings.get("Vid"));
				int pid=Integer.parseInt(settings.get("Pid"));

				opDevice.setDeviceAddr(String.format("%04X:%04X", vid,pid));
			}
			catch(NumberFormatException e)
			{
				// A missing or non-numeric id leaves the address blank instead of ending onCreate
				// with an exception.
				opDevice.setDeviceAddr("");				
			}
			opDevice.setDeviceName(settings.get("DeviceName"));
			
		}
		else if (settings.get("Port").equals("TTY")) 
		{
			opDevice.setDeviceAddr(settings.get("TTYSuffix") + ":" + settings.get("BaudRate"));
			opDevice.setDeviceName(settings.get("DeviceName"));
		}
		
		options.add(opDevice);							
		
		
		OptionItemNumericEdit opNumeric = new OptionItemNumericEdit("AccessPassword","Пароль доступа","Пароль доступа к ККТ");		
		opNumeric.setValueAsString(settings.get("AccessPassword"));
		options.add(opNumeric);
		opNumeric = new OptionItemNumericEdit("UserPassword","Пароль пользователя","");		
		opNumeric.setValueAsString(settings.get("UserPassword"));
		options.add(opNumeric);

		final String arrayPortsOfd[]={"Нет","USB","EthernetOverTransport"};
		final String arrayPortOfdValues[]={"NONE","USB","PROTO"};
		opSpinner = new OptionItemSpinner("OfdPort","Связь с ОФД","Способ связи с ОФД");		
		opSpinner.setValues(arrayPortsOfd,arrayPortOfdValues);
		opSpinner.setPrompt("Выберите порт");		
		opSpinner.setValueAsString(settings.get("OfdPort"));		
		options.add(opSpinner);
		OptionItemCheckbox opCheckbox = new OptionItemCheckbox("UseJournal","Хранить чеки в БД","");
		// Checked only when the stored value is exactly "1".
		opCheckbox.setChecked(settings.get("UseJournal").compareTo("1")==0);
		options.add(opCheckbox);
	}

    
	/**
	 * Writes every row's value into settings and returns settings.toXML(). Changing settings is a
	 * side effect that onActivityResult relies on. Returns null while the rows do not exist yet.
	 */
	private String getResultData()
	{
		if (options==null) return null;
		for(int i=0;i<options.size();i++)
		{
			OptionItem opt=options.get(i);
			if(opt.type!=OptionItem.itemType.itDevice)
			{
				settings.set(opt.getName(), opt.getValueAsString());
				// The cast holds because the row named Model is built as a spinner.
				if(opt.getName().equals("Model")) this.deviceName=((OptionItemSpinner)opt).getLabel();
			}
			else 
			{
				OptionItemDevice deviceOpt=(OptionItemDevice)opt;

				// The address is decoded using the port that was active when the address was
				// entered, not the port selected now.
				switch(devicePort)
				{
					case "BLUETOOTH":
					{
						settings.set("MACAddress", deviceOpt.getDeviceAddr());						
					}break;
					
					case "UDPIP": case "TCPIP":
					{
						String addr=deviceOpt.getDeviceAddr();
						String[] split=addr.split(":");
						if(split.length==2)
						{
							settings.set("IPAddress",split[0]);
							settings.set("IPPort",split[1]);
						}
					}break;
					
					case "USB":
					{
						String addr=deviceOpt.getDeviceAddr();
						String[] split=addr.split(":");
						if(split.length==2)
						{
							try
							{
								// Converts hex back to decimal, so "1234:ABCD" stores Vid "4660"
								// and Pid "43981". A part that fails to parse is skipped silently;
								// if only the Pid fails, the Vid has already been written.
								settings.set("Vid",String.valueOf(Integer.parseInt(split[0],16)));
								settings.set("Pid",String.valueOf(Integer.parseInt(split[1],16)));
							}
							catch (Exception e) {}
						}
					}break;
				
					case "TTY":
					{
						String addr=deviceOpt.getDeviceAddr();
						String[] split=addr.split(":");
						if (split.length==2)
						{
							settings.set("TTYSuffix",split[0]);
							settings.set("BaudRate", split[1]);
						}						
					}break;
				}
						
				// The device name is written for every port, including one that matched no case.
				settings.set("DeviceName", deviceOpt.getDeviceName());
			}
		}
		
		return settings.toXML();
	}


    @Override
    protected void onListItemClick(final ListView listView, final View view, final int position, final long id)
    {
        if (listView == getListView())
        {
        	switch(options.get(position).type)
        	{        			
    			case itDevice:
    			{
    				Intent requestIntent;
    				// Picks the screen from the port shown in the spinner now, which can differ
    				// from devicePort until a result comes back.
    				String currentPort=spinnerPort.getValueAsString();
    				
    				if (currentPort.equals("BLUETOOTH"))
    				{
    					requestIntent=new Intent(SettingsActivity.this,BluetoothSearchActivity.class);
    					// The Bluetooth picker gets the current Bluetooth options;
    					// onActivityResult stores the values it returns.
    					requestIntent.putExtra("EXTRA_BLUETOOTH_AUTOENABLE", settings.get("AutoEnableBluetooth"));
    					requestIntent.putExtra("EXTRA_BLUETOOTH_AUTODISABLE", settings.get("AutoDisableBluetooth"));
    					requestIntent.putExtra("EXTRA_BLUETOOTH_CONNECTION_TYPE", settings.get("ConnectionType"));
    				}
    				else if (currentPort.equals("UDPIP")) 
    				{
    					// The UDP and USB pickers start with no preset values.
    					requestIntent=new Intent(SettingsActivity.this,UDPSearchActivity.class);
					}
    				else if (currentPort.equals("USB")) 
    				{
    					requestIntent=new Intent(SettingsActivity.this,USBSearchActivity.class);
					}
    				else if(currentPort.equals("TCPIP"))
					{
						requestIntent = new Intent(SettingsActivity.this, TCPSettingsActivity.class);
						requestIntent.putExtra("EXTRA_ADDRESS", settings.get("IPAddress"));
						requestIntent.putExtra("EXTRA_PORT", settings.get("IPPort"));
					}
					else if (currentPort.equals("TTY")) 
					{
						requestIntent=new Intent(SettingsActivity.this,TTYSearchActivity.class);
						requestIntent.putExtra("EXTRA_DEVICE_FILE", settings.get("TTYSuffix"));
    					requestIntent.putExtra("EXTRA_BAUDRATE", settings.get("BaudRate"));
					}
					else return;
    				this.startActivityForResult(requestIntent, REQUEST_SELECT_DEVICE);
    			}break;
        		
    			case itCheckBox:
    			{
    				OptionItemCheckbox item = (OptionItemCheckbox)options.get(position);
    				// Flips the on-screen checkbox relative to the item's stored state; if the row
    				// view has no such checkbox, the tap does nothing.
    				CompoundButton btn = view.findViewById(res.get(this,"checkBox","id"));
    				if(btn!=null)
    				{
    					btn.setChecked(!item.isChecked());
    				}
    			}break;
        			    		
        	}       	
        }    	
    }


    	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{		
		if (requestCode==REQUEST_SELECT_DEVICE)
		{
			if (resultCode==RESULT_OK)
			{				
				OptionItemDevice deviceOpt=null;				
				// Of the rows built above, exactly one is a device row, and it is the one updated.
				for(OptionItem opt : options)				
					if(opt instanceof OptionItemDevice) deviceOpt=(OptionItemDevice)opt;
				
				Bundle args=data.getExtras();
				if(spinnerPort.getValueAsString().equals("BLUETOOTH"))
				{					
					// Falls back to the row's current address and name when the picker omits those
					// keys.
					deviceOpt.setDeviceAddr(args.getString("EXTRA_DEVICE_ADDRESS",deviceOpt.getDeviceAddr()));					
					deviceOpt.setDeviceName(args.getString("EXTRA_DEVICE_NAME",deviceOpt.getDeviceName()));
					settings.set("AutoEnableBluetooth",args.getString("EXTRA_BLUETOOTH_AUTOENABLE"));
					settings.set("AutoDisableBluetooth",args.getString("EXTRA_BLUETOOTH_AUTODISABLE"));
					settings.set("ConnectionType",args.getString("EXTRA_BLUETOOTH_CONNECTION_TYPE"));
				}
				else if(spinnerPort.getValueAsString().equals("UDPIP"))
				{
					// Replies are re-encoded into the same "a:b" form the row displays, so
					// getResultData can split them back using devicePort.
					deviceOpt.setDeviceAddr(args.getString("device_address")+":"+args.getString("device_port"));
					deviceOpt.setDeviceName(args.getString("device_name"));
				}
				else if (spinnerPort.getValueAsString().equals("USB")) 
				{
					// The vid and pid are stored exactly as the picker returns them; getResultData
					// later parses both parts as hex.
					deviceOpt.setDeviceAddr(args.getString("device_vid")+":"+args.getString("device_pid"));
					deviceOpt.setDeviceName(args.getString("device_name"));
					
				}
				else if (spinnerPort.getValueAsString().equals("TCPIP")) 
				{
					deviceOpt.setDeviceAddr(args.getString("EXTRA_ADDRESS")+":"+args.getString("EXTRA_PORT"));
					deviceOpt.setDeviceName("");
				}
				else if (spinnerPort.getValueAsString().equals("TTY")) 
				{
					deviceOpt.setDeviceAddr(args.getString("EXTRA_DEVICE_FILE")+":"+args.getString("EXTRA_BAUDRATE"));
					deviceOpt.setDeviceName("");
				}				
				// devicePort must be set before getResultData so the new address is decoded with
				// the port it was written for. That call then stores it in settings, and
				// notifyDataSetChanged redraws the rows.
				devicePort=spinnerPort.getValueAsString();
				getResultData();
				optionsAdapter.notifyDataSetChanged();				
			}			
		}		
	}	
	
	
	
}
