/*
 * Loads a font from the assets folder by name, appending ".ttf", and caches the Typeface so each
 * font file is read once per process. The explicit lock makes the check and the insert one atomic
 * step.
 */
package com.galdelia.pulze247.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceDemp {
    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface get(Context c, String name) {
        synchronized(cache) {
            if(!cache.containsKey(name)) {
                Typeface t = Typeface.createFromAsset(c.getAssets(),
                        String.format("%s.ttf", name));
                cache.put(name, t);
            }
            return cache.get(name);
        }
    }
}
