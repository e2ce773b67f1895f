/*
 * Holds one list entry as plain values: product name, note, price, quantity, unit id, department
 * name and image id, checked flag, msec and two string keys. No Department or unit object is kept,
 * only those values. Build it in one step with the eleven-argument constructor, or start empty and
 * fill it through the setters as a bean reader does.
 */
package it.belsario.intellilist.models;

/**
 * Shared copy of a list entry as stored under the list's node. It is read back as a bean, so it
 * keeps a public no-argument constructor and a getter/setter pair per property.
 */
public class FirebaseProduct {
    /**
     * The fields are private, so bean mapping sees them only through the accessors. Property names
     * follow the accessor names, so getDbKey gives "dbKey" and isChecked gives "checked". Renaming
     * an accessor renames its stored key.
     */
    private String dbKey;
    private String userKey;
    private String productName;
    private double price;
    private double qty;
    private String note;
    private long unitId;
    /**
     * The department's built-in image id (Department.imageId), stored under the key
     * "departmentImage".
     */
    private int departmentImage;
    /**
     * The department is carried as a name plus an image id, so no Department reference or picture
     * bytes go with the entry.
     */
    private String departmentName;
    private boolean checked;
    private long msec;

    /**
     * Leaves every field at its default: null strings, 0 numbers and false for checked. A bean
     * reader then sets the fields through the setters.
     */
    public FirebaseProduct() {
    }

    /**
     * Takes all eleven fields in declaration order. price and qty are both doubles, so passing
     * them swapped still compiles.
     */
    public FirebaseProduct(String dbKey, String userKey, String productName, double price, double qty, String note,
                           long unitId, int departmentImage, String departmentName, boolean checked, long msec) {
        this.dbKey = dbKey;
        this.userKey = userKey;
        this.productName = productName;
        this.price = price;
        this.qty = qty;
        this.note = note;
        this.unitId = unitId;
        this.departmentImage = departmentImage;
        this.departmentName = departmentName;
        this.checked = checked;
        this.msec = msec;
    }

    public String getDbKey() {
        return dbKey;
    }

    public void setDbKey(String dbKey) {
        this.dbKey = dbKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public int getDepartmentImage() {
        return departmentImage;
    }

    public void setDepartmentImage(int departmentImage) {
        this.departmentImage = departmentImage;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    @Override
    public String toString() {
        // Every field is printed. Strings are wrapped in quotes, so a null one prints as 'null'.
        return "FirebaseProduct{" +
                "dbKey='" + dbKey + '\'' +
                ", userKey='" + userKey + '\'' +
                ", productName='" + productName + '\'' +
                ", price=" + price +
                ", qty=" + qty +
                ", note='" + note + '\'' +
                ", unitId=" + unitId +
                ", departmentImage=" + departmentImage +
                ", departmentName='" + departmentName + '\'' +
                ", checked=" + checked +
                ", msec=" + msec +
                '}';
    }
}
