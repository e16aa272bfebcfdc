/*
 * Static helpers for turning a color resource into HTML color text and for showing clickable HTML
 * in a TextView.
 */
package ru.valbelia.spclub.utils;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class AppHelper {


    public static String colorHTML(Context context, int Id){
        String str = context.getString(Id);
        // Drops the first three characters, so "#FF112233" yields "#112233"; a string shorter than
        // three characters throws.
        str = str.substring(3);
        return "#"+str;
    }

    public static void setHTMLText(TextView textView, String html){
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
