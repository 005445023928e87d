package app.tagged;

import app.ui.binding.adapter.count.ItemCounter;

public final class TaggedValue implements ItemCounter {
    public final int key;

    public Object value;

    public TaggedValue(int key, Object value) {
        this.key = key;
        this.value = value;
    }

    public TaggedValue(int key) {
        this(key, null);
    }

    // Defaults variant: the given value is ignored and stays null.
    public TaggedValue(int key, Object value, int defaultsMask) {
        this(key, null);
    }

    /**
     * The row type is the key itself; value plays no part.
     */
    @Override
    public int getItemType() {
        return key;
    }
}
