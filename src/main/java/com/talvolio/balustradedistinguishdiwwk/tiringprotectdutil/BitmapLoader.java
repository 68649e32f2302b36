/*
 * Fetches an image from a URL and decodes it to a Bitmap, keeping decoded results in a static map
 * of soft references keyed by the path string. loadBitmap tries the map first and downloads only
 * when the entry is absent or its bitmap has been reclaimed by the garbage collector. Every
 * failure comes back as null and is never cached.
 */
package com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public class BitmapLoader {

  private static HashMap<String,SoftReference<Bitmap>> bitmapCache=new HashMap<String,SoftReference<Bitmap>>();

  public static Bitmap loadBitmap(String path){
    Bitmap result=null;
    if(bitmapCache.containsKey(path)){
      Log.i("xcauiBitmapLoader", "imageCache");
      SoftReference<Bitmap> sr= bitmapCache.get(path);
      result=sr.get();
    }

    // This covers both a path never loaded and one whose soft reference has been cleared.
    if(result==null){
      Log.i("xcauiBitmapLoader", "loadNetBitmao");
      result= downloadBitmap(path);
      if(result!=null){
        bitmapCache.put(path, new SoftReference<Bitmap>(result));
      }
    }
    return result;
  }

  private static Bitmap downloadBitmap(String path){
    Bitmap result=null;
    InputStream is = null;
    URLConnection conn;
    URL url;
    try {
      url = new URL(path);
      conn = url.openConnection();

      is = (InputStream) conn.getContent();
      // decodeStream returns null for data it cannot decode, and any exception while connecting or
      // reading is swallowed, so the caller sees null in either case.
      result = BitmapFactory.decodeStream(is);
    } catch (Exception e) {} finally {
      try {
        if (is != null) is.close();
      } catch (Exception e) {}
    }

    return result;
  }
}
