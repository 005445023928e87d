/*
 * Single-method contract that exposes a boolean isTouchBottom query to implementers.
 */
package app.status;

public interface ConnectionStatus {
	boolean isTouchBottom();
}
