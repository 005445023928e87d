package ad.mediation.adapter;

public interface OpenCallback extends BridgeCallback {
}
