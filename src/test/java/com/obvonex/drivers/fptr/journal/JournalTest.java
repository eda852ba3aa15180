/*
 * Checks the journal on Robolectric's application: documents are written under an FN string, a
 * shift and a document number, then read back by an inclusive range of numbers or of shifts. Every
 * line read back carries its document number and shift, which texts() renders so one string
 * comparison checks contents, order and attribution together.
 */
package com.obvonex.drivers.fptr.journal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JournalTest {
    private final Journal journal = new Journal(RuntimeEnvironment.getApplication());

    /**
     * One line per text; every other line attribute keeps its default.
     */
    private static Document document(String... lines) {
        Document document = new Document();
        for (String text : lines) {
            Document.DocumentLine line = new Document.DocumentLine();
            line.text = text;
            document.add(line);
        }
        return document;
    }

    /**
     * Renders each line as text@number/shift, for example "A2@2/1" for document 2 of shift 1; trim
     * drops the trailing space.
     */
    private static String texts(Document document) {
        StringBuilder texts = new StringBuilder();
        for (Document.DocumentLine line : document.getLines())
            texts.append(line.text).append('@').append(line.number).append('/').append(line.shiftNumber).append(' ');
        return texts.toString().trim();
    }

    /** Documents 1 to 3 in shift 1 and 4 to 5 in shift 2 of FN "A", and document 2 of FN "B". */
    private void writeDocuments() {
        // FN "B" reuses document number 2, so any read of "A" that returned "B2" would show the FN
        // is not filtered.
        for (int number = 1; number <= 5; number++)
            journal.writeDocument("A", number <= 3 ? 1 : 2, number, document("A" + number), new Date());
        journal.writeDocument("B", 1, 2, document("B2"), new Date());
    }

    @Test
    public void writeDocumentStoresEveryLineWithItsAttributes() {
        Document document = document("Касса", "Итог");
        // getLine(1) is the second line, so the attributes go on "Итог" only and are read back
        // from the same index.
        Document.DocumentLine line = document.getLine(1);
        line.doubleWidth = 1;
        line.height = 2;
        line.font = 3;
        line.linespacing = 4;
        line.brightness = 5;
        journal.writeDocument("A", 7, 12, document, new Date());

        Document read = journal.getDocumentByNumbers("A", 12, 12);
        assertEquals("Касса@12/7 Итог@12/7", texts(read));
        Document.DocumentLine second = read.getLine(1);
        assertEquals(1, second.doubleWidth);
        assertEquals(2, second.height);
        assertEquals(3, second.font);
        assertEquals(4, second.linespacing);
        assertEquals(5, second.brightness);
    }

    @Test
    public void getDocumentByNumbersGivesTheInclusiveRangeOfThatFn() {
        writeDocuments();
        // Range 2..4 includes both ends and crosses from shift 1 into shift 2; B2 shares number 2
        // but belongs to another FN and is left out.
        assertEquals("A2@2/1 A3@3/1 A4@4/2", texts(journal.getDocumentByNumbers("A", 2, 4)));
    }

    @Test
    public void getDocumentsBySessionsGivesTheInclusiveRangeOfThatFn() {
        writeDocuments();
        assertEquals("A4@4/2 A5@5/2", texts(journal.getDocumentsBySessions("A", 2, 2)));
        // Shift range 1..2 returns all five documents of "A", ordered by number.
        assertEquals("A1@1/1 A2@2/1 A3@3/1 A4@4/2 A5@5/2", texts(journal.getDocumentsBySessions("A", 1, 2)));
    }

    @Test
    public void secondWriteOfTheSameDocumentKeepsTheRowsFirstWritten() {
        journal.writeDocument("A", 1, 1, document("first"), new Date());
        journal.writeDocument("A", 1, 1, document("second", "extra"), new Date());
        assertEquals("first@1/1 extra@1/1", texts(journal.getDocumentByNumbers("A", 1, 1)));
    }

    @Test
    public void rangeWithFirstBoundAboveSecondGivesAnEmptyDocument() {
        writeDocuments();
        // A reversed range is not swapped: it yields an empty document, not an error.
        assertEquals(0, journal.getDocumentByNumbers("A", 4, 2).size());
        assertEquals(0, journal.getDocumentsBySessions("A", 2, 1).size());
    }
}
