package com.lansabex.emm.emmagent.core.support.knox;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface KnoxDataFieldType {

    /**
     * A length of 0 or below means variable width, written with a three-digit decimal length
     * prefix.
     */
    int LENGTH_VARIABLE = 0;

    /**
     * ssid field length. (LENGTH_VARIABLE = variable length)
     */
    int length();

    /**
     * ssid field order.
     */
    int priority();

    /**
     * ssid shorten field id.
     */
    String shortenId();
    
}
