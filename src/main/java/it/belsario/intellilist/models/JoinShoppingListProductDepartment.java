/*
 * Flattens one shopping-list entry together with its product and department data into a single
 * mutable bean, and converts it back into three narrower shapes. Each conversion copies a
 * different subset. toFirebaseProduct takes the entry's keys, name, price, quantity, note, unit,
 * department image id and name, checked flag and msec. toProduct takes the product columns, and
 * toShoppingListProduct rebuilds the list row. isShared builds on isShareable, so both string keys
 * must be non-blank for an entry to count as shared.
 */
package it.belsario.intellilist.models;

public class JoinShoppingListProductDepartment {
    private long id;
    /**
     * Key of the entry itself; isShared treats null or whitespace-only as absent.
     */
    private String dbKey;
    private String userKey;
    private long shoppingListId;
    /**
     * Key of the owning list, tested by isShareable.
     */
    private String shoppingListDbKey;
    private long productId;
    private String productName;
    private int frequency;
    private double price;
    private long priceUnitId;
    private byte[] picture;
    private byte[] departmentPicture;
    private double qty;
    private String note;
    private long unitId;
    private long departmentId;
    private String departmentName;
    private int departmentImageId;
    private boolean checked;
    private int priority;
    /**
     * No conversion method below reads this flag or frequency.
     */
    private boolean exists;
    private long msec;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getShoppingListId() {
        return shoppingListId;
    }

    public void setShoppingListId(long shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    public String getShoppingListDbKey() {
        return shoppingListDbKey;
    }

    public void setShoppingListDbKey(String shoppingListDbKey) {
        this.shoppingListDbKey = shoppingListDbKey;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getDepartmentImageId() {
        return departmentImageId;
    }

    public void setDepartmentImageId(int departmentImageId) {
        this.departmentImageId = departmentImageId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    /**
     * Returns true only when the list key has a non-space character: null, "" and "   " give
     * false, while " k1 " gives true. The null check runs before trim, so a null key never throws
     * here.
     */
    public boolean isShareable() {
        return null != this.shoppingListDbKey && !this.shoppingListDbKey.trim().isEmpty();
    }

    /**
     * Requires both keys to be non-blank. An entry whose own dbKey is set but whose list key is
     * blank is not shared, because isShareable fails first and short-circuits.
     */
    public boolean isShared() {
        return this.isShareable() && null != this.dbKey && !this.dbKey.trim().isEmpty();
    }

    /**
     * Passes department image id and name rather than department id, and drops product id, list
     * id, priority and pictures; the argument order must match the FirebaseProduct constructor.
     */
    public FirebaseProduct toFirebaseProduct() {
        return new FirebaseProduct(this.dbKey, this.userKey, this.productName, this.price, this.qty, this.note, this.unitId, this.departmentImageId, this.departmentName, this.checked, this.msec);
    }

    /**
     * Uses productId, not the entry's own id, as the Product identity, so entries in different
     * lists that point at one product map to the same id.
     */
    public Product toProduct() {
        return new Product(this.productId, this.productName, this.departmentId, this.price, this.priceUnitId, this.picture);
    }

    /**
     * Constructs with id, list id, product id, qty, unit id and note, then applies checked, dbKey,
     * userKey, priority and msec through setters. Because msec is set after construction, it
     * replaces any msec the constructor assigns.
     */
    public ShoppingListProduct toShoppingListProduct() {
        ShoppingListProduct shoppingListProduct = new ShoppingListProduct(this.id, this.shoppingListId, this.productId, this.qty, this.unitId, this.note);
        shoppingListProduct.setChecked(this.checked);
        shoppingListProduct.setDbKey(this.dbKey);
        shoppingListProduct.setUserKey(this.userKey);
        shoppingListProduct.setPriority(this.priority);
        shoppingListProduct.setMsec(this.msec);
        return shoppingListProduct;
    }

    @Override
    public String toString() {
        return "JoinShoppingListProductDepartment{" +
                "id=" + id +
                ", dbKey='" + dbKey + '\'' +
                ", userKey='" + userKey + '\'' +
                ", shoppingListId=" + shoppingListId +
                ", shoppingListDbKey='" + shoppingListDbKey + '\'' +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", frequency=" + frequency +
                ", price=" + price +
                ", priceUnitId=" + priceUnitId +
                ", qty=" + qty +
                ", note='" + note + '\'' +
                ", unitId=" + unitId +
                ", departmentId=" + departmentId +
                ", departmentName='" + departmentName + '\'' +
                ", departmentImageId=" + departmentImageId +
                ", checked=" + checked +
                ", priority=" + priority +
                ", exists=" + exists +
                ", msec=" + msec +
                '}';
    }
}
