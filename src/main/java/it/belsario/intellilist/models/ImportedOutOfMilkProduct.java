/*
 * Collects one imported row's product name, department, note, price, quantity and checked flag
 * through setters. It declares no constructor, so it starts with null strings, 0 price and
 * quantity, and checked false. Any property whose setter is never called keeps that default.
 */
package it.belsario.intellilist.models;

/**
 * One row of an OutOfMilk CSV export, filled cell by cell from the header names.
 */
public class ImportedOutOfMilkProduct {
    private String productName;
    private String departmentName;
    private String note;
    /**
     * Price and quantity are doubles, so fractional values are kept as given.
     */
    private double price;
    private double quantity;
    private boolean checked;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
