/*
 * Describes beans to ArC by hand and makes their instances. The container reads each descriptor's
 * identifier, types, qualifiers and scope, then calls get. For a singleton, get goes through the
 * singleton context, which calls create once. For a request-scoped bean, get returns one cached
 * client proxy whose calls reach the current request's instance. create either runs the creator
 * function or builds the object by reflection: resolve supplies each constructor argument and
 * field, and the lifecycle callbacks run last. Apart from the cached proxy, only scope and proxy
 * factory change after construction, through requestScoped, which must be called before the
 * container first asks for the bean.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.runtime.ArcRecorder;

import io.smallrye.config.inject.ConfigProducerUtil;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;
import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Inject;
import jakarta.inject.Qualifier;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logging.Logger;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * One bean descriptor that stands for the _Bean classes an ArC build would generate. A bean is
 * either made by a creator function, or by its @Inject constructor (else its no-argument one) with
 * its @Inject and @ConfigProperty fields set and its @PostConstruct methods called, the way ArC
 * would. Its instance lives in the singleton context, or, when the class is @RequestScoped, in the
 * request context behind a client proxy: the one the factory makes, else one for its interfaces.
 */
public class AppBean<T> implements InjectableBean<T> {
    /**
     * The container keys the bean by this id; equals and hashCode use it alone, so two descriptors
     * with the same id count as one bean.
     */
    private final String id;
    private final Class<T> beanClass;
    /**
     * With explicit types, lookups match only those plus Object; with none, every class from
     * beanClass up and every interface they reach. Example: new
     * AppBean<>(AppAuthorizationController.class, null, AuthorizationController.class) is found as
     * AuthorizationController or Object, not as its own class.
     */
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    private final Function<CreationalContext<T>, T> creator;
    private Class<? extends Annotation> scope;
    /**
     * Null for a request-scoped bean selects the interface proxy in get.
     */
    private Function<AppBean<T>, T> proxyFactory;
    /**
     * Volatile so that a proxy built on one thread is seen by other threads that read it without a
     * lock.
     */
    private volatile T proxy;

    public AppBean(Class<T> beanClass, Function<CreationalContext<T>, T> creator, Class<?>... types) {
        this(beanClass.getName(), beanClass, creator, types);
    }

    private AppBean(String id, Class<T> beanClass, Function<CreationalContext<T>, T> creator, Class<?>... types) {
        this.id = id;
        this.beanClass = beanClass;
        // A @RequestScoped class still gets a proxy in get, built from its interfaces unless
        // requestScoped supplies a factory.
        this.scope = beanClass.isAnnotationPresent(RequestScoped.class) ? RequestScoped.class : Singleton.class;
        this.creator = creator;
        this.types = new HashSet<>(Arrays.asList(types));
        // An empty varargs array means no types were given, so the whole hierarchy is walked; the
        // walk stops after Object, whose superclass is null.
        if (types.length == 0) {
            for (Class<?> c = beanClass; c != null; c = c.getSuperclass()) {
                this.types.add(c);
                addInterfaces(c);
            }
        }
        // Object is added in both cases; the set drops the duplicate when the walk already added
        // it.
        this.types.add(Object.class);
        // A found qualifier such as @Readiness gives {@Readiness, @Any}, without the default
        // qualifier; none found gives the shared default set.
        Set<Annotation> found = qualifiersOf(beanClass.getAnnotations());
        if (!found.isEmpty()) {
            found.add(Any.Literal.INSTANCE);
        }
        this.qualifiers = found.isEmpty() ? Qualifiers.DEFAULT_QUALIFIERS : found;
    }

    public AppBean(Class<T> beanClass) {
        this(beanClass, null);
    }

    /** A synthetic bean whose instance comes from the function a SyntheticBeansProcessor task registered. */
    @SuppressWarnings("unchecked")
    public static <T> AppBean<T> synthetic(String id, Class<T> type) {
        // The function is looked up at first creation, not here, so the registering task must have
        // run before the first lookup; it is applied to null.
        return new AppBean<>(id, type, cc -> (T) ArcRecorder.syntheticBeanProviders.get(id).apply(null), type);
    }

