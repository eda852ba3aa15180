package com.obvonex.drivers.fptr.settings;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Device settings as name to value strings, read from and written to XML of the form
 * {@code <settings><value name="Model">67</value>...</settings>}.
 */
public class DeviceSettings {
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    /**
     * Reads every value element into the settings; null changes nothing.
     */
    public void fromXML(String xml) {
        if (xml == null) return;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                    String name = parser.getAttributeValue(null, "name");
                    set(name, parser.nextText());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Bad device settings XML", e);
        }
    }

    /**
     * Writes every setting held, in the order they were first set.
     */
    public String toXML() {
        try {
            XmlSerializer serializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, "settings");
            for (Map.Entry<String, String> entry : values.entrySet()) {
                serializer.startTag(null, "value");
                serializer.attribute(null, "name", entry.getKey());
                serializer.text(entry.getValue());
                serializer.endTag(null, "value");
            }
            serializer.endTag(null, "settings");
            serializer.endDocument();
            return writer.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns "" for a setting that is not held.
     */
    public String get(String name) {
        String value = values.get(name);
        return value == null ? "" : value;
    }

    /**
     * Stores a null value as "".
     */
    public void set(String name, String value) {
        values.put(name, value == null ? "" : value);
    }
}
