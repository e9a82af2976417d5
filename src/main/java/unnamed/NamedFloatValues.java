/*
 * Immutable holder for a name plus start and end floats; the constructor takes start before end.
 */
package unnamed;

public class NamedFloatValues {

  public final String name;
  public final float end;
  public final float start;


  public NamedFloatValues(String name, float start, float end) {

    this.name = name;
    this.end = end;
    this.start = start;
  }

}
