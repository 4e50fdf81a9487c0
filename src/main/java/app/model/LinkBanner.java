/*
 * The same fields as Banner2 plus a link string, all public and mutable.
 */
package app.model;

import android.net.Uri;

public class LinkBanner {
    public String title;
    public Uri imageUri;
    public String subtitle;
    public String link;
}
