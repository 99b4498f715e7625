/*
 * Wraps four context values with ArcRecorder.createFunction and registers them as static supplier
 * beans through initStaticSupplierBeans. It keeps the same two-phase order as the runtime beans:
 * the wrappers proxykey146 and proxykey149 to proxykey151 are written first, then read back into a
 * map keyed by type-derived strings. proxykey115 is the servlet context supplier that
 * UndertowBuildStep.servletContextBean publishes, so that task has to run earlier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Every source value here is cast to Supplier, so a stored value of any other type fails with
     * ClassCastException before the map is built.
     */
    public void deploy_0(StartupContext context, Object[] parameters) {
        ArcRecorder recorder = new ArcRecorder();
        context.putValue("proxykey146", recorder.createFunction((Supplier) context
                .getValue("proxykey76")));
        context.putValue("proxykey149", recorder.createFunction((Supplier) context
                .getValue("proxykey86")));
        context.putValue("proxykey150", recorder.createFunction((Supplier) context
                .getValue("proxykey113")));
        context.putValue("proxykey151", recorder.createFunction((Supplier) context
                .getValue("proxykey115")));
        // Four distinct keys give a four-entry map, and the hex suffix on each key is part of the
        // name the recorder receives.
        Map supplierMap = new HashMap();
        Object dataSourceSupport = context.getValue("proxykey146");
        supplierMap
                .put(
                        "io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415",
                        dataSourceSupport);
        Object servletContext = context.getValue("proxykey151");
        supplierMap
                .put(
                        "jakarta_servlet_ServletContext_d59ebc0a3d30e865effc63fb285d022008bbb8f3",
                        servletContext);
        Object securityConstrainer = context.getValue("proxykey149");
        supplierMap
                .put(
                        "io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7",
                        securityConstrainer);
        Object jacksonSupport = context.getValue("proxykey150");
        supplierMap
                .put(
                        "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                        jacksonSupport);
        recorder.initStaticSupplierBeans(supplierMap);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
