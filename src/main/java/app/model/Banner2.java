/*
 * Plain mutable holder for a banner's title, image URI and subtitle.
 */
package app.model;

import android.net.Uri;

public class Banner2 {
    public String title;
    public Uri imageUri;
    public String subtitle;
}
