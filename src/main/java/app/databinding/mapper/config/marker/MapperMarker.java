package app.databinding.mapper.config.marker;

/** The service type the binder-mapper services register under in the DRouter service registry. */
public interface MapperMarker {
}
