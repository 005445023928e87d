package ad.mediation.adapter;

/**
 * Receives a success flag together with a message describing the status.
 */
public interface StatusListener {
    void onStatus(boolean success, String message);
}
