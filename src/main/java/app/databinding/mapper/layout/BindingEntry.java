/*
 * Getters for an entry's three strings and three int values.
 */
package app.databinding.mapper.layout;

public interface BindingEntry {
    String getName();

    String getLabel();

    String getTag();

    int getId();

    int getType();

    int getCount();
}
