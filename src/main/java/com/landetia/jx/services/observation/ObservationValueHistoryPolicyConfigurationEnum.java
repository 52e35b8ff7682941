/*
 * Marks a configuration setter whose value is an ObservationValueHistoryPolicyType; it is kept at
 * runtime and tagged with ConfigurationEnum, so its declared default can be read by reflection.
 */
package com.landetia.jx.services.observation;

import com.landetia.jx.core.configuration.ConfigurationEnum;
import com.landetia.jx.core.configuration.ValuePreference;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
@ConfigurationEnum(preferredDefault = ValuePreference.DEFAULT)
public @interface ObservationValueHistoryPolicyConfigurationEnum {

    ObservationValueHistoryPolicyType defaultValue();


}
