/*
 * Links a shop id to a department id with a long priority, plus a row id and an msec timestamp, as
 * a mutable bean.
 */
package it.belsario.intellilist.models;

public class ShopDepartment {
    private long id;
    private long shopId;
    private long departmentId;
    /**
     * Stored as long here, unlike the int priority of shopping lists.
     */
    private long priority;
    private long msec;

    /**
     * Leaves id at its default 0; setId can assign it later.
     */
    public ShopDepartment(long shopId, long departmentId, long priority) {
        this.shopId = shopId;
        this.departmentId = departmentId;
        this.priority = priority;
        // Both constructors stamp msec with the wall-clock millis at creation. An object rebuilt
        // from stored values therefore gets a new msec unless setMsec is called afterwards.
        this.msec = System.currentTimeMillis();
    }

    public ShopDepartment(long id, long shopId, long departmentId, long priority) {
        this.id = id;
        this.shopId = shopId;
        this.departmentId = departmentId;
        this.priority = priority;
        this.msec = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    @Override
    public String toString() {
        return "ShopDepartment{" +
                "id=" + id +
                ", shopId=" + shopId +
                ", departmentId=" + departmentId +
                ", priority=" + priority +
                ", msec=" + msec +
                '}';
    }
}
