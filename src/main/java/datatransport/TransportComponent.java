/*
 * Firebase component factory whose create() passes the component container to TransportRegistrar.a
 * and returns whatever that call produces.
 */
package datatransport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponent implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.a(container);
    }
}
