/*
 * Reads the fields of one JSON object through the NAMES options and builds a uo from the name, the
 * two float values, the transform keyframes and the hidden flag.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeParser
{
	
 /**
  * selectName returns an index into this list, and the switch cases 0 to 4 rely on this exact
  * order.
  */
 public static JsonReader.Options NAMES = JsonReader.Options.of(new String[] {
    "nm", "c", "o", "tr", "hd"
 });
 
 public static uo parseShape(JsonReader jsonreader, LottieComposition lottiecomposition)
	        throws IOException
	    {
	        String name = null;
	        boolean hidden = false;
	        FloatAnimatableValue firstValue = null;
	        FloatAnimatableValue secondValue = null;
	        TransformKeyframes transformkeyframes = null;
	        do
	        {
	            // Stops at the end of the current object, so the caller must already be inside
	            // that object and close it afterwards.
	            if(!jsonreader.hasNext())
	                break;
	            // Unknown keys match no case and are skipped. A repeated key overwrites the
	            // earlier value, and absent keys leave null or false.
	            switch(jsonreader.selectName(NAMES))
	            {
	            default:
	                jsonreader.skipValue();
	                break;

	            case 0:
	                name = jsonreader.nextString();
	                break;

	            case 1:
	                firstValue = AppContext.parseFloatValue(jsonreader, lottiecomposition, false);
	                break;

	            case 2:
	                secondValue = AppContext.parseFloatValue(jsonreader, lottiecomposition, false);
	                break;

	            case 3:
	                transformkeyframes = pp.a(jsonreader, lottiecomposition);
	                break;

	            case 4:
	                hidden = jsonreader.nextBoolean();
	                break;
	            }
	        } while(true);
	        return new uo(name, firstValue, secondValue, transformkeyframes, hidden);
	    }
}
