/*
 * Empty marker interface with no members.
 */
package app.ipc;

public interface Tagged {
}
