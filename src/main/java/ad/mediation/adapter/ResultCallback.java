package ad.mediation.adapter;

/**
 * Reports a result as one of two no-argument outcomes: success or failure.
 */
public interface ResultCallback {
    void onSuccess();

    void onFailure();
}
