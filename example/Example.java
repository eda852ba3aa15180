import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvonex.drivers.fptr.journal.Document;
import com.obvonex.drivers.fptr.journal.Journal;
import com.obvonex.drivers.fptr.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, with Robolectric as Android: starts SettingsActivity with the settings XML of
 * the file named by -Dexample.settings, prints each row's text and shown value, presses Back and
 * prints the XML that comes back. Then writes a two-line document into the journal and prints it
 * read back by its number and by its shift.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class Example {
    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String xml = new String(Files.readAllBytes(Paths.get(System.getProperty("example.settings"))), StandardCharsets.UTF_8);
        Intent intent = new Intent(app, SettingsActivity.class).putExtra(SettingsActivity.DEVICE_SETTINGS, xml);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView rows = settings.getListView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            StringBuilder shown = new StringBuilder();
            // A row holds its text, its hint, then the views that show its value.
            for (int v = 2; v < row.getChildCount(); v++)
                shown.append(' ').append(shown(row.getChildAt(v)));
            System.out.println(((TextView) row.getChildAt(0)).getText() + ":" + shown);
        }
        settings.onBackPressed();
        System.out.println(shadowOf(settings).getResultIntent().getStringExtra(SettingsActivity.DEVICE_SETTINGS));

        Journal journal = new Journal(app);
        Document document = new Document();
        for (String text : new String[] {"КАССОВЫЙ ЧЕК", "ИТОГ =100.00"}) {
            Document.DocumentLine line = new Document.DocumentLine();
            line.text = text;
            document.add(line);
        }
        journal.writeDocument("9999078900001234", 5, 42, document, new Date());
        print("By number 42:", journal.getDocumentByNumbers("9999078900001234", 42, 42));
        print("By shift 5:", journal.getDocumentsBySessions("9999078900001234", 5, 5));
    }

    private static String shown(View view) {
        if (view instanceof Spinner) return String.valueOf(((Spinner) view).getSelectedItem());
        if (view instanceof CheckBox) return ((CheckBox) view).isChecked() ? "[x]" : "[ ]";
        return ((TextView) view).getText().toString();
    }

    private static void print(String title, Document document) {
        System.out.println(title);
        for (Document.DocumentLine line : document.getLines())
            System.out.println("  " + line.text + " (document " + line.number + ", shift " + line.shiftNumber + ")");
    }
}
