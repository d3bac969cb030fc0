/*
 * Holds one selectable entry: a label, a numeric type that ActivityModule.toString uses to place
 * '/' separators, and checked and position fields left at false and 0 by the constructor.
 */
package app.flags2;

public final class ChoiceItem {
    public boolean checked;
    public String label;
    public int position;
    public int type;

    public ChoiceItem(String label, int type) {
        this.label = label;
        this.type = type;
    }

    @Override
    public final String toString() {
        // Every type, listed or not, yields the label unchanged.
        switch (this.type) {
            case 1:
                return this.label;
            case 2:
                return this.label;
            case 3:
                return this.label;
            case 4:
                return this.label;
            case 5:
                return this.label;
            case 6:
                return this.label;
            default:
                return this.label;
        }
    }
}
