package app.databinding.mapper.contract.listener;

/** Marker interface. */
public interface Listener {}
