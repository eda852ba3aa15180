/*
 * Starts SettingsActivity with settings XML, changes rows through their views, and parses the XML
 * that Back returns into DeviceSettings for checking. Device-row tests click row 3, take the
 * intent the activity started for a result, build that screen from it, act on it, and hand its
 * result back through receiveResult. The main looper is idled after each step so posted UI work
 * runs before the next check.
 */
package com.obvonex.drivers.fptr.settings;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashSet;

import com.obvonex.drivers.fptr.IFptr;

import device.UdpDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives SettingsActivity as a caller starts it. Rows: 0 model, 1 protocol, 2 port, 3 device,
 * 4 access password, 5 user password, 6 OFD link, 7 journal. The tall screen shows every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SettingsActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt by every start, so one test can start twice and check the second activity.
     */
    private ActivityController<SettingsActivity> controller;
    /**
     * Set in openDeviceScreen and reused by returnFrom, because receiveResult must get the same
     * intent the request was started with.
     */
    private Intent deviceScreenIntent;

    /**
     * Expects pairs: a name at each even index and its value after it, so ("Port", "USB") sets
     * Port to USB.
     */
    private static DeviceSettings settings(String... namesAndValues) {
        DeviceSettings settings = new DeviceSettings();
        for (int i = 0; i < namesAndValues.length; i += 2)
            settings.set(namesAndValues[i], namesAndValues[i + 1]);
        return settings;
    }

    private void start(DeviceSettings settings) {
        start(new Intent(app, SettingsActivity.class).putExtra(SettingsActivity.DEVICE_SETTINGS, settings.toXML()));
    }

    private void start(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // list rows exist once the looper is idled.
        controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        ListView list = controller.get().getListView();
        // getChildAt counts only children on screen, so the adapter position is shifted by the
        // first visible position.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A view of a device screen. */
    private static <T extends View> T view(Activity screen, String id) {
        return screen.findViewById(res.get(screen, id, "id"));
    }

    /** A view of a settings row. */
    private <T extends View> T view(int position, String id) {
        // Ids are looked up by name through res, as the screens themselves do, because the layouts
        // belong to the app's package.
        return row(position).findViewById(res.get(controller.get(), id, "id"));
    }

    private void select(int position, int item) {
        this.<Spinner>view(position, "spinner").setSelection(item);
        // Idling lets the posted selection callback reach the row before the next step.
        idle();
    }

    /** Types into a password row and presses Done, as the keyboard does. */
    private void type(int position, String text) {
        // Both password rows use the view id numericedit.
        EditText edit = view(position, "numericedit");
        edit.requestFocus();
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private void click(int position) {
        ListView list = controller.get().getListView();
        // Clicking through the ListView runs the activity's item click handler with the row's real
        // position and id.
        list.performItemClick(row(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    private DeviceSettings back() {
        SettingsActivity activity = controller.get();
        activity.onBackPressed();
        // Back must set RESULT_OK; the settings come back as XML in the DEVICE_SETTINGS extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        DeviceSettings result = new DeviceSettings();
        result.fromXML(shadowOf(activity).getResultIntent().getStringExtra(SettingsActivity.DEVICE_SETTINGS));
        return result;
    }

    /** Clicks the device row and opens the screen it asks for, as the system would. */
    private <A extends Activity> ActivityController<A> openDeviceScreen(Class<A> screen) {
        click(3);
        // The next activity started for a result is the device screen, and its class must match
        // the one expected for the stored port.
        deviceScreenIntent = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), deviceScreenIntent.getComponent().getClassName());
        ActivityController<A> opened = Robolectric.buildActivity(screen, deviceScreenIntent).setup();
        idle();
        return opened;
    }

    /** Hands the device screen's result back to SettingsActivity. */
    private void returnFrom(Activity screen) {
        // The screen must have finished itself after the pick or OK, or there is no result to pass
        // on.
        assertTrue(screen.isFinishing());
        shadowOf(controller.get()).receiveResult(deviceScreenIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static void pick(Activity screen, int position) {
        ListView list = view(screen, "listDevices");
        // ArrayAdapter ids equal positions, so position doubles as the id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void changedRowsComeBackOnBackAlsoAfterRecreation() {
        // Keys that have no row, such as Bits, SearchDir and Other, must come back unchanged in
        // the result.
        start(settings("Model", "67", "Protocol", "0", "Port", "UDPIP", "IPAddress", "127.0.0.1", "IPPort", "5556",
                "AccessPassword", "0", "UserPassword", "1", "OfdPort", "NONE", "UseJournal", "0",
                "Bits", "8", "Parity", "2", "StopBits", "1", "FlowControl", "0", "SearchDir", "/dev", "Other", "x"));
        assertEquals("АТОЛ 11Ф", this.<Spinner>view(0, "spinner").getSelectedItem());

        // Rows are changed by spinner index; the expected codes below follow from them: model
        // index 2 gives "32", protocol index 2 gives "2", port index 2 gives "TCPIP" and OFD index
        // 1 gives "USB".
        select(0, 2);
        select(1, 2);
        select(2, 2);
        type(4, "30");
        type(5, "2");
        select(6, 1);
        // Clicking the journal row flips UseJournal from "0" to "1".
        click(7);
        // recreate destroys and rebuilds the activity, so every change above must be saved and
        // restored across it to reach the result.
        controller.recreate();
        idle();
        DeviceSettings result = back();

        assertEquals("32", result.get("Model"));
        assertEquals("2", result.get("Protocol"));
        assertEquals("TCPIP", result.get("Port"));
        assertEquals("30", result.get("AccessPassword"));
        assertEquals("2", result.get("UserPassword"));
        assertEquals("USB", result.get("OfdPort"));
        assertEquals("1", result.get("UseJournal"));
        // Values no row changed keep what came in.
        assertEquals("127.0.0.1", result.get("IPAddress"));
        assertEquals("5556", result.get("IPPort"));
        assertEquals("8", result.get("Bits"));
        assertEquals("2", result.get("Parity"));
        assertEquals("1", result.get("StopBits"));
        assertEquals("0", result.get("FlowControl"));
        assertEquals("/dev", result.get("SearchDir"));
        assertEquals("x", result.get("Other"));
    }

    @Test
    public void uartScreenSetsDeviceFileAndBaudRate() {
        start(settings("Port", "TTY", "TTYSuffix", "ttyS0", "BaudRate", "9600"));
        TTYSearchActivity screen = openDeviceScreen(TTYSearchActivity.class).get();
        EditText file = view(screen, "editDeviceFile");
        Spinner rate = view(screen, "spinBaudrate");
        assertEquals("ttyS0", file.getText().toString());
        // The spinner shows the baud rate as its label text, so the stored "9600" is compared as a
        // string.
        assertEquals("9600", rate.getSelectedItem());

        file.setText("ttyUSB0");
        // Index 7 of the baud list is expected to store "115200".
        rate.setSelection(7);
        view(screen, "buttonOk").performClick();
        returnFrom(screen);
        DeviceSettings result = back();

        assertEquals("ttyUSB0", result.get("TTYSuffix"));
        assertEquals("115200", result.get("BaudRate"));
    }

    @Test
    public void tcpScreenSetsAddressAndPort() {
        start(settings("Port", "TCPIP", "IPAddress", "127.0.0.1", "IPPort", "5555"));
        TCPSettingsActivity screen = openDeviceScreen(TCPSettingsActivity.class).get();
        EditText address = view(screen, "editAddress");
        EditText port = view(screen, "editPort");
        assertEquals("127.0.0.1", address.getText().toString());
        assertEquals("5555", port.getText().toString());

        // The address is stored as typed: "localhost" comes back unchanged.
        address.setText("localhost");
        port.setText("7778");
        view(screen, "buttonOk").performClick();
        returnFrom(screen);
        DeviceSettings result = back();

        assertEquals("localhost", result.get("IPAddress"));
        assertEquals("7778", result.get("IPPort"));
    }

    @Test
    public void udpScreenFindsTheDeviceThatAnswers() throws Exception {
        start(settings("Port", "UDPIP"));
        UDPSearchActivity screen = openDeviceScreen(UDPSearchActivity.class).get();
        ListView list = view(screen, "listDevices");
        assertEquals(0, list.getCount());

        // The answer must come from SEARCH_PORT, since the search screen returns the port each
        // answer came from and the result is expected to hold SEARCH_PORT.
        try (UdpDevice device = new UdpDevice("АТОЛ 30Ф", UDPSearchActivity.SEARCH_PORT)) {
            this.<EditText>view(screen, "editSearchAddress").setText("127.0.0.1");
            view(screen, "buttonSearch").performClick();
            // The search runs on its own thread and lists answers through runOnUiThread, so the
            // loop sleeps and idles the main looper, at most 50 × 100 ms = 5 s, until a row
            // appears.
            for (int wait = 0; wait < 50 && list.getCount() == 0; wait++) {
                Thread.sleep(100);
                idle();
            }
        }
        pick(screen, 0);
        returnFrom(screen);
        DeviceSettings result = back();

        // The search screen's address, port and name land in IPAddress, IPPort and DeviceName.
        assertEquals("127.0.0.1", result.get("IPAddress"));
        assertEquals(String.valueOf(UDPSearchActivity.SEARCH_PORT), result.get("IPPort"));
        assertEquals("АТОЛ 30Ф", result.get("DeviceName"));
    }

    @Test
    public void usbScreenSetsVidAndPid() {
        // VID 0x0483 and PID 0x5740 are given as ints; the screen shows them in hex.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0483, 0x5740, 2, 0, 0,
                "Maker", "Printer", "1.0", new UsbConfiguration[0], "1", false, false, false, false, false).build(new IUsbSerialReader.Default());
        // Registers the device with the shadow UsbManager, with permission granted.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        start(settings("Port", "USB", "Vid", "1", "Pid", "2", "DeviceName", "Old"));
        // Stored decimal Vid 1 and Pid 2 appear in the row as four-digit hex, "0001:0002".
        assertEquals("0001:0002", this.<TextView>view(3, "textDeviceAddr").getText().toString());
        assertEquals("Old", this.<TextView>view(3, "textDevice").getText().toString());

        USBSearchActivity screen = openDeviceScreen(USBSearchActivity.class).get();
        pick(screen, 0);
        returnFrom(screen);
        assertEquals("0483:5740", this.<TextView>view(3, "textDeviceAddr").getText().toString());
        DeviceSettings result = back();

        // The hex strings from the USB screen are stored as decimal: 0x0483 = 4·256 + 8·16 + 3 =
        // 1155 and 0x5740 = 5·4096 + 7·256 + 4·16 = 22336.
        assertEquals("1155", result.get("Vid"));
        assertEquals("22336", result.get("Pid"));
        assertEquals("/dev/bus/usb/001/002", result.get("DeviceName"));
    }

    @Test
    public void bluetoothScreenListsPairedAndFoundDevices() {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(paired).setName("Paired");
        BluetoothDevice found = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(found).setName("Found");
        // Only the first device is paired; the second reaches the list only through the
        // ACTION_FOUND broadcast below.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singleton(paired)));
        start(settings("Port", "BLUETOOTH", "AutoEnableBluetooth", "1", "AutoDisableBluetooth", "0", "ConnectionType", "2"));

        ActivityController<BluetoothSearchActivity> screen = openDeviceScreen(BluetoothSearchActivity.class);
        BluetoothSearchActivity activity = screen.get();
        CheckBox autoEnable = view(activity, "checkAutoEnable");
        CheckBox autoDisable = view(activity, "checkAutoDisable");
        assertTrue(autoEnable.isChecked());
        assertFalse(autoDisable.isChecked());
        // The screen's onCreate started discovery.
        assertTrue(adapter.isDiscovering());
        // Sent as the system does when discovery finds a device; the receiver adds it after the
        // paired one.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        idle();
        assertEquals(2, this.<ListView>view(activity, "listDevices").getCount());

        autoEnable.setChecked(false);
        autoDisable.setChecked(true);
        // Position 1 is the found device, since paired devices are listed first.
        pick(activity, 1);
        // Only destroying the screen cancels discovery; the pick alone leaves it running.
        screen.destroy();
        assertFalse(adapter.isDiscovering());
        returnFrom(activity);
        DeviceSettings result = back();

        // The picked device's address is stored under MACAddress.
        assertEquals("66:77:88:99:AA:BB", result.get("MACAddress"));
        assertEquals("Found", result.get("DeviceName"));
        assertEquals("0", result.get("AutoEnableBluetooth"));
        assertEquals("1", result.get("AutoDisableBluetooth"));
        // ConnectionType passes through the Bluetooth screen unchanged.
        assertEquals("2", result.get("ConnectionType"));
    }

    @Test
    public void vidThatIsNotANumberLeavesTheUsbAddressEmpty() {
        start(settings("Port", "USB", "Vid", "x", "Pid", "2"));
        // A Vid that is not a number shows an empty address rather than failing.
        assertEquals("", this.<TextView>view(3, "textDeviceAddr").getText().toString());
    }

    @Test
    public void addressWithoutExactlyOneColonLeavesIpAddressAndPort() {
        start(settings("Port", "TCPIP", "IPAddress", "127.0.0.1", "IPPort", "5555"));
        TCPSettingsActivity screen = openDeviceScreen(TCPSettingsActivity.class).get();
        // "::1" has two colons, and such an address is expected to leave both stored IPAddress and
        // IPPort as they were.
        this.<EditText>view(screen, "editAddress").setText("::1");
        view(screen, "buttonOk").performClick();
        returnFrom(screen);
        DeviceSettings result = back();

        assertEquals("127.0.0.1", result.get("IPAddress"));
        assertEquals("5555", result.get("IPPort"));
    }

    @Test
    public void modelOfAHiddenGroupIsNotListedAndTheFirstShownOneComesBack() {
        start(new Intent(app, SettingsActivity.class)
                .putExtra(SettingsActivity.DEVICE_SETTINGS, settings("Model", "67").toXML())
                .putExtra(SettingsActivity.EXTRA_SHOW_NEW_MODELS, false));
        Spinner models = view(0, "spinner");
        // With new models hidden, the list holds 10 entries and code 67 is not among them, so the
        // first entry is selected and its code "30" comes back.
        assertEquals(10, models.getCount());
        assertEquals("FPrint-02К / ЕНВД", models.getSelectedItem());
        assertEquals("30", back().get("Model"));
    }

    @Test
    public void atol91fIsStoredUnderItsOwnCode() {
        start(settings("Model", "81"));
        assertEquals("АТОЛ 20Ф", this.<Spinner>view(0, "spinner").getSelectedItem());
        // Index 23 is expected to store IFptr's own code for that model; starting again from the
        // result checks that the code selects the same label.
        select(0, 23);
        DeviceSettings result = back();
        assertEquals(String.valueOf(IFptr.MODEL_ATOL_91F), result.get("Model"));
        start(result);
        assertEquals("АТОЛ 91Ф", this.<Spinner>view(0, "spinner").getSelectedItem());
    }

    @Test
    public void timeRowShowsItsTime() {
        start(settings());
        OptionItemTimeEdit time = new OptionItemTimeEdit("Time", "Время", "");
        time.setValueAsString("12:30");
        // The time row is built directly through OptionItemArrayAdapter, outside the settings
        // list, to check that txtTime shows the value.
        View row = new OptionItemArrayAdapter(controller.get(), Collections.<OptionItem>singletonList(time)).getView(0, null, controller.get().getListView());
        assertEquals("12:30", ((TextView) row.findViewById(res.get(app, "txtTime", "id"))).getText().toString());
    }

    @Test
    public void journalRowIsOnOnlyAtOneAndARowClickTogglesIt() {
        // "true" is not "1", so the journal box starts unchecked.
        start(settings("UseJournal", "true"));
        assertFalse(this.<CheckBox>view(7, "checkBox").isChecked());
        start(settings("UseJournal", "1"));
        assertTrue(this.<CheckBox>view(7, "checkBox").isChecked());
        // A click on the row, not on the box, toggles it, and the stored value follows.
        click(7);
        assertFalse(this.<CheckBox>view(7, "checkBox").isChecked());
        assertEquals("0", back().get("UseJournal"));
    }
}
