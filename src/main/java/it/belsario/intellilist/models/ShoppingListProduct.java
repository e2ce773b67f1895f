/*
 * Holds one shopping-list entry as a plain mutable bean: its row id, the owning list id, the
 * product id, a quantity in a unit id, a note, a sort priority and a checked flag. The two
 * constructors differ only in whether the row id is given; without it the id stays 0. dbKey and
 * userKey start null until set, which is also the state unShare puts them back in. No field is
 * validated, so any quantity, id or null note is accepted.
 */
package it.belsario.intellilist.models;

/**
 * One entry of a shopping list: which product, how much of it in which unit, and its place and
 * checked state in the list. dbKey and userKey link the entry to its shared copy.
 */
public class ShoppingListProduct {
    /**
     * Row id; stays 0 with the five-argument constructor until setId is called.
     */
    private long id;
    private long shoppingListId;
    private long productId;
    /**
     * A double, so fractional amounts such as 0.5 fit; what the number means depends on unitId.
     */
    private double qty;
    private long unitId;
    private String note;
    /**
     * Sort position within the list; starts at 0 because neither constructor sets it.
     */
    private int priority;
    /**
     * Starts false; neither constructor sets it.
     */
    private boolean checked;
    private String dbKey;
    private String userKey;
    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis when the object is built.
     */
    private long msec;

    public ShoppingListProduct(long shoppingListId, long productId, double qty, long unitId, String note) {
        this.shoppingListId = shoppingListId;
        this.productId = productId;
        this.qty = qty;
        this.unitId = unitId;
        this.note = note;
        // Both constructors stamp msec with the current time, so rebuilding a stored entry needs
        // setMsec afterwards to keep its original value.
        this.msec = System.currentTimeMillis();
    }

    /**
     * Same as the five-argument constructor, except that it also takes the row id.
     */
    public ShoppingListProduct(long id, long shoppingListId, long productId, double qty, long unitId, String note) {
        this.id = id;
        this.shoppingListId = shoppingListId;
        this.productId = productId;
        this.qty = qty;
        this.unitId = unitId;
        this.note = note;
        this.msec = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getShoppingListId() {
        return shoppingListId;
    }

    public void setShoppingListId(long shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    public void unShare() {
        // Clears both keys, like ShoppingList.unShare. Everything else is left unchanged.
        this.setDbKey(null);
        this.setUserKey(null);
    }

    @Override
    public String toString() {
        // Prints every field; a null key shows up as 'null', inside the quotes.
        return "ShoppingListProduct{" +
                "id=" + id +
                ", shoppingListId=" + shoppingListId +
                ", productId=" + productId +
                ", qty=" + qty +
                ", unitId=" + unitId +
                ", note='" + note + '\'' +
                ", priority=" + priority +
                ", checked=" + checked +
                ", dbKey='" + dbKey + '\'' +
                ", userKey='" + userKey + '\'' +
                ", msec=" + msec +
                '}';
    }
}
