/*
 * An empty MapperMarker implementation, registered as a DRouter service with cache set to 2.
 */
package app.service.binder;

import com.didi.drouter.annotation.Service;

import app.databinding.mapper.config.marker.MapperMarker;

@Service(function = MapperMarker.class, cache = 2)
final public class ServiceBinderMapper implements MapperMarker {
}
