/*
 * Carries one product together with its department's name, picture and image id as a flat mutable
 * bean. It has a setter for each field and no constructor, so every field starts at zero, false or
 * null until set. The flat layout lets one object hold product and department data at once, and
 * toProduct extracts the product part.
 */
package it.belsario.intellilist.models;

public class JoinProductDepartment {
    private long id;
    private String name;
    private String departmentName;
    private long departmentId;
    private int frequency;
    /**
     * Both picture fields are raw byte arrays; the getters and setters hand over the same array
     * reference, and toString leaves both arrays out.
     */
    private byte[] picture;
    private byte[] departmentPicture;
    private double price;
    private long priceUnitId;
    private boolean deleted;
    private long msec;
    private int departmentImageId;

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

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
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

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public byte[] getPicture() {
        return picture;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public byte[] getDepartmentPicture() {
        return departmentPicture;
    }

    public void setDepartmentPicture(byte[] departmentPicture) {
        this.departmentPicture = departmentPicture;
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

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    public int getDepartmentImageId() {
        return departmentImageId;
    }

    public void setDepartmentImageId(int departmentImageId) {
        this.departmentImageId = departmentImageId;
    }

    /**
     * Lists the identity, department, frequency, price and msec fields; deleted and both pictures
     * are not printed.
     */
    @Override
    public String toString() {
        return "JoinProductDepartment{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", departmentId=" + departmentId +
                ", frequency=" + frequency +
                ", price=" + price +
                ", priceUnitId=" + priceUnitId +
                ", msec=" + msec +
                ", departmentImageId=" + departmentImageId +
                '}';
    }

    /**
     * Builds a Product from id, name, department id, price, price unit id and picture only, in
     * that argument order. Frequency, department name and picture, deleted, msec and department
     * image id are not passed on, so they are lost in the conversion.
     */
    public Product toProduct() {
        return new Product(this.getId(), this.getName(), this.getDepartmentId(), this.getPrice(), this.getPriceUnitId(), this.getPicture());
    }
}
