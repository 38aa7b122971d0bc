/*
 * A plain mutable pair of a title and a selected flag, with no behaviour of its own.
 */
package model;

/**
 * A row of a settings choice dialog: its title and whether it is the current choice.
 */
public class SwitchItem {
    public String name;
    public boolean selected;

    public SwitchItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
