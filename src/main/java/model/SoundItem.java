/*
 * A plain mutable holder; the two-argument constructor leaves type null for rows that have only a
 * title.
 */
package model;

/**
 * A row of the listen panel's option lists (voices, speeds, sleep timers): its title, whether it
 * is the current choice, and the value the engine uses.
 */
public class SoundItem {
    public String name;
    public boolean selected;
    public String type;

    public SoundItem(String name, boolean selected, String type) {
        this.name = name;
        this.selected = selected;
        this.type = type;
    }

    public SoundItem(String name, boolean selected) {
        this(name, selected, null);
    }
}
