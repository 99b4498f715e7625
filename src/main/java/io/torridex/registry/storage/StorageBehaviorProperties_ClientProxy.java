/*
 * Stands in for the application-scoped StorageBehaviorProperties instance. The constructor finds
 * the bean by identifier in the ArC container and takes the first context registered for its
 * scope. Each overridden method looks up the current instance from that context and forwards to
 * it; with a null bean it falls back to this object's inherited behaviour.
 */
package io.torridex.registry.storage;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class StorageBehaviorProperties_ClientProxy extends StorageBehaviorProperties
        implements ClientProxy {
    private final InjectableBean bean;

    private final InjectableContext context;

    private StorageBehaviorProperties arc$delegate() {
        // Looked up on every call, not cached, so callers always reach the instance the context
        // currently holds.
        return (StorageBehaviorProperties) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public StorageBehaviorProperties_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        InjectableBean injectableBean = container.bean(beanId);
        this.bean = injectableBean;
        // Takes index 0, so at least one context must be registered for the bean's scope.
        this.context = (InjectableContext) container.getContexts(injectableBean.getScope()).get(0);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public RegistryStorage.ArtifactRetrievalBehavior getDefaultArtifactRetrievalBehavior() {
        // With no bean the call runs on this proxy's own inherited state.
        if (this.bean != null) {
            return arc$delegate().getDefaultArtifactRetrievalBehavior();
        }

        return super.getDefaultArtifactRetrievalBehavior();
    }

    public String toString() {
        if (this.bean != null) {
            return arc$delegate().toString();
        }

        return super.toString();
    }
}
