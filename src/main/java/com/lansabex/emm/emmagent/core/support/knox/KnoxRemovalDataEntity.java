/*
 * Carries a single variable-length value under specifier "R"; KnoxDataUtils writes "abc" as the
 * chunk "#R00#A003abc" and reads it back from matching SSIDs.
 */
package com.lansabex.emm.emmagent.core.support.knox;

public class KnoxRemovalDataEntity implements KnoxDataEntity {
    public static final String SPECIFIER = "R";
    
    /**
     * There is one slot, matching the only priority (0) in use.
     */
    public static final int FIELD_COUNT = 1;

    @KnoxDataFieldType(length = KnoxDataFieldType.LENGTH_VARIABLE, priority = 0, shortenId = "A")
    public String encryptedUnenrollCodeHash;

    public String getEncryptedUnenrollCodeHash() {
        return encryptedUnenrollCodeHash;
    }

    public void setEncryptedUnenrollCodeHash(String encryptedUnenrollCodeHash) {
        this.encryptedUnenrollCodeHash = encryptedUnenrollCodeHash;
    }

    @Override
    public String toString() {
        return "KnoxRemovalDataEntity{" +
                "encryptedUnenrollCodeHash='" + encryptedUnenrollCodeHash + '\'' +
                '}';
    }

    @Override
    public int getFieldCount() {
        return FIELD_COUNT;
    }

    @Override
    public String getSpecifier() {
        return SPECIFIER;
    }
}
