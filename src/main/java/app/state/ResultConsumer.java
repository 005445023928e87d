package app.state;

/**
 * Receives two values together, such as an action and its message or a group and its views.
 */
public interface ResultConsumer<A, B> {
    void accept(A first, B second);
}
