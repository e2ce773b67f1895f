/*
 * Plain mutable record for one catalogue product: every field has a getter and setter, and the
 * constructors fill only name, department, price, price unit and picture, plus id in the second.
 * Nothing here checks values, so a negative price or a department id of 0 is stored as given.
 */
package it.belsario.intellilist.models;

/**
 * A product of the catalogue. Neither constructor takes frequency or deleted, so both start at
 * 0/false.
 */
public class Product {
    private long id;
    private String name;
    private long departmentId;
    private int frequency;
    /**
     * msec has no constructor argument, so it stays 0 until setMsec is called.
     */
    private long msec;
    /**
     * The array is kept by reference: setPicture stores the caller's array and getPicture returns
     * that same array, so writes made through either show up here.
     */
    private byte[] picture;
    private double price;
    private long priceUnitId;
    /**
     * A product flagged deleted is hidden from the product list and purged when the database is
     * next opened.
     */
    private boolean deleted;

    /**
     * id stays 0 until setId is called.
     */
    public Product(String name, long departmentId, double price, long priceUnitId, byte[] picture) {
        this.name = name;
        this.departmentId = departmentId;
        this.price = price;
        this.priceUnitId = priceUnitId;
        this.picture = picture;
    }

    /**
     * Takes an id as well, so the object can stand for a row that already has one; msec still
     * starts at 0 here.
     */
    public Product(long id, String name, long departmentId, double price, long priceUnitId, byte[] picture) {
        this.id = id;
        this.name = name;
        this.departmentId = departmentId;
        this.price = price;
        this.priceUnitId = priceUnitId;
        this.picture = picture;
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

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * Any int is accepted, negatives included; nothing in this class changes frequency except this
     * setter.
     */
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    public byte[] getPicture() {
        return picture;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getPriceUnitId() {
        return priceUnitId;
    }

    public void setPriceUnitId(long priceUnitId) {
        this.priceUnitId = priceUnitId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String toString() {
        // The picture is left out of this text.
        return "Product{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", departmentId=" + departmentId +
                ", frequency=" + frequency +
                ", msec=" + msec +
                ", price=" + price +
                ", priceUnitId=" + priceUnitId +
                ", deleted=" + deleted +
                '}';
    }
}
