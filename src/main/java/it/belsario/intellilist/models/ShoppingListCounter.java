/*
 * Extends the columns of a shopping list with a maximum priority and checked, unchecked and total
 * counts, as a mutable bean with no explicit constructor. Every field therefore starts at 0 or
 * null, including orderBy, which ShoppingList instead starts at 2. toShoppingList strips the
 * counts and returns a plain ShoppingList with the same identity, sharing and msec values.
 * isShared applies the same blank-key rule as ShoppingList.
 */
package it.belsario.intellilist.models;

public class ShoppingListCounter {
    private long id;
    private String name;
    private String dbKey;
    private String sharedInfo;
    private int priority;
    private int orderBy;
    private long shopId;
    private long msec;
    /**
     * Held as long, while the priority field is int.
     */
    private long maxPriority;
    /**
     * Each counter group has checked, unchecked and all variants. The setters do not keep all
     * equal to checked plus unchecked, so whoever fills this object must supply consistent values,
     * for example checked 3 and unchecked 2 with all 5.
     */
    private long checkedItemsUnique;
    private long uncheckedItemsUnique;
    private long allItemsUnique;
    private long checkedQtyPz;
    /**
     * The Pz and NotPz quantity totals are long, while entry quantities elsewhere are double. A
     * caller setting a total must convert it, which drops any fraction.
     */
    private long uncheckedQtyPz;
    private long allQtyPz;
    private long checkedQtyNotPz;
    private long uncheckedQtyNotPz;
    private long allQtyNotPz;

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

    public long getMaxPriority() {
        return maxPriority;
    }

    public void setMaxPriority(long maxPriority) {
        this.maxPriority = maxPriority;
    }

    public long getCheckedItemsUnique() {
        return checkedItemsUnique;
    }

    public void setCheckedItemsUnique(long checkedItemsUnique) {
        this.checkedItemsUnique = checkedItemsUnique;
    }

    public long getUncheckedItemsUnique() {
        return uncheckedItemsUnique;
    }

    public void setUncheckedItemsUnique(long uncheckedItemsUnique) {
        this.uncheckedItemsUnique = uncheckedItemsUnique;
    }

    public long getAllItemsUnique() {
        return allItemsUnique;
    }

    public void setAllItemsUnique(long allItemsUnique) {
        this.allItemsUnique = allItemsUnique;
    }

    public long getCheckedQtyPz() {
        return checkedQtyPz;
    }

    public void setCheckedQtyPz(long checkedQtyPz) {
        this.checkedQtyPz = checkedQtyPz;
    }

    public long getUncheckedQtyPz() {
        return uncheckedQtyPz;
    }

    public void setUncheckedQtyPz(long uncheckedQtyPz) {
        this.uncheckedQtyPz = uncheckedQtyPz;
    }

    public long getAllQtyPz() {
        return allQtyPz;
    }

    public void setAllQtyPz(long allQtyPz) {
        this.allQtyPz = allQtyPz;
    }

    public long getCheckedQtyNotPz() {
        return checkedQtyNotPz;
    }

    public void setCheckedQtyNotPz(long checkedQtyNotPz) {
        this.checkedQtyNotPz = checkedQtyNotPz;
    }

    public long getUncheckedQtyNotPz() {
        return uncheckedQtyNotPz;
    }

    public void setUncheckedQtyNotPz(long uncheckedQtyNotPz) {
        this.uncheckedQtyNotPz = uncheckedQtyNotPz;
    }

    public long getAllQtyNotPz() {
        return allQtyNotPz;
    }

    public void setAllQtyNotPz(long allQtyNotPz) {
        this.allQtyNotPz = allQtyNotPz;
    }

    /**
     * Same rule as ShoppingList.isShared: null, "" or "  " give false, and sharedInfo is ignored.
     */
    public boolean isShared() {
        return null != this.dbKey && !this.dbKey.trim().isEmpty();
    }

    /**
     * The ShoppingList constructor stamps msec with the current time, so setMsec here must run
     * after construction to restore the counter's stored msec. orderBy is copied as is, so an
     * unset counter yields orderBy 0 rather than ShoppingList's default 2. maxPriority and all
     * count fields are not carried over.
     */
    public ShoppingList toShoppingList() {
        ShoppingList shoppingList = new ShoppingList(this.getId(), this.getName());
        shoppingList.setPriority(this.getPriority());
        shoppingList.setOrderBy(this.getOrderBy());
        shoppingList.setShopId(this.getShopId());
        shoppingList.setDbKey(this.getDbKey());
        shoppingList.setSharedInfo(this.getSharedInfo());
        shoppingList.setMsec(this.getMsec());
        return shoppingList;
    }

    /**
     * Prints all eighteen fields in declaration order.
     */
    @Override
    public String toString() {
        return "ShoppingListCounter{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", dbKey='" + dbKey + '\'' +
                ", sharedInfo='" + sharedInfo + '\'' +
                ", priority=" + priority +
                ", orderBy=" + orderBy +
                ", shopId=" + shopId +
                ", msec=" + msec +
                ", maxPriority=" + maxPriority +
                ", checkedItemsUnique=" + checkedItemsUnique +
                ", uncheckedItemsUnique=" + uncheckedItemsUnique +
                ", allItemsUnique=" + allItemsUnique +
                ", checkedQtyPz=" + checkedQtyPz +
                ", uncheckedQtyPz=" + uncheckedQtyPz +
                ", allQtyPz=" + allQtyPz +
                ", checkedQtyNotPz=" + checkedQtyNotPz +
                ", uncheckedQtyNotPz=" + uncheckedQtyNotPz +
                ", allQtyNotPz=" + allQtyNotPz +
                '}';
    }
}
