/*
 * Describes one PDF entry by name, display date, display size text, path, creation time, numeric
 * size and a byte count, with no logic beyond equality and sorting. Two entries are equal when
 * their names match, and the hash uses the name alone, so a HashSet keeps one entry per name
 * whatever the path. The nested Comparators class offers ascending and descending orders by name,
 * creation time and numeric size for list sorting.
 */
package com.belderia.idcardwallet.models;

import java.util.Comparator;
import java.util.Objects;

public class PdfDirc {
    private long createdTime;
    double bytes;
    private String pdf_name, pdf_date;
    private long pdf_sizeL;

    /**
     * Leaves every field unset, so the name stays null until setPdf_name is called; equals and the
     * name comparators read that name.
     */
    public PdfDirc() {
    }

    public String getPdf_name() {
        return pdf_name;
    }

    public void setPdf_name(String pdf_name) {
        this.pdf_name = pdf_name;
    }

    public String getPdf_date() {
        return pdf_date;
    }

    public void setPdf_date(String pdf_date) {
        this.pdf_date = pdf_date;
    }

    public String getPdf_size() {
        return pdf_size;
    }

    public void setPdf_path(String pdf_path) {
        this.pdf_path = pdf_path;
    }

    public String getPdf_path() {
        return pdf_path;
    }

    private String pdf_size;

    /**
     * Leaves createdTime and pdf_sizeL at 0, so the date and size sorts put such entries
     * together.
     */
    public PdfDirc(String pdf_name, String pdf_date, String pdf_size, String pdf_path) {

        this.pdf_name = pdf_name;
        this.pdf_date = pdf_date;
        this.pdf_size = pdf_size;
        this.pdf_path = pdf_path;
    }

    /**
     * Takes no display date, so pdf_date stays null for entries built this way. The numeric size
     * comes before createdTime in the argument order.
     */
    public PdfDirc(String pdf_name, long pdf_sizeL, long createdTime, double bytes, String pdf_size, String pdf_path) {

        this.pdf_name = pdf_name;
        this.pdf_sizeL = pdf_sizeL;
        this.createdTime = createdTime;

        this.pdf_size = pdf_size;
        this.pdf_path = pdf_path;
        this.bytes = bytes;
    }

    public void setPdf_size(String pdf_size) {
        this.pdf_size = pdf_size;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    private String pdf_path;

    public long getPdf_sizeL() {
        return pdf_sizeL;
    }

    public void setPdf_sizeL(long pdf_sizeL) {
        this.pdf_sizeL = pdf_sizeL;
    }

    public double getBytes() {
        return bytes;
    }

    public void setBytes(double bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain PdfDirc.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PdfDirc dirc = (PdfDirc) o;
        // Only the name counts: two entries named a.pdf in different folders are equal.
        return pdf_name.equals(dirc.pdf_name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pdf_name);
    }

    public static class Comparators {

        public static Comparator<PdfDirc> NAMEAes = new Comparator<PdfDirc>() {

            @Override
            public int compare(PdfDirc dirc, PdfDirc t1) {
                // String.compareTo orders by UTF-16 code unit, so uppercase sorts before
                // lowercase, e.g. "Zeta" comes before "alpha".
                return dirc.getPdf_name().compareTo(t1.getPdf_name());
            }
        };
        public static Comparator<PdfDirc> NAMEDes = new Comparator<PdfDirc>() {

            @Override
            public int compare(PdfDirc dirc, PdfDirc t1) {
                // Swapping the operands reverses the order without negating a result.
                return t1.getPdf_name().compareTo(dirc.getPdf_name());
            }
        };
        public static Comparator<PdfDirc> DATEAes = new Comparator<PdfDirc>() {

            @Override
            public int compare(PdfDirc dirc, PdfDirc t1) {
                // Long.compare avoids the overflow that subtracting two timestamps could hit.
                return Long.compare(dirc.getCreatedTime(), t1.getCreatedTime());
            }
        };

        public static Comparator<PdfDirc> DATEDes = new Comparator<PdfDirc>() {

            @Override
            public int compare(PdfDirc dirc, PdfDirc t1) {
                return Long.compare(t1.getCreatedTime(), dirc.getCreatedTime());
            }
        };

        public static Comparator<PdfDirc> SIZEAes = new Comparator<PdfDirc>() {

            @Override
            public int compare(PdfDirc dirc, PdfDirc t1) {
                // Sorts by pdf_sizeL, not by bytes or the pdf_size text; 2048 and 512 order as 512
                // then 2048, though text comparison would put "2048" first.
                return Double.compare(dirc.getPdf_sizeL(), t1.getPdf_sizeL());
            }
        };

        public static Comparator<PdfDirc> SIZEDes = new Comparator<PdfDirc>() {

            @Override
            public int compare(PdfDirc dirc, PdfDirc t1) {
                // Operands are swapped, so the largest size comes first.
                return Double.compare(t1.getPdf_sizeL(), dirc.getPdf_sizeL());
            }
        };
    }
}
