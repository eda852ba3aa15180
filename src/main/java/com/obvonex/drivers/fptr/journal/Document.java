package com.obvonex.drivers.fptr.journal;

import java.util.ArrayList;
import java.util.List;

public class Document {
    private List<DocumentLine> document = new ArrayList<DocumentLine>();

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

    /**
     * Lines keep the order they were added in, so index 0 is the first line passed to add.
     */
    public void add(DocumentLine line) {
        document.add(line);
    }
    public DocumentLine getLine(int pos) {
        return document.get(pos);
    }
    public int size() {
        return document.size();
    }
    /**
     * Returns the live backing list, so changes made through it change this document.
     */
    public List<DocumentLine> getLines() {
        return document;
    }
}
