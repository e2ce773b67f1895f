/*
 * Immutable pair of an int priority and a long msec, both fixed by the constructor with no
 * setters.
 */
package it.belsario.intellilist.models;

public class PriorityMsec {
    private final int priority;
    private final long msec;

    public PriorityMsec(int priority, long msec) {
        this.priority = priority;
        this.msec = msec;
    }

    public int getPriority() {
        return priority;
    }

    public long getMsec() {
        return msec;
    }
}
