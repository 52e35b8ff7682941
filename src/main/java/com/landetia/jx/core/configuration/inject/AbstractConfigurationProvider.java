package com.landetia.jx.core.configuration.inject;

import com.landetia.jx.core.configuration.Configuration;

import java.lang.reflect.Field;

public abstract class AbstractConfigurationProvider implements ConfigurationProvider {
    private static final String CONFIGURATION_ID_FIELD = "ID";
    
    /**
     * Returns identifier of the specified configuration class
     * 
     * @param configuration
     * @return id of a configuration resource
     */
    public <T extends Configuration> String getId(Class<T> configuration) {
        String ret = null;
        
        try {            
            // getField finds only public fields, inherited ones included. get(null) needs a static
            // field; on an instance field it throws NullPointerException, which the
            // RuntimeException clause catches.
            Field field = configuration.getField(CONFIGURATION_ID_FIELD);
            
            if(field.getType().equals(String.class)) {
                ret = String.class.cast(field.get(null));
            }
        }
        catch(IllegalAccessException | NoSuchFieldException | RuntimeException e) {
            
        }
        // A missing, inaccessible, non-String or null ID field falls back to the fully qualified
        // class name.
        if(ret == null) { //use class name as a default id
            ret = configuration.getName();
        }
        
        return ret;
    }
    
}
