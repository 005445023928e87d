/*
 * Abstract, member-less layer between DbEntity and concrete stored rows such as EventRecord.
 */
package sdk.core.internal.impl.db;

public abstract class DbRecord extends DbEntity{

}
