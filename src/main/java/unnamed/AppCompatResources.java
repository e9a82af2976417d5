/*
 * Resolves a ColorStateList for a resource id. On API 23 and above it uses the platform; below
 * that it inflates the list from XML with AppCompat's inflater. Inflated lists are cached per
 * Context and resource id together with the configuration they were built for, and an entry is
 * dropped on the first lookup where the context's configuration differs. The lookup and the store
 * each hold cacheLock, but inflation runs outside it, so two threads may both inflate the same id.
 * Plain color values and failed inflations fall through to ContextCompat uncached.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.core.content.ContextCompat;

public final class AppCompatResources {
    /**
     * One TypedValue per thread, reused across calls to avoid allocating on each lookup; each
     * thread fills only its own, so no lock is needed.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Weak keys let a Context be collected together with its cache entries.
     */
    public static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> colorStateListCache =
            new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    public static ColorStateList getColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(resId);
        }

        ColorStateList cached = null;
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                ColorStateListCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // Example: a list cached in portrait is discarded on the first lookup after
                    // rotating to landscape, then inflated again and cached for landscape.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        cached = entry.colorStateList;
                    } else {
                        entries.remove(resId);
                    }
                }
            }
        }

        if (cached != null) {
            return cached;
        }

        Resources resources = context.getResources();
        TypedValue value = typedValueCache.get();
        if (value == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }

        // Passing true resolves references, so value.type describes the final value rather than a
        // reference to it.
        resources.getValue(resId, value, true);
        // types 28..31 are plain color ints, which are not inflated from XML
        boolean isColorInt = value.type >= 28 && value.type <= 31;

        ColorStateList inflated = null;
        if (!isColorInt) {
            Resources xmlResources = context.getResources();
            XmlPullParser parser = xmlResources.getXml(resId);
            try {
                Resources.Theme theme = context.getTheme();
                AttributeSet attrs = Xml.asAttributeSet(parser);

                // skip to the first START_TAG (2), stopping at END_DOCUMENT (1)
                int type;
                do {
                    type = parser.next();
                } while (type != 2 && type != 1);

                // Reaching END_DOCUMENT first means the file has no elements; the exception thrown
                // here is caught below like any other inflation error.
                if (type != 2) {
                    throw new XmlPullParserException("No start tag found");
                }

                inflated = ColorStateListInflaterCompat.createFromXmlInner(xmlResources, parser, attrs, theme);
            } catch (Exception e) {
                // After a failure inflated stays null, so the ContextCompat fallback at the end
                // handles the id.
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }

        if (inflated != null) {
            synchronized (cacheLock) {
                SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
                if (entries == null) {
                    entries = new SparseArray<>();
                    colorStateListCache.put(context, entries);
                }
                entries.append(resId, new ColorStateListCacheEntry(inflated, context.getResources().getConfiguration()));
            }
            return inflated;
        }

        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Delegates to AppCompat's shared ResourceManagerInternal; nothing is cached here.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

	/**
	 * Pairs an inflated list with the configuration it was built under, which lookups compare with
	 * equals.
	 */
	public static class ColorStateListCacheEntry {
		public final ColorStateList colorStateList;
		public final Configuration configuration;

		public ColorStateListCacheEntry(ColorStateList colorStateList, Configuration configuration) {
			this.colorStateList = colorStateList;
			this.configuration = configuration;
		}
	}
}
