/*
 * Holds an ordered list of printed lines with their formatting attributes. The journal writes it
 * line by line and, on reading, fills it with lines from one or more stored documents.
 */
package com.obvonex.drivers.fptr.journal;

import java.util.ArrayList;
import java.util.List;

public class Document {
    private List<DocumentLine> lines = new ArrayList<DocumentLine>();

    public static class DocumentLine {
        public String text;
        public int doubleWidth;
        public int height;
        public int font;
        public int linespacing;
        public int brightness;
        public int number;
        public int shiftNumber;
    }

    public void add(DocumentLine line) {
        lines.add(line);
    }
    public DocumentLine getLine(int pos) {
        return lines.get(pos);
    }
    public int size() {
        return lines.size();
    }
    /**
     * Returns the backing list itself, so changes made through it change this document.
     */
    public List<DocumentLine> getLines() {
        return lines;
    }
}