    /** Makes the bean request-scoped, handed out through the client proxy the factory makes, else one for its interfaces. */
    public AppBean<T> requestScoped(Function<AppBean<T>, T> proxyFactory) {
        // Overrides the scope taken from the class annotation; returning this lets a registration
        // chain the call.
        this.scope = RequestScoped.class;
        this.proxyFactory = proxyFactory;
        return this;
    }

    /**
     * Recursion makes any ancestor interface a match; the set absorbs interfaces reached twice.
     */
    private void addInterfaces(Class<?> c) {
        for (Class<?> i : c.getInterfaces()) {
            types.add(i);
            addInterfaces(i);
        }
    }

    private static Set<Annotation> qualifiersOf(Annotation[] annotations) {
        Set<Annotation> found = new HashSet<>();
        for (Annotation a : annotations) {
            // ConfigProperty is itself a qualifier, but resolve serves it from the config, so it
            // must not make a bean or a lookup qualified.
            if (a.annotationType().isAnnotationPresent(Qualifier.class) && !(a instanceof ConfigProperty)) {
                found.add(a);
            }
        }
        return found;
    }

    @Override
    public String getIdentifier() {
        return id;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        if (scope == Singleton.class) {
            return Arc.container().getActiveContext(scope).get(this, creationalContext);
        }
        // The proxy is shared by all requests; each call on it reaches the instance of the request
        // active at that moment.
        T p = proxy;
        if (p == null) {
            proxy = p = proxyFactory != null ? proxyFactory.apply(this) : interfaceProxy();
        }
        return p;
    }

