package model;

import java.util.HashMap;
import java.util.Map;

/** The files an HTML in-app needs: relative file key → download url. */
public final class AssetsData {
    public final HashMap assetUrls;

    public AssetsData(Map assetUrls) {
        this.assetUrls = new HashMap(assetUrls);
    }

    @Override
    public String toString() {
        return "AssetsData(assetUrls=" + assetUrls + ')';
    }
}
