/*
 * Plain holder of SkuInfo items and public text fields; the constructor ignores its token, so
 * fields start null, false or 0.
 */
package unnamed;

import java.util.ArrayList;

public class ItemGroup {
    public String title;
    public ArrayList<SkuInfo> items;
    public String name;
    public String description;
    public boolean enabled;
    public String label;
    public String url;
    public int count = 0;

    public ItemGroup(final BuilderToken token) {
    }
}
