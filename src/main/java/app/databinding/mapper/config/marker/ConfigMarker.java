package app.databinding.mapper.config.marker;

/** Marker interface. */
public interface ConfigMarker {}
