/*
 * Represents a shopping list with a name, an optional shared key and info, priority, orderBy
 * value, shop id and msec. Both constructors stamp msec with the current time. Sharing state is
 * derived from dbKey alone: isShared checks it, and unShare clears it along with sharedInfo.
 */
package it.belsario.intellilist.models;

public class ShoppingList {
    private long id;
    private String name;
    private String dbKey;
    private String sharedInfo;
    private int priority;
    /**
     * Starts at 2 for every new object; ShoppingListCounter.toShoppingList overwrites it with its
     * own orderBy, which defaults to 0.
     */
    private int orderBy = 2;
    private long shopId;
    private long msec;

    public ShoppingList(long id, String name) {
        this.id = id;
        this.name = name;
        this.msec = System.currentTimeMillis();
    }

    /**
     * Leaves id at 0; setId can assign it later.
     */
    public ShoppingList(String name) {
        this.name = name;
        this.msec = System.currentTimeMillis();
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

    public String getDbKey() {
        return dbKey;
    }

    public void setDbKey(String dbKey) {
        this.dbKey = dbKey;
    }

    public String getSharedInfo() {
        return sharedInfo;
    }

    public void setSharedInfo(String sharedInfo) {
        this.sharedInfo = sharedInfo;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    /**
     * True only when dbKey has a non-space character. sharedInfo is not consulted, so a list with
     * sharedInfo but a blank key is not shared.
     */
    public boolean isShared() {
        return null != this.dbKey && !this.dbKey.trim().isEmpty();
    }

    /**
     * Nulls both fields, so isShared returns false afterwards.
     */
    public void unShare() {
        this.setDbKey(null);
        this.setSharedInfo(null);
    }

    @Override
    public String toString() {
        return "ShoppingList{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", dbKey='" + dbKey + '\'' +
                ", sharedInfo='" + sharedInfo + '\'' +
                ", priority=" + priority +
                ", orderBy=" + orderBy +
                ", shopId=" + shopId +
                ", msec=" + msec +
                '}';
    }
}
