package it.belsario.intellilist.models;

/**
 * One product read from an imported shopping list, before it is matched to stored departments and
 * products.
 */
public class ImportedProduct {
    private String productName;
    /**
     * Starts as "", the name of the hidden fallback department, so a product imported without a
     * department lands there.
     */
    private String departmentName = "";
    private String note;
    private double price;
    private double quantity;
    /**
     * Unit short name as read, kept beside unitId.
     */
    private String unit;
    private long unitId;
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

    public void setPrice(double price) {
        this.price = price;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "ImportedProduct{" +
                "productName='" + productName + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", note='" + note + '\'' +
                ", price=" + price +
                ", quantity=" + quantity +
                ", unit='" + unit + '\'' +
                ", unitId=" + unitId +
                ", checked=" + checked +
                '}';
    }
}
