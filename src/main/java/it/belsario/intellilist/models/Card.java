package it.belsario.intellilist.models;

import java.util.Arrays;

/**
 * A loyalty card: name, barcode text and its format name, an optional picture. Without setId the id
 * stays 0, which the DAO turns into a new row id.
 */
public class Card implements Cloneable {
    private long id;
    private String name;
    private String barcode;
    private String barcodeType;
    private byte[] picture;
    private int priority;
    /**
     * A card flagged deleted is hidden from the lists and purged when the database is next opened.
     */
    private boolean deleted;
    private long msec;

    public Card(String name, String barcode, String barcodeType, byte[] picture, int priority) {
        this.name = name;
        this.barcode = barcode;
        this.barcodeType = barcodeType;
        this.picture = picture;
        this.priority = priority;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public byte[] getPicture() {
        return picture;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    /**
     * Shallow copy: the picture array is shared with the original.
     */
    @Override
    public Card clone() {
        try {
            return (Card) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        // The picture is represented by its content hash, so a new picture changes the text.
        return "Card{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", barcode='" + barcode + '\'' +
                ", barcodeType='" + barcodeType + '\'' +
                ", picture=" + Arrays.hashCode(picture) +
                ", priority=" + priority +
                ", deleted=" + deleted +
                ", msec=" + msec +
                '}';
    }
}
