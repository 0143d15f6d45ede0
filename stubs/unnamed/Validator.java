// Stand-in for the ads SDK's handler of a message from an ad (object it concerns, parameters).
package unnamed;

import java.util.Map;

public interface Validator {
    void validate(Object obj, Map map);
}
