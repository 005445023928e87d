/*
 * Empty base type at the root of the database entity hierarchy; it declares no members.
 */
package sdk.core.internal.impl.db;

public class DbEntity {
}
