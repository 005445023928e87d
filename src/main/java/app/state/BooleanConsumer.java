package app.state;

/**
 * Receives one value: a result, a finished builder or a yes/no answer.
 */
public interface BooleanConsumer<T> {
    void accept(T value);
}
