/*
 * Unchecked exception that carries either a message or a wrapped cause.
 */
package device.id.provider;

public final class IdException extends RuntimeException {

    public IdException(String message)
    {
        super(message);
    }

    public IdException(Throwable throwable)
    {
        super(throwable);
    }
}
