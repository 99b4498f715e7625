/*
 * Registers StorageBehaviorProperties as an application-scoped bean in Quarkus ArC. The
 * constructor describes the one injection point, the boolean field skipLatestDisabledArtifacts fed
 * from config property artifacts.skip.disabled.latest with declared default "true", and keeps a
 * provider for it. create builds a fresh instance and fills that field from the provider. get
 * never returns that instance; it hands out one shared client proxy, which looks up the real
 * instance through the application context. Equality between beans rests only on the identifier
 * string.
 */
package io.torridex.registry.storage;

import io.torridex.common.apps.config.Info_ArcAnnotationLiteral;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class StorageBehaviorProperties_Bean implements InjectableBean, Supplier {
   /**
    * Bean types reported by getTypes: Object plus the class loaded by name in the constructor.
    */
   private final Set types;

   /**
    * Built once in the constructor and returns the same injection point provider each time;
    * doCreate asks it for the value on every creation.
    */
   private final Supplier injectProviderSupplier;

   /**
    * Volatile so that a proxy stored by one thread is visible to others; filled lazily by proxy().
    */
   private volatile StorageBehaviorProperties_ClientProxy proxy;

   /**
    * Reads the field once into a local so the null check and the return see the same reference;
    * there is no lock, so concurrent first calls may each build a proxy and the last write is the
    * one kept.
    */
   private StorageBehaviorProperties_ClientProxy proxy() {
      StorageBehaviorProperties_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new StorageBehaviorProperties_ClientProxy("Sq-AKfg69Vmko4FQ7uz3cBT0Qsk");
         this.proxy = proxy;
      }
      return proxy;
   }

   public StorageBehaviorProperties_Bean(Supplier supplier) {
      ClassLoader classLoader;
      String propertyName;
      // The context class loader is used below to load the bean class by name.
      classLoader = Thread.currentThread().getContextClassLoader();
      propertyName = "artifacts.skip.disabled.latest";
      Set qualifiers = new HashSet<>();
      // This set holds only the ConfigProperty qualifier. annotations below holds every annotation on
      // the field, with the same name and default "true".
      ConfigProperty_ArcAnnotationLiteral value = new ConfigProperty_ArcAnnotationLiteral(propertyName, "true");
      qualifiers.add(value);

      Set annotations = new HashSet<>();
      InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
      annotations.add(injectLiteral);
      Info_ArcAnnotationLiteral info_ArcAnnotationLiteral = new Info_ArcAnnotationLiteral(
               "store",
               "Skip artifact versions with DISABLED state when retrieving latest artifact version",
               "2.4.2-SNAPSHOT",
               "",
               AnnotationLiterals.EMPTY_STRING_ARRAY,
               AnnotationLiterals.EMPTY_STRING_ARRAY);
      annotations.add(info_ArcAnnotationLiteral);
      ConfigProperty_ArcAnnotationLiteral config_ArcAnnotationLiteral = new ConfigProperty_ArcAnnotationLiteral(
               /*name*/
               propertyName,
               /*defaultValue*/
               "true");
      annotations.add(config_ArcAnnotationLiteral);
      Class<?> clazz = null;
      try {
         // The false argument loads the class without initializing it; a missing class is rethrown
         // unchanged through rethrow$.
         clazz = Class.forName("io.torridex.registry.storage.StorageBehaviorProperties", false, classLoader);
      } catch (ClassNotFoundException classNotFoundException) {
         throw rethrow$(classNotFoundException);
      }

      Field field = Reflections.findField(StorageBehaviorProperties.class, "skipLatestDisabledArtifacts");
      // Describes the injection point: required type boolean, the qualifier set, every annotation
      // on the field, and the field itself, with the constructor's supplier argument passed along.
      CurrentInjectionPointProvider<Field> currentInjectionPointProvider = new CurrentInjectionPointProvider<Field>(this,
               supplier,
               boolean.class,
               qualifiers,
               annotations,
               field,
               -1,
               false);
      this.injectProviderSupplier = new FixedValueSupplier(currentInjectionPointProvider);
      this.types = Sets.of(new Object[] { Object.class, clazz });
   }

   public String getIdentifier() {
      return "Sq-AKfg69Vmko4FQ7uz3cBT0Qsk";
   }

   /**
    * Returns this bean, so the object can act as a Supplier of itself.
    */
   public Object get() {
      return this;
   }

   /**
    * Each call makes a new instance; the value provider gets a child of the caller's creational
    * context. A null value leaves the field false, and any RuntimeException is wrapped with a
    * message naming the field.
    */
   private StorageBehaviorProperties doCreate(CreationalContext creationalContext) {
      StorageBehaviorProperties delegate = new StorageBehaviorProperties();
      try {
         InjectableReferenceProvider referenceProvider = (InjectableReferenceProvider) injectProviderSupplier.get();
         CreationalContextImpl<Boolean> creationalContextImpl = CreationalContextImpl.child(referenceProvider, creationalContext);
         Object object = referenceProvider.get(creationalContextImpl);
         if (object != null) {
            // Unboxing cast; a non-Boolean value throws ClassCastException, which the catch below
            // wraps.
            delegate.skipLatestDisabledArtifacts = (Boolean) object;
         } else {
            delegate.skipLatestDisabledArtifacts = false;
         }
      } catch (RuntimeException runtimeException) {
         throw new RuntimeException(
                  "Error injecting boolean io.torridex.registry.storage.StorageBehaviorProperties.skipLatestDisabledArtifacts",
                  runtimeException);
      }
      return delegate;
   }

   /**
    * RuntimeExceptions pass through as they are; any other exception is wrapped in
    * CreationException.
    */
   public StorageBehaviorProperties create(CreationalContext creationalContext) {
      try {
         return doCreate(creationalContext);
      } catch (Exception exception) {
         if (exception instanceof RuntimeException) {
            throw (RuntimeException) exception;
         } else {
            throw new CreationException(exception);
         }
      }
   }

   /**
    * Ignores the creational context and returns the same proxy on every call, not a new instance.
    */
   public StorageBehaviorProperties get(CreationalContext creationalContext) {
      return proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return StorageBehaviorProperties.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * True for the same object or for any InjectableBean with an equal identifier; null and other
    * types give false.
    */
   public boolean equals(Object object) {
      if (this != object) {
         if (object == null) {
            return false;
         } else if (object instanceof InjectableBean) {
            return getIdentifier().equals(((InjectableBean) object).getIdentifier());
         }
         return false;
      }
      return true;
   }

   /**
    * Fixed value, independent of instance state.
    */
   public int hashCode() {
      return -1130837904;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable leaves as it is; the RuntimeException return
      // type lets callers write throw rethrow$(...).
      throw (T) thrown;
   }
}
