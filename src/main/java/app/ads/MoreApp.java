/*
 * Holds one app entry from the config's list as public fields with getters and setters, so code
 * can fill it field by field or read it through the accessors. No field is checked or given a
 * default, so the strings start as null and adMarketing starts at 0 until something sets them.
 */
package app.ads;

// One entry of the MORE_APP list in the stored config; entries with adMarketing 1 are the house ads.
public class MoreApp {

    public String name;
    public String logo;
    public String packageName;
    public String banner;
    public String shortDescription;
    public String fullDescription;
    /**
     * Any value other than 1, including the default 0, leaves the entry out of the house ads.
     */
    public int adMarketing;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * There is no matching getter here, so code that reads the full description uses the public
     * field.
     */
    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public int getAdMarketing() {
        return adMarketing;
    }

    public void setAdMarketing(int adMarketing) {
        this.adMarketing = adMarketing;
    }
}
