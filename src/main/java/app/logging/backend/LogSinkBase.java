/*
 * Declares an abstract class with no members, so it serves only as a common supertype.
 */
package app.logging.backend;

public abstract class LogSinkBase {
}
