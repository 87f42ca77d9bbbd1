/*
 * Decodes a Base64 image string, with or without a data URI prefix, into an Android Bitmap. Null
 * or empty input gives null, and the reverse direction returns null.
 */
package app.mapping4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.articles.StringUtils;
import app.mapper3.Mapper;

public class Base64BitmapMapper extends Mapper<String, Bitmap>
{

    @Override
    public Bitmap map2(String from)
	{
        Bitmap to = null;
        if (StringUtils.isNotEmpty(from)) {
        	// Skips a data URI prefix such as "data:image/png;base64,"
        	String base64 = from.substring(from.indexOf(",") + 1);
            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            to = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }
		return to;
	}

	@Override
    public String reverse(Bitmap to) {
		return null;
	}
}
