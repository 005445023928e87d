/*
 * Callbacks for opening, toggling a selected flag, receiving text and closing.
 */
package app.binding.listener;

public interface SelectionListener {
	void onOpen();

	void onToggle(boolean selected);

	void onText(String text);

	void onClose();
}
