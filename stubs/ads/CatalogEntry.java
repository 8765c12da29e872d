package ads;

/** Stand-in for one entry of the crypto registry config. */
public final class CatalogEntry {
    public String getTypeUrl() {
        return "";
    }

    public String getPrimitiveName() {
        return "";
    }

    public String getCatalogueName() {
        return "";
    }

    public boolean getRegistrationValue() {
        return false;
    }
}
