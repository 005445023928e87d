package ad.mediation.adapter;

public interface BridgeCallback extends ViewBridge {
}
