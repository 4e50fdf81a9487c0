/*
 * Holds one history row; the getters return "Web Page" and "about:blank" in place of a null title
 * or url.
 */
package app.history;

public class HistoryEntry {
    public String url;
    public String title;

    public HistoryEntry(){
        System.currentTimeMillis();
    }

    public String getTitle() {
        if (title != null) return title;
        return "Web Page";
    }
    public String getUrl() {
        if(url != null) return url;
        return "about:blank";
    }
}
