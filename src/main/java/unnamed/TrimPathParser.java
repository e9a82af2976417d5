/*
 * Reads a Lottie trim-path object's fields, in any order, into a MergePaths model. Start, end and
 * offset are read as animatable floats, alongside the name, a mode decoded from an integer code,
 * and the hidden flag. Unknown keys are skipped, and absent keys leave their values null or false.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TrimPathParser {
    /**
     * Each key's position in this list is its branch number below: s is 0, e is 1, o is 2, nm is
     * 3, m is 4 and hd is 5.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of(new String[] { "s", "e", "o", "nm", "m", "hd" });
    
    public static MergePaths parse(JsonReader reader,
            LottieComposition composition) throws IOException {
        // Mode and name stay null when their keys are absent and are cast only when the model is
        // built.
        Object mode = null;
        Object name = null;
        FloatAnimatableValue start = null;
        FloatAnimatableValue end = null;
        FloatAnimatableValue offsetAnimation = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            int i = reader.selectName(NAMES);
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                              if (i != 5) {
                                  // A key not in the list (selectName gives -1) is skipped.
                                  reader.skipValue();
                              }
                              else {
                                  hidden = reader.nextBoolean();
                              }
                            } else {
                              // Code 1 selects simultaneous and code 2 selects individual; any
                              // other code, such as 3, throws IllegalArgumentException and ends
                              // the parse.
                              int trimType = reader.nextInt();
                              switch (trimType) {
                                  case 1: 
                                      mode = MergePaths.Mode.SIMULTANEOUSLY;
                                      break;
                                  case 2: 
                                      mode =  MergePaths.Mode.INDIVIDUALLY;
                                      break;
                                  default: 
                                      throw new IllegalArgumentException(
                                              ViewHelpers.concatWithInt("Unknown trim path type ", 
                                                      trimType));
                              }
                            }
                        }
                        else {
                            name = reader.nextString();
                        }
                    }
                    else {
                        offsetAnimation = AppContext.parseFloatValue(reader, composition, false);
                    }
                }
                else {
                    end = AppContext.parseFloatValue(reader, composition, false);
                }
            }
            else {
                start = AppContext.parseFloatValue(reader, composition, false);
            }
        }
        // Values missing from the input reach the model as null, or as false for hidden.
        return new  MergePaths((String) name, 
                (MergePaths.Mode)mode, start, end, offsetAnimation, hidden);
    }
}
