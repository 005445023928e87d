/*
 * Contract for an object whose active flag can be read and set and that reports a count.
 */
package app.launch.check;

public interface Activatable {

    boolean isActive();

    void setActive(boolean active);

    int getCount();
}
