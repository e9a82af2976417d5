/*
 * Adapts an ArrayMap, read as a flat array of single elements, to the MapCollections interface, so
 * each element serves as both key and value; the map-only operations throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public class ArrayMapView extends MapCollections {
    public final ArrayMap map;

    public ArrayMapView(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public void clearCollection() {
        this.map.clear();
    }

    @Override
    public Object getEntry(int i, int i2) {
        // The second index is ignored: the key and the value of entry i are the same element,
        // array[i].
        return this.map.array[i];
    }

    @Override
    public int getSize() {
        return this.map.size;
    }

    @Override
    public int indexOfKey(Object obj) {
        return this.map.indexOf(obj);
    }

    @Override
    public int indexOfValue(Object obj) {
        return this.map.indexOf(obj);
    }

    @Override
    public void put(Object obj, Object obj2) {
        // Only the first argument is added, because the element stands for both key and value.
        this.map.add(obj);
    }

    @Override
    public void removeAt(int i) {
        this.map.removeAt(i);
    }

    @Override
    public Object setValue(int i, Object obj) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public Map getMap() {
        throw new UnsupportedOperationException("not a map");
    }
}
