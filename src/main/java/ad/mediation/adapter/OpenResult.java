package ad.mediation.adapter;

public enum OpenResult {
    SUCCESS,
    FAIL
}
