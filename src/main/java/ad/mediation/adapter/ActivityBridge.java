package ad.mediation.adapter;

public interface ActivityBridge extends BridgeCallback {
}
