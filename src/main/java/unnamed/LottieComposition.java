/*
 * Holds a parsed animation's frame range, frame rate, layers, precompositions, images, fonts,
 * characters and markers, which are set from outside. Marker lookup is case-insensitive, and the
 * first match wins. Warnings are logged and then kept without duplicates in a set.
 */
package unnamed;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Internal model representing a composition
 */
public class LottieComposition {

  public final PerformanceTracker performanceTracker = new PerformanceTracker();
  public final HashSet<String> warnings = new HashSet<>();

  public int warningCount = 0;

  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;

  public LongSparseArray<Layer> layerIdMap;
  public List<NamedFloatValues> markers;
  public Map<String, List<Layer>> precomps;
  public Map<String, LottieImageAsset> images;
  public Map<String, TextTriple> fonts;
  public List<Layer> layerModels;
  public SparseArrayCompat<FontCharacter> characters;
  public boolean dashPattern;

  public void addWarning(String warning) {
    LottieLogger.warning(warning);
    warnings.add(warning);
  }

  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  public float getDurationMs() {
    // Divides frames by frame rate to get seconds, multiplies by 1000 and truncates with the long
    // cast; frames 0 to 90 at 30 fps give 3000 ms, and 0 to 10 at 24 fps give 416.
    return (long) (getDurationFrames() / frameRate * 1000f);
  }

  public NamedFloatValues findMarker(String markerName) {
    for (int i = 0, markersSize = markers.size(); i < markersSize; i++) {
      NamedFloatValues marker = markers.get(i);
      // A trailing carriage return in the marker name is ignored.
      boolean matches = marker.name.equalsIgnoreCase(markerName)
          || (marker.name.endsWith("\r")
              && marker.name.substring(0, marker.name.length() - 1).equalsIgnoreCase(markerName));
      if (matches) {
        return marker;
      }
    }
    return null;
  }

  public Layer getLayerForId(long id) {
    return layerIdMap.get(id, null);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : layerModels) {
        sb.append(layer.toString("\t"));
    }

    return sb.toString();
  }
}