    /** A client proxy for a request-scoped bean looked up by its interfaces. */
    @SuppressWarnings("unchecked")
    private T interfaceProxy() {
        // ClientProxy is listed first so ArC treats the object as a client proxy; the isInterface
        // filter skips Object. Only interfaces are implemented, so a cast to the bean class fails.
        List<Class<?>> interfaces = new ArrayList<>(List.of(ClientProxy.class));
        types.stream().filter(t -> t instanceof Class<?> c && c.isInterface()).forEach(t -> interfaces.add((Class<?>) t));
        return (T) Proxy.newProxyInstance(beanClass.getClassLoader(), interfaces.toArray(new Class<?>[0]), (p, method, args) -> {
            // Answered before the delegate is fetched, so asking a proxy for its bean works with
            // no active request.
            if (method.getName().equals("arc_bean")) {
                return this;
            }
            Object delegate = ClientProxies.getDelegate(this);
            if (method.getName().equals("arc_contextualInstance")) {
                return delegate;
            }
            try {
                // Object methods such as toString and equals also arrive here and go to the
                // delegate.
                return method.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                // Unwrapping lets callers see the bean's own exception instead of the reflection
                // wrapper.
                throw e.getCause();
            }
        });
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        if (creator != null) {
            return creator.apply(creationalContext);
        }
        try {
            // The instance is built first, then its fields are set superclass first, then
            // @PostConstruct runs, so callbacks see every injected field.
            Constructor<?> constructor = constructor();
            T instance = beanClass.cast(constructor.newInstance(arguments(constructor)));
            for (Class<?> c : hierarchy()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class) || field.isAnnotationPresent(ConfigProperty.class)) {
                        accessible(field).set(instance, resolve(field.getGenericType(), field.getAnnotations()));
                    }
                }
            }
            invokeAll(instance, PostConstruct.class);
            return instance;
        } catch (ReflectiveOperationException e) {
            // Checked reflection failures, including a missing no-argument constructor, surface as
            // one IllegalStateException that names the class.
            throw new IllegalStateException("Cannot create " + beanClass.getName(), e);
        }
    }

    @Override
    public void destroy(T instance, CreationalContext<T> creationalContext) {
        // Only reflectively built instances get @PreDestroy, matching create, which runs
        // @PostConstruct only for them.
        if (creator == null) {
            invokeAll(instance, PreDestroy.class);
        }
        creationalContext.release();
    }

    private Constructor<?> constructor() throws NoSuchMethodException {
        Constructor<?>[] all = beanClass.getDeclaredConstructors();
        // Selection order is an @Inject constructor, else the only declared one even if it takes
        // arguments, else the no-argument one. QuarkusObjectMapperContextResolver declares two, so
        // its @Inject one taking the ObjectMapper is used.
        for (Constructor<?> c : all) {
            if (c.isAnnotationPresent(Inject.class)) {
                return accessible(c);
            }
        }
        return accessible(all.length == 1 ? all[0] : beanClass.getDeclaredConstructor());
    }

    private Object[] arguments(Executable executable) {
        Type[] types = executable.getGenericParameterTypes();
        Annotation[][] annotations = executable.getParameterAnnotations();
        Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Parameter annotations line up with generic types by index, so each argument gets its
            // own qualifiers or @ConfigProperty.
            arguments[i] = resolve(types[i], annotations[i]);
        }
        return arguments;
    }

    /** The value ArC would inject into a field or parameter of this type with these annotations. */
    private Object resolve(Type type, Annotation[] annotations) {
        ArcContainer container = Arc.container();
        for (Annotation a : annotations) {
            if (a instanceof ConfigProperty p) {
                // UNCONFIGURED_VALUE marks an annotation with no default; it becomes null so that
                // the marker string is never used as a value.
                String defaultValue = ConfigProperty.UNCONFIGURED_VALUE.equals(p.defaultValue()) ? null : p.defaultValue();
                return ConfigProducerUtil.getValue(p.name(), type, defaultValue, ConfigProvider.getConfig());
            }
        }
        Annotation[] qualifiers = qualifiersOf(annotations).toArray(new Annotation[0]);
        Class<?> raw = raw(type);
        if (raw == Instance.class) {
            // Instance and Event must be declared with a type argument, and only its raw class is
            // kept: Instance<List<String>> selects by List.
            return container.select(raw(((ParameterizedType) type).getActualTypeArguments()[0]), qualifiers);
        } else if (raw == Event.class) {
            return container.beanManager().getEvent().select(raw(((ParameterizedType) type).getActualTypeArguments()[0]),
                    qualifiers);
        } else if (raw == BeanManager.class) {
            return container.beanManager();
        } else if (raw == Logger.class) {
            return Logger.getLogger(beanClass);
        }
        // Resolved now, so the injected bean is created during this create; ArC's lookup decides
        // what happens when no bean or several match.
        return container.select(raw, qualifiers).get();
    }

    private static Class<?> raw(Type type) {
        // Only classes and parameterized types are handled; a wildcard or type variable fails the
        // cast.
        return type instanceof ParameterizedType p ? (Class<?>) p.getRawType() : (Class<?>) type;
    }

    private List<Class<?>> hierarchy() {
        List<Class<?>> classes = new ArrayList<>();
        // Inserting at the front gives superclass-first order: for B extends A the result is [A,
        // B]. Object is left out, and beanClass must be a class whose chain reaches Object.
        for (Class<?> c = beanClass; c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        return classes;
    }

    private void invokeAll(T instance, Class<? extends Annotation> callback) {
        for (Class<?> c : hierarchy()) {
            // Each annotated method is called with no arguments; within one class the order is
            // whatever getDeclaredMethods returns, which Java leaves unspecified.
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(callback)) {
                    try {
                        accessible(method).invoke(instance);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot call " + method, e);
                    }
                }
            }
        }
    }

    private static <A extends AccessibleObject> A accessible(A member) {
        member.setAccessible(true);
        return member;
    }

    @Override
    public String toString() {
        return "AppBean[" + getIdentifier() + "]";
    }

    @Override
    public boolean equals(Object object) {
        // Any InjectableBean with the same identifier is equal, whatever its class.
        return object instanceof InjectableBean<?> bean && getIdentifier().equals(bean.getIdentifier());
    }

    @Override
    public int hashCode() {
        return getIdentifier().hashCode();
    }
}
