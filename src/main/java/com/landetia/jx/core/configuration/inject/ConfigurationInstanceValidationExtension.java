package com.landetia.jx.core.configuration.inject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.event.Observes;
import javax.enterprise.inject.spi.Annotated;
import javax.enterprise.inject.spi.Extension;
import javax.enterprise.inject.spi.InjectionPoint;
import javax.enterprise.inject.spi.ProcessInjectionTarget;

/**
 * Validates {@link ConfigurationInstance} declarations. 
 * 
 * <p>
 * The class has to be generified. We do not know which configuration this instance is for
 * but the instance does have a self type parameter that is used to figure out the type.
 * <p>
 */
/* package */ class ConfigurationInstanceValidationExtension implements Extension {
    
    
    /**
     * %s is filled with the annotated element of the failing injection point.
     */
    private static final String ERR_MSG_MISSING_TYPE_PARAMETER = 
            "An injection point of type ConfigurationInstance must have a type parameter, e.g. ConfigurationInstance<MyConfiguration>: %s ";
    
    /**
     * Runs for every injection target the container processes. Throwing here stops deployment at
     * startup instead of failing at first injection.
     */
    public <T> void processAnnotatedType(@Observes ProcessInjectionTarget<T> event) {
        Set<InjectionPoint> points = event.getInjectionTarget().getInjectionPoints();        
        
        for(InjectionPoint point : points) {
            Annotated annotated = point.getAnnotated();
            Type baseType = annotated.getBaseType();
            
            // A parameterized declaration has a ParameterizedType as its base type, which never
            // equals the raw class. So only the raw form reaches the check below, and it is always
            // rejected.
            if(baseType.equals(ConfigurationInstance.class)) { //parameterized type or not?
                
                if(!(baseType instanceof ParameterizedType)) {
                    String msg = String.format(ERR_MSG_MISSING_TYPE_PARAMETER, point.getAnnotated());
                    throw new IllegalArgumentException(msg);
                }
            }
        }
    }
}
