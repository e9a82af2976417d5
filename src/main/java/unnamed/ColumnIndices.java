/*
 * Pairs a version number with a map from model class to ColumnInfo. clone gives the copy its own
 * HashMap filled with each entry's copy() result, so the copy's map can change without touching
 * the original's.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ColumnIndices implements Cloneable {

    public Map<Class<? extends RealmModel>, ColumnInfo> columnInfos;
    public long version;

    public ColumnIndices(long version, Map<Class<? extends RealmModel>, ColumnInfo> columnInfos) {
        this.version = version;
        this.columnInfos = columnInfos;
    }

    @Override
    public ColumnIndices clone() {
        try {
            // super.clone copies the version and the reference to the original map, and the next
            // steps replace that map.
            ColumnIndices copy = (ColumnIndices) super.clone();
            HashMap<Class<? extends RealmModel>, ColumnInfo> newMap = new HashMap<>();
            for(Map.Entry<Class<? extends RealmModel>, ColumnInfo> clazz : columnInfos.entrySet()) {
                newMap.put(clazz.getKey(), clazz.getValue().copy());
            }
            copy.columnInfos = newMap;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnInfos.get(clazz);
    }
}
