package privivia.com.kuranishqip.old.domain;

/**
 * One row of the old player's list: a title, its audio URL and whether it is being downloaded.
 */
public class Surja {

    private String name;
    private String url;
    private boolean downloading;

    public Surja() {
    }

    public Surja(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
