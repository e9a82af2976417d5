/*
 * Gives KnoxDataUtils the slot count and the chunk prefix letter of a serializable entity.
 */
package com.lansabex.emm.emmagent.core.support.knox;

public interface KnoxDataEntity {

    int getFieldCount();

    String getSpecifier();

}
