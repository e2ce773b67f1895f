package it.belsario.intellilist.models;

/**
 * A unit of measure. Units are built in code (UnitUtil), not stored in the database.
 */
public class Unit {
    private final long id;
    private final String name;
    private final String shortName;

    public Unit(long id, String name, String shortName) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    @Override
    public String toString() {
        return "Unit{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                '}';
    }
}
