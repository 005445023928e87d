/*
 * Lets an item report its own view type as an integer.
 */
package app.ui.binding.adapter.count;

public interface ItemCounter {

    int getItemType();

}
